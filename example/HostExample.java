/*
 * Prints the APP's static description, creates an instance that writes into the folder given
 * first, then sets tau and, if given, the required clock APP's frequency. It then prints the
 * derived peripheral clock, tau's limits, each pin-signal connection and the result of generating
 * files. Values derived from the clock are read only after the clock is set, so they reflect it;
 * without a clock argument the tests expect a null peripheral clock and limits of 0 and 0.
 */
import Model.APPS.AUTH_SLS10ERE.v4_0_2.AUTH_SLS10ERE;

import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.MRequiredApp;
import ifx.davex.app.manifest.MVirtualSignal;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Example that does the host IDE's part: it reads the APP's description, creates the APP, sets tau
 * and the clock APP's frequency, lists the pin signals and generates the files.
 * Arguments: output folder, tau, and the clock in MHz (left out, the clock stays unknown).
 */
public class HostExample {
	public static void main(String[] args) {
		// With fewer than two arguments it exits with status 2 before any APP is created.
		if (args.length < 2) {
			System.err.println("usage: <output folder> <tau> [clock MHz]");
			System.exit(2);
		}
		System.out.println("APP: " + AUTH_SLS10ERE.description + " " + AUTH_SLS10ERE.version);
		System.out.println("category: " + AUTH_SLS10ERE.categoriesDescription);
		System.out.println("keywords: " + AUTH_SLS10ERE.keywords);
		// Only the keys of softwareIDs are printed, not the values they map to.
		System.out.println("device IDs: " + ((Map<?, ?>) AUTH_SLS10ERE.softwareIDs).keySet());

		AUTH_SLS10ERE app = new AUTH_SLS10ERE(new DaveEnv(new File(args[0])));
		MRequiredApp clock = app.getAppres_clock();
		System.out.println("requires: " + clock.getName() + " " + clock.getVersion());
		// Integer.valueOf throws NumberFormatException when tau is not a whole number.
		app.ginteger_tau.setValue(Integer.valueOf(args[1]));
		if (args.length > 2) {
			// This is the same cell path the tests use to feed the clock, so the peripheral clock
			// and tau's limits read on the next lines follow it; for example, a clock of 32 prints
			// 32.0.
			clock.__getCell(List.of("gfloat_mclkactfrq", "value")).setValue(Float.valueOf(args[2]));
		}
		System.out.println("peripheral clock: " + app.getGfloat_peripheralclock().getValue());
		System.out.println("tau: " + app.ginteger_tau.getValue() + " in [" + app.ginteger_tau.getMinValue() + ", "
				+ app.ginteger_tau.getMaxValue() + "]");
		// The pad and pin signals are connected both ways, so each pair prints twice, once from
		// each side.
		for (MVirtualSignal signal : app.getVirtualSignals()) {
			for (MVirtualSignal to : signal.getConnections()) {
				System.out.println("signal \"" + signal.getName() + "\" on " + signal.getGroup().getUri() + " connects to \""
						+ to.getName() + "\"");
			}
		}
		System.out.println("generated: " + AUTH_SLS10ERE.generateFiles());
	}
}
