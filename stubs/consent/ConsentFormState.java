// Stand-in for UMP / GMS internals (a request state, not served here); defaultState is the one used.
package consent;

public final class ConsentFormState {
    public static final ConsentFormState defaultState = new ConsentFormState();
}
