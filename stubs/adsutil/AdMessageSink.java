// Stand-in for Google Mobile Ads internals (not served here): a sink for messages to the ad; the stand-in has no ad to receive them.
package adsutil;

public class AdMessageSink {
    public void send(String message) {
    }
}
