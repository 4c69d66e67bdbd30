/*
 * Two static lookup tables share the same integer codes, one giving a readable message and the
 * other a constant-style name; both are filled once when the class loads.
 */
package app.review;

import java.util.HashMap;

public final class ReviewErrors {

	public static final HashMap messages = new HashMap();
	public static final HashMap names = new HashMap();

	static {
		messages.put(-1, "The Play Store app is either not installed or not the official version.");
		messages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
		messages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");

		names.put(-1, "PLAY_STORE_NOT_FOUND");
		names.put(-2, "INVALID_REQUEST");
		names.put(-100, "INTERNAL_ERROR");
	}
}
