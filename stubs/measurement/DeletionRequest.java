// Stand-in for AndroidX privacysandbox ads DeletionRequest (not served here), under the name this code uses.
package measurement;

/**
 * Holds nothing, unlike the AndroidX DeletionRequest, which carries a deletion mode, match
 * behaviour, time range and URIs.
 */
public final class DeletionRequest {
}
