package ifx.davex.app.manifest;

import java.util.Map;

/**
 * Stand-in for the host IDE's float widget. The public field is the widget's cell; the value
 * property reads it, and setting it binds the widget to a cell or stores a plain value.
 */
public class GFloat {
	private final Object widgetName;
	public Cell value = Cell.of(null);

	GFloat(Map<?, ?> args) {
		widgetName = args.get("widgetName");
	}

	public Object getWidgetName() {
		return widgetName;
	}

	public Object getValue() {
		return value.getValue();
	}

	public void setValue(Object value) {
		this.value = Cell.of(value);
	}
}
