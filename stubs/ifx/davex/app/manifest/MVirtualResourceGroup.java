package ifx.davex.app.manifest;

import java.util.List;

/**
 * Stand-in for the host IDE's virtual resource group: a name, the URI pattern of the resources
 * that it may take, and the flag the manifest passes. displayName's value is the cell of the name.
 */
public class MVirtualResourceGroup {
	public final Cell displayName;
	private final List<?> uri;
	private final boolean flag;

	MVirtualResourceGroup(Object name, List<?> uri, boolean flag) {
		this.displayName = new Cell(Cell.of(name));
		this.uri = uri;
		this.flag = flag;
	}

	public List<?> getUri() {
		return uri;
	}
}
