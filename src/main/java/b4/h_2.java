/*
 * Static string helpers. k checks whether text contains "flac" ignoring case; l finds the first
 * index of a string in a character sequence, with optional case folding; n returns the text after
 * the first match of a string; o returns the text after the last dot. For case-sensitive String
 * input, l uses String.indexOf; otherwise it tests each start position in turn.
 */
package b4;

import kotlin.jvm.internal.Intrinsics;

public class h_2 extends g_2 {

    public static boolean k(String text) {
        // Mask 2 leaves bit 4 clear, so ignoreCase stays true. For example, "Track.FLAC" returns
        // true.
        return h_2.l(text, "flac", true, 2) >= 0;
    }

    /**
     * Bit 4 of mask forces a case-sensitive search. Returns -1 when there is no match.
     */
    public static int l(CharSequence charSequence, String str, boolean ignoreCase, int mask) {
        int index = 0;
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        if (ignoreCase || !(charSequence instanceof String)) {
            int length = charSequence.length();
            if (length > charSequence.length()) {
                length = charSequence.length();
            }
            // Candidate start positions run from 0 through the full length inclusive.
            kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(0, length);
            boolean isString = charSequence instanceof String;
            int last = range.getLast();
            if (isString) {
                if (last < 0) {
                    return -1;
                }
                while (true) {
                    String text = (String) charSequence;
                    int strLength = str.length();
                    // regionMatches returns false when the pattern would run past the end, so
                    // those positions simply fail.
                    if (ignoreCase ? str.regionMatches(ignoreCase, 0, text, index, strLength) : str.regionMatches(0, text, index, strLength)) {
                        return index;
                    }
                    if (index == last) {
                        return -1;
                    }
                    index++;
                }
            } else {
                if (last < 0) {
                    return -1;
                }
                while (true) {
                    // Compares the characters at this position one by one
                    int strLength = str.length();
                    // Positions where the pattern cannot fit before the end are skipped without
                    // comparing characters.
                    if (index >= 0 && str.length() - strLength >= 0 && index <= charSequence.length() - strLength) {
                        int offset = 0;
                        while (true) {
                            if (offset >= strLength) {
                                return index;
                            }
                            char expected = str.charAt(offset);
                            char actual = charSequence.charAt(index + offset);
                            boolean matches;
                            if (expected != actual) {
                                // Comparing both the upper and lower forms also matches characters
                                // whose case mappings differ between the two directions.
                                if (ignoreCase) {
                                    char upperExpected = Character.toUpperCase(expected);
                                    char upperActual = Character.toUpperCase(actual);
                                    matches = upperExpected == upperActual
                                            || Character.toLowerCase(upperExpected) == Character.toLowerCase(upperActual);
                                } else {
                                    matches = false;
                                }
                            } else {
                                matches = true;
                            }
                            if (!matches) {
                                break;
                            }
                            offset++;
                        }
                    }
                    if (index == last) {
                        return -1;
                    }
                    index++;
                }
            }
        } else {
            // A case-sensitive search in a String goes straight to indexOf.
            index = ((String) charSequence).indexOf(str, 0);
        }
        return index;
    }

    public static boolean m(String str, String prefix) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // A case-sensitive prefix test.
        return str.startsWith(prefix);
    }

    public static String n(String str, String str2) {
        // Mask 6 has bit 4 set, so the search is case-sensitive. For example, n("a/b/c", "/")
        // finds index 1 and returns "b/c"; with no match, the original string is returned.
        int index = l(str, str2, false, 6);
        if (index != -1) {
            String substring = str.substring(str2.length() + index, str.length());
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            return substring;
        }
        return str;
    }

    public static String o(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(str, "missingDelimiterValue");
        // 46 is the character code of '.'. For example, o("song.mp3") returns "mp3", a string with
        // no dot comes back whole, and a trailing dot gives an empty string.
        int lastIndexOf = str.lastIndexOf(46, str.length() - 1);
        if (lastIndexOf == -1) {
            return str;
        }
        String substring = str.substring(lastIndexOf + 1, str.length());
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring;
    }
}
