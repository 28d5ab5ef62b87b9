package ifx.davex.app.manifest;

import groovy.lang.Closure;

import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

/**
 * Stand-in for the host IDE's value cell: it holds a plain value, or the closure that MF gave it,
 * which is called on each read and its result cast to the cell's type.
 */
public class Cell {
	private final Closure<?> closure;
	private final Class<?> type;
	private Object value;

	Cell(Closure<?> closure, Class<?> type) {
		this.closure = closure;
		this.type = type;
	}

	Cell(Object value) {
		this(null, null);
		this.value = value;
	}

	/**
	 * The value itself when it is a cell, so that a widget set to a cell is bound to it; else a cell
	 * that holds the plain value.
	 */
	static Cell of(Object value) {
		return value instanceof Cell ? (Cell) value : new Cell(value);
	}

	public Object getValue() {
		return closure == null ? value : DefaultTypeTransformation.castToType(closure.call(), type);
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
