/*
 * Holds the country codes as one shared HashSet that is filled once when the class loads.
 */
package consent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** ISO country codes where ads consent rules apply: the EEA, the United Kingdom and Switzerland. */
public final class CountryCodes {
    public static final Set<String> codes = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
            "GB", "CH"));

    /** Null when the code is missing or blank, so the caller can try another source. */
    public static Boolean isConsentCountry(String iso) {
        if (iso == null || iso.trim().isEmpty()) return null;
        // The code is trimmed and upper-cased with Locale.ROOT first, so " gb " matches GB under
        // any device locale. A code that is not in the set gives false rather than null.
        return codes.contains(iso.trim().toUpperCase(Locale.ROOT));
    }
}
