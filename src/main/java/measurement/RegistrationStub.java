/*
 * Holds a static method with an empty body that performs no work.
 */
package measurement;

public final class RegistrationStub {
    public static void noOp() {}
}
