// Stand-in for GMS sign-in's ISignInCallbacks (not served here).
package signin;

/**
 * Declares no calls, unlike ISignInCallbacks, which declares the sign-in result callbacks.
 */
public interface SignInCallbackBinder {
}
