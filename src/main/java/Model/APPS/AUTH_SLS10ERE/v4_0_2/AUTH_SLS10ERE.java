/*
 * Describes a DAVE APP for the SLS10ERE authentication device on XMC1 parts. Static fields hold
 * catalog metadata, the constructor builds the configuration model, and generateFiles writes the C
 * sources. The constructor links a required clock APP and copies its clock into
 * gfloat_peripheralclock. Closures 2 and 3 then turn that clock into the allowed range of the
 * inherited ginteger_tau setting. It also declares a GPIO pad group and a package pin group named
 * after the pad's display name, and binds their signals in both directions, so each construction
 * step reads objects built by the step before it.
 */
package Model.APPS.AUTH_SLS10ERE.v4_0_2;

import groovy.lang.Closure;

import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.GFloat;
import ifx.davex.app.manifest.GInteger;
import ifx.davex.app.manifest.MRequiredApp;
import ifx.davex.app.manifest.MVirtualResourceGroup;
import ifx.davex.app.manifest.MVirtualSignal;

import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;

/**
 * ginteger_tau is not declared here; it comes from AUTH_SLS10ERE_GUI, which also receives the
 * DaveEnv passed to the constructor.
 */
public class AUTH_SLS10ERE extends AUTH_SLS10ERE_GUI  {
	/*****************************************************************************************
	/** Class Members (no instances)
	/*****************************************************************************************/
	static public Object version = "4.0.2";
	/**
	 * These metadata fields are static, so the setters below replace them for every instance at
	 * once, not only for the one they are called on.
	 */
	static public Object categoriesDescription = ScriptBytecodeAdapter.createList(new Object[]{"Contributed APPs/External Peripheral Support/Authentication"});
	static public Object minDaveVersion = "4.0.0";
	static public Object keywords = ScriptBytecodeAdapter.createList(new Object[]{"AUTHENTICATION","SLS10ERE"});
	/**
	 * Entries are alternating key, value pairs: each of the three device patterns maps to "1.0.0".
	 */
	static public Object softwareIDs = ScriptBytecodeAdapter.createMap(new Object[]{"XMC1.3.*.*.*", "1.0.0","XMC1.1.*.*.*", "1.0.0","XMC1.2.*.*.*", "1.0.0"});
	static public Object singleton = true;
	static public Object initProvider = false;
	static public Object deprecated = false;
	static public Object sharable = false;
	static public Object description = "AUTHENTICATION";

	/**
	 * Holds the peripheral clock taken from the clock APP; closures 2 and 3 read its value to
	 * bound tau.
	 */
	private GFloat gfloat_peripheralclock;
	private GInteger max_value;
	private GInteger min_value;
	private MRequiredApp appres_clock;
	private MVirtualResourceGroup hwres_port_pad_auth_out;
	private MVirtualSignal vs_iopin;
	/**
	 * Final, so each is assigned exactly once in the constructor; these mirror the pad group and
	 * signal on the package-pin side so the two can be tied by connection constraints.
	 */
	private final MVirtualResourceGroup __pin_hwres_port_pad_auth_out;
	private final MVirtualSignal __pin_vs_iopin;

	/**
	 * Copies sixteen fixed sources unchanged, then renders the two templates into the
	 * configuration header and source.
	 */
	static public Object generateFiles() {
		copy("SLS10ERE_auth.c", "SLS10ERE_auth.c");
		copy("SLS10ERE_auth.h", "SLS10ERE_auth.h");
		copy("SLS10ERE_crypto.c", "SLS10ERE_crypto.c");
		copy("SLS10ERE_crypto.h", "SLS10ERE_crypto.h");
		copy("SLS10ERE_curve.h", "SLS10ERE_curve.h");
		copy("SLS10ERE_interrupt.h", "SLS10ERE_interrupt.h");
		copy("SLS10ERE_math.h", "SLS10ERE_math.h");
		copy("SLS10ERE_nvm.c", "SLS10ERE_nvm.c");
		copy("SLS10ERE_nvm.h", "SLS10ERE_nvm.h");
		copy("SLS10ERE_SWI_BIF.c", "SLS10ERE_SWI_BIF.c");
		copy("SLS10ERE_SWI_BIF.h", "SLS10ERE_SWI_BIF.h");
		copy("SLS10ERE_type.h", "SLS10ERE_type.h");
		copy("AUTH_SLS10ERE.h", "AUTH_SLS10ERE.h");
		copy("SWI_hal.c", "SWI_hal.c");
		copy("SWI_BIF_Transactor.h", "SWI_BIF_Transactor.h");
		copy("SLS10ERE_include.h", "SLS10ERE_include.h");
		generate("AUTH_SLS10ERE_confh.tmpl", "AUTH_SLS10ERE_conf.h");
		// The method's result is whatever this last generate call returns, for the .c file; the
		// earlier results are dropped.
		return generate("AUTH_SLS10ERE_confc.tmpl", "AUTH_SLS10ERE_conf.c");
	}


	// APP instantiation
	public AUTH_SLS10ERE(DaveEnv daveEnv) {
		super(daveEnv);
 
		// init GUI
		gfloat_peripheralclock = GFloat(ScriptBytecodeAdapter.createMap(new Object[]{"widgetName", "gfloat_peripheralclock"}));

		// RequiredApp(s) definition(s)
		appres_clock = MRequiredApp("CLOCK_XMC1", "Clock App", RSHARABLE, "4.0.6");

		// Instantiate and initialize GUI components
		// GFloat: peripheral clock taken from the clock APP
		InvokerHelper.setProperty(gfloat_peripheralclock, "value", MF(new _closure1(this, this), Float.class,
				ScriptBytecodeAdapter.createList(new Object[]{appres_clock.__getCell(ScriptBytecodeAdapter.createList(new Object[]{"gfloat_mclkactfrq", "value"}))})));

		// GInteger
		InvokerHelper.setProperty(ginteger_tau, "value", 30);
		// Both the upper and lower bound closures ignore their argument and read
		// gfloat_peripheralclock directly, so the clock passed twice in this list is never read by
		// them.
		InvokerHelper.setProperty(ginteger_tau, "maxValue", MF(new _closure2(this, this), Integer.class,
				ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(gfloat_peripheralclock.value, "value"),
						InvokerHelper.getProperty(gfloat_peripheralclock.value, "value")})));
		// With a clock of 32 this closure gives 28 and the one above gives 50, so tau may range
		// from 28 to 50 and the default of 30 lies inside.
		InvokerHelper.setProperty(ginteger_tau, "minValue", MF(new _closure3(this, this), Integer.class,
				ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(gfloat_peripheralclock.value, "value"),
						InvokerHelper.getProperty(gfloat_peripheralclock.value, "value")})));

		// MVirtualResourceGroup
		hwres_port_pad_auth_out = MVirtualResourceGroup("GPIO Pin", ScriptBytecodeAdapter.createList(new Object[]{"port", "p", "*", "pad", "*"}));

		// MVirtualSignal
		vs_iopin = MVirtualSignal(hwres_port_pad_auth_out, "GPIO pin", "pad", true, false);

		// MVirtualResourceGroup
		__pin_hwres_port_pad_auth_out = MVirtualResourceGroup(MF(new _closure4(this, this), String.class,
				ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(hwres_port_pad_auth_out.displayName, "value")})),
				ScriptBytecodeAdapter.createList(new Object[]{"devicepackage", "0", "*"}), true);

		// MVirtualSignal
		__pin_vs_iopin = MVirtualSignal(__pin_hwres_port_pad_auth_out, MF(new _closure5(this, this), String.class,
				ScriptBytecodeAdapter.createList(new Object[]{InvokerHelper.getProperty(hwres_port_pad_auth_out.displayName, "value")})),
				"pin", true, false);

		// Finalize initialization 
		// addConnectionConstraint
		addConnectionConstraint(vs_iopin, __pin_vs_iopin);
		// The constraint is added in both directions, so the pad signal and the pin signal each
		// constrain the other.
		addConnectionConstraint(__pin_vs_iopin, vs_iopin);

	}

	/**
	 * Instance accessors for the static metadata; reading or writing through any instance reads or
	 * changes the single class-wide value.
	 */
	public Object getVersion() {
		return version;
	}

	public void setVersion(Object o) {
		version = o;
	}

	public Object getCategoriesDescription() {
		return categoriesDescription;
	}

	public void setCategoriesDescription(Object o) {
		categoriesDescription = o;
	}

	public Object getMinDaveVersion() {
		return minDaveVersion;
	}

	public void setMinDaveVersion(Object o) {
		minDaveVersion = o;
	}

	public Object getKeywords() {
		return keywords;
	}

	public void setKeywords(Object o) {
		keywords = o;
	}

	public Object getSoftwareIDs() {
		return softwareIDs;
	}

	public void setSoftwareIDs(Object o) {
		softwareIDs = o;
	}

	public Object getSingleton() {
		return singleton;
	}

	public void setSingleton(Object o) {
		singleton = o;
	}

	public Object getInitProvider() {
		return initProvider;
	}

	public void setInitProvider(Object o) {
		initProvider = o;
	}

	public Object getDeprecated() {
		return deprecated;
	}

	public void setDeprecated(Object o) {
		deprecated = o;
	}

	public Object getSharable() {
		return sharable;
	}

	public void setSharable(Object o) {
		sharable = o;
	}

	public Object getDescription() {
		return description;
	}

	public void setDescription(Object o) {
		description = o;
	}

	public GFloat getGfloat_peripheralclock() {
		return gfloat_peripheralclock;
	}

	public void setGfloat_peripheralclock(GFloat gfloat_peripheralclock) {
		this.gfloat_peripheralclock = gfloat_peripheralclock;
	}

	public GInteger getMax_value() {
		return max_value;
	}

	public void setMax_value(GInteger max_value) {
		this.max_value = max_value;
	}

	public GInteger getMin_value() {
		return min_value;
	}

	public void setMin_value(GInteger min_value) {
		this.min_value = min_value;
	}

	public MRequiredApp getAppres_clock() {
		return appres_clock;
	}

	public void setAppres_clock(MRequiredApp appres_clock) {
		this.appres_clock = appres_clock;
	}

	public MVirtualResourceGroup getHwres_port_pad_auth_out() {
		return hwres_port_pad_auth_out;
	}

	public void setHwres_port_pad_auth_out(MVirtualResourceGroup hwres_port_pad_auth_out) {
		this.hwres_port_pad_auth_out = hwres_port_pad_auth_out;
	}

	public MVirtualSignal getVs_iopin() {
		return vs_iopin;
	}

	public void setVs_iopin(MVirtualSignal vs_iopin) {
		this.vs_iopin = vs_iopin;
	}

    // peripheral clock frequency as reported by the clock APP
    class _closure1 extends Closure implements GeneratedClosure {
    public _closure1(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
    }
    public Object doCall(Object it) {
        {
            // Reads the clock APP's gfloat_mclkactfrq value each time the closure is evaluated,
            // the same cell named when the closure was registered in the constructor.
            return appres_clock.getVal(ScriptBytecodeAdapter.createList(new Object[]{"gfloat_mclkactfrq", "value"}));
        }
    }
    
    /**
     * The no-argument form delegates with null; the argument is never used by the body.
     */
    public Object doCall() {
        return doCall(null);
    }
    
    }
    // upper limit of tau: (100 * 16) / peripheral clock, 0 if the clock is unknown
    class _closure2 extends Closure implements GeneratedClosure {
    public _closure2(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
    }
    public Object doCall(Object it) {
        {
            int max_value;
        // A null clock value skips the division and selects the 0 branch.
        Object clock = InvokerHelper.getProperty(gfloat_peripheralclock, "value");
        if (clock != null) {
            // Example: a clock of 32 gives 1600 / 32.0 = 50, and a clock of 48 gives 33.33, which
            // the int cast truncates to 33. A clock of 0 gives positive infinity, which the cast
            // turns into Integer.MAX_VALUE.
            max_value = (int) ((100*16) / ((Number) clock).doubleValue());
        } else {
            max_value = 0;
        }

        return max_value;
        }
    }
    
    public Object doCall() {
        return doCall(null);
    }
    
    }
    // lower limit of tau: (56 * 16) / peripheral clock, 0 if the clock is unknown
    class _closure3 extends Closure implements GeneratedClosure {
    public _closure3(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
    }
    public Object doCall(Object it) {
        {
            int min_value;
        Object clock = InvokerHelper.getProperty(gfloat_peripheralclock, "value");
        if (clock != null) {
            // Example: a clock of 32 gives 896 / 32.0 = 28, and a clock of 48 gives 18.67,
            // truncated to 18. For any positive clock this stays below the upper bound, since 56
            // is less than 100.
            min_value = (int) ((56*16) / ((Number) clock).doubleValue());
        } else {
            min_value = 0;
        }

        return min_value;
        }
    }
    
    public Object doCall() {
        return doCall(null);
    }
    
    }
    /**
     * Supplies the package-pin group's name by reading the "value" property of the pad group's
     * display name, then the "value" property of that result.
     */
    class _closure4 extends Closure implements GeneratedClosure {
    public _closure4(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
    }
    public Object doCall(Object it) {
        {
            return 
        InvokerHelper.getProperty(InvokerHelper.getProperty(hwres_port_pad_auth_out.displayName, "value"), "value")
        ;
        }
    }
    
    public Object doCall() {
        return doCall(null);
    }
    
    }
    /**
     * Names the pin signal after the same unwrapped display name with "_signal" appended; a
     * display name of "X" yields "X_signal".
     */
    class _closure5 extends Closure implements GeneratedClosure {
    public _closure5(Object _outerInstance, Object _thisObject) {
        super(_outerInstance, _thisObject);
    }
    public Object doCall(Object it) {
        {
            return 
        InvokerHelper.getProperty(InvokerHelper.getProperty(hwres_port_pad_auth_out.displayName, "value"), "value")+"_signal"
        ;
        }
    }
    
    public Object doCall() {
        return doCall(null);
    }
    
    }
}
