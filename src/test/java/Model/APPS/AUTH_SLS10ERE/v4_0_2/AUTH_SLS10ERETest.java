/*
 * Each test builds a fresh APP in its own temporary folder and drives it through one input, the
 * required clock APP's cell at gfloat_mclkactfrq/value, which the derived values read. The tests
 * check the clock link and the peripheral clock, tau's limits at two clock rates, the two pin
 * signals and their two-way constraint, and the files that generateFiles writes.
 */
package Model.APPS.AUTH_SLS10ERE.v4_0_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ifx.davex.app.manifest.Cell;
import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.MVirtualSignal;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests of the APP as the stand-in host makes it: its clock, tau's limits, its pins and its files.
 */
public class AUTH_SLS10ERETest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The base class keeps the instance made last, so each test makes its own APP here before
	 * calling anything static.
	 */
	private AUTH_SLS10ERE newApp() {
		return new AUTH_SLS10ERE(new DaveEnv(folder.getRoot()));
	}

	private static Cell clockOf(AUTH_SLS10ERE app) {
		// The map in MRequiredApp compares List.of keys by content, so every call returns the same
		// cell, and a value set through it is what later reads see.
		return app.getAppres_clock().__getCell(List.of("gfloat_mclkactfrq", "value"));
	}

	@Test
	public void peripheralClockFollowsTheRequiredClockApp() {
		AUTH_SLS10ERE app = newApp();
		assertEquals("CLOCK_XMC1", app.getAppres_clock().getName());
		assertEquals("4.0.6", app.getAppres_clock().getVersion());
		assertEquals("gfloat_peripheralclock", app.getGfloat_peripheralclock().getWidgetName());
		// The value is null until the clock is set, because a required APP's cell starts empty.
		assertNull(app.getGfloat_peripheralclock().getValue());
		// The integer 32 reads back as 32.0f because a derived cell casts the closure's result to
		// its type on each read.
		clockOf(app).setValue(32);
		assertEquals(32.0f, app.getGfloat_peripheralclock().getValue());
	}

	@Test
	public void tauLimitsFollowTheClock() {
		AUTH_SLS10ERE app = newApp();
		assertEquals(List.of(0, 0), List.of(app.ginteger_tau.getMinValue(), app.ginteger_tau.getMaxValue()));
		clockOf(app).setValue(32f);
		// At 32 the limits are 28 and 50, and at 33 they are 27 and 48; they are recomputed on
		// every read, so no refresh is needed.
		assertEquals(List.of(28, 50), List.of(app.ginteger_tau.getMinValue(), app.ginteger_tau.getMaxValue()));
		clockOf(app).setValue(33f);
		assertEquals(List.of(27, 48), List.of(app.ginteger_tau.getMinValue(), app.ginteger_tau.getMaxValue()));
		// A tau of 40 lies within 27 to 48 and reads back unchanged.
		app.ginteger_tau.setValue(40);
		assertEquals(40, app.ginteger_tau.getValue());
	}

	@Test
	public void pinSignalsAreNamedAfterThePadGroupAndConstrainedBothWays() {
		AUTH_SLS10ERE app = newApp();
		MVirtualSignal pad = app.getVs_iopin();
		List<MVirtualSignal> signals = app.getVirtualSignals();
		assertEquals(2, signals.size());
		// Index 1 relies on creation order: signals are appended as the manifest makes them, with
		// the pad first.
		MVirtualSignal pin = signals.get(1);
		assertEquals("GPIO pin", pad.getName());
		assertEquals("GPIO Pin_signal", pin.getName());
		assertEquals(List.of("devicepackage", "0", "*"), pin.getGroup().getUri());
		// addConnectionConstraint records only one direction, from one signal to the other, so
		// both lists being filled shows the constraint was added each way.
		assertEquals(List.of(pin), pad.getConnections());
		assertEquals(List.of(pad), pin.getConnections());
	}

	@Test
	public void generateFilesCopiesTheDriverAndRendersTau() throws Exception {
		AUTH_SLS10ERE app = newApp();
		clockOf(app).setValue(32f);
		app.ginteger_tau.setValue(40);
		File confc = (File) AUTH_SLS10ERE.generateFiles();
		assertEquals(new File(folder.getRoot(), "AUTH_SLS10ERE_conf.c"), confc);
		// The clock set above shows up in the rendered conf.c as 32.0.
		assertTrue(Files.readString(confc.toPath()).contains("32.0"));
		assertTrue(new File(folder.getRoot(), "SLS10ERE_include.h").isFile());
		// The 18 entries are the copied driver files together with the rendered ones.
		assertEquals(18, folder.getRoot().list().length);
		String confh = Files.readString(folder.getRoot().toPath().resolve("AUTH_SLS10ERE_conf.h"));
		// Including the newline makes the test match the whole define line, so a longer value such
		// as 400 would not pass.
		assertTrue(confh.contains("#define AUTH_SLS10ERE_TAU 40\n"));
	}
}
