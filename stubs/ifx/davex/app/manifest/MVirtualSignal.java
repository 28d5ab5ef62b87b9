package ifx.davex.app.manifest;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host IDE's virtual signal: a named signal of a resource group, the two flags the
 * manifest passes, and the signals that it must be connected to.
 */
public class MVirtualSignal {
	private final MVirtualResourceGroup group;
	private final Cell name;
	private final String signal;
	private final boolean firstFlag;
	private final boolean secondFlag;
	private final List<MVirtualSignal> connections = new ArrayList<>();

	MVirtualSignal(MVirtualResourceGroup group, Object name, String signal, boolean firstFlag, boolean secondFlag) {
		this.group = group;
		this.name = Cell.of(name);
		this.signal = signal;
		this.firstFlag = firstFlag;
		this.secondFlag = secondFlag;
	}

	public MVirtualResourceGroup getGroup() {
		return group;
	}

	public Object getName() {
		return name.getValue();
	}

	public List<MVirtualSignal> getConnections() {
		return connections;
	}
}
