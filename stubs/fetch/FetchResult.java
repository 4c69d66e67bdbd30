// Stand-in for Google Mobile Ads internals (not served here): what a content fetch found: first and second counts.
package fetch;

public final class FetchResult {
    public final int first;
    public final int second;

    public FetchResult(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
