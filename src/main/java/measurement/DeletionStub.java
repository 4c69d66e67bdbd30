/*
 * Holds a static method whose empty body does nothing when called.
 */
package measurement;

public final class DeletionStub {
    public static void noOp() {}
}
