// Stand-in for AndroidX privacysandbox ads WebTriggerRequest (not served here), under the name this code uses.
package measurement;

/**
 * Holds nothing, unlike the AndroidX WebTriggerRequest, which carries the trigger parameters and
 * destination.
 */
public final class WebTriggerRequest {
}
