// Stand-in for the UMP consent library internals (obfuscated retry-success listener, not served
// here): ends the retry.
package Q1;

import com.google.android.ump.ConsentInformation;

public final class r0_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private final s0_2 info;

    public r0_2(s0_2 info) {
        this.info = info;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        info.c(false);
    }
}
