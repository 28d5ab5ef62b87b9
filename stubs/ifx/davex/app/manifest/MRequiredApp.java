package ifx.davex.app.manifest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host IDE's link to an APP that this one requires. The host fills the required
 * APP's values; here each path into it has a cell, which stays empty until it is set.
 */
public class MRequiredApp {
	private final String name;
	private final String displayName;
	private final Object sharing;
	private final String version;
	private final Map<List<?>, Cell> cells = new HashMap<>();

	MRequiredApp(String name, String displayName, Object sharing, String version) {
		this.name = name;
		this.displayName = displayName;
		this.sharing = sharing;
		this.version = version;
	}

	public Cell __getCell(List<?> path) {
		return cells.computeIfAbsent(path, key -> Cell.of(null));
	}

	public Object getVal(List<?> path) {
		return __getCell(path).getValue();
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}
}
