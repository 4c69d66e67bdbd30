/*
 * A single Function1 instance that unboxes its Boolean argument, discards it and returns Unit; a
 * null argument throws NullPointerException on unboxing.
 */
package consent;

public final class EmptyBooleanCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyBooleanCallback INSTANCE = new EmptyBooleanCallback(1);

    @Override public final Object invoke(Object value) { ((Boolean) value).booleanValue(); return kotlin.Unit.INSTANCE; }

    public EmptyBooleanCallback(int arity) {
        super(arity);
    }
}
