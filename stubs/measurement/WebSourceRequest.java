// Stand-in for AndroidX privacysandbox ads WebSourceRequest (not served here), under the name this code uses.
package measurement;

/**
 * Holds nothing, unlike the AndroidX WebSourceRequest, which carries the source parameters and
 * destinations.
 */
public final class WebSourceRequest {
}
