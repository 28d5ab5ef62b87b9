package ifx.davex.app.manifest;

import java.io.File;

/**
 * Stand-in for what the host IDE hands an APP when it creates it: here only the folder of the
 * user's project that generated files go to.
 */
public class DaveEnv {
	private final File outputFolder;

	public DaveEnv(File outputFolder) {
		this.outputFolder = outputFolder;
	}

	public File getOutputFolder() {
		return outputFolder;
	}
}
