// Stand-in for the UMP consent library ConsentRequestParameters (not served here).
package com.google.android.ump;

public final class ConsentRequestParameters {
}
