package ifx.davex.app.manifest;

import java.util.Map;

/**
 * Stand-in for the host IDE's integer widget: a GFloat's cells and value property, for the value
 * and for its minimum and maximum.
 */
public class GInteger {
	private final Object widgetName;
	public Cell value = Cell.of(null);
	public Cell minValue = Cell.of(null);
	public Cell maxValue = Cell.of(null);

	GInteger(Map<?, ?> args) {
		widgetName = args.get("widgetName");
	}

	public Object getValue() {
		return value.getValue();
	}

	public void setValue(Object value) {
		this.value = Cell.of(value);
	}

	public Object getMinValue() {
		return minValue.getValue();
	}

	public void setMinValue(Object minValue) {
		this.minValue = Cell.of(minValue);
	}

	public Object getMaxValue() {
		return maxValue.getValue();
	}

	public void setMaxValue(Object maxValue) {
		this.maxValue = Cell.of(maxValue);
	}
}
