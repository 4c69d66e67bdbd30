/*
 * Exposes one shared anonymous object that declares a public Long field.
 */
package app.cache;

public final class Placeholder {
	public static final Object placeholder = new Object() {
	    public Long value;
 	};
}
