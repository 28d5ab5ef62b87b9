/*
 * Declares the tau integer widget and creates it in the constructor through the inherited GInteger
 * factory, passing a map that holds only its widget name, after super has stored the environment.
 */
package Model.APPS.AUTH_SLS10ERE.v4_0_2;

import ifx.davex.app.manifest.AppManifest;
import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.GInteger;

import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;

/**
 * GUI class of the SLS10ERE authentication APP: it creates the one widget that the manifest binds,
 * ginteger_tau.
 */
public class AUTH_SLS10ERE_GUI extends AppManifest {
	public GInteger ginteger_tau;

	public AUTH_SLS10ERE_GUI(DaveEnv daveEnv) {
		super(daveEnv);
		ginteger_tau = GInteger(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "ginteger_tau"}));
	}
}
