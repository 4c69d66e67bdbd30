// Stand-in for Google Mobile Ads (not served here): AdRequest and its Builder under the names the native loader uses.
package adrequest;

public final class AdRequestParams {
    /**
     * Ignores the builder, unlike the library's AdRequest, which keeps what its builder collected.
     */
    public AdRequestParams(Builder builder) {
    }

    public static final class Builder {
    }
}
