// Stand-in for Google Mobile Ads internals (not served here): ResponseInfo's source; getResponseId() names the ad response.
package adsclient;

public interface ResponseInfoSource {
    String getResponseId();
}
