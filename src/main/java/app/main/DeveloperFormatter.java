/*
 * Formats a Developer as its name, followed by " - " and its url when the url is non-null;
 * INSTANCE is the shared instance.
 */
package app.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.strings.TextHelper;

public final class DeveloperFormatter extends Lambda implements Function1 {
    public static final DeveloperFormatter INSTANCE = new DeveloperFormatter(1);

    public DeveloperFormatter(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Developer developer = (Developer) obj;
        Intrinsics.checkNotNullParameter(developer, "d");
        String str = developer.url;
        // A null url gives an empty suffix, so name N with url U yields "N - U", and with no url
        // just "N".
        String str2 = (str == null || (str = " - ".concat(str)) == null) ? "" : str;
        return TextHelper.concat(new StringBuilder(), developer.name, str2);
    }
}
