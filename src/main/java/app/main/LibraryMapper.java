/*
 * Turns one library object from the licenses index into a LibraryInfo, resolving its numeric
 * references against lists built earlier from the same file. The keys n and l are required, while
 * i, lh, w and d are optional. Any JSON error escapes unchecked through rethrow, so one malformed
 * entry aborts the whole mapping.
 */
package app.main;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.collections.JsonHelpers;

public final class LibraryMapper extends Lambda implements Function1 {
    public final List<String> licenses;
    public final List<String> websites;
    public final List<Developer> developers;

    public LibraryMapper(ArrayList list, ArrayList list2, ArrayList list3) {
        super(1);
        this.licenses = list;
        this.websites = list2;
        this.developers = list3;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Intrinsics.checkNotNullParameter((JSONObject) obj, "j");
            String string = ((JSONObject) obj).getString("n");
            Intrinsics.checkNotNullExpressionValue(string, "j.getString(\"n\")");
            String optString = JsonHelpers.optString("i", (JSONObject) obj);
            // l indexes the license-key list, and that key must exist in LicenseLoader.LICENSES or
            // checkNotNull throws. For example, l = 0 with licenses ["BSD_3"] resolves to the BSD
            // asset license.
            String str = this.licenses.get(((JSONObject) obj).getInt("l"));
            Object obj2 = LicenseLoader.LICENSES.get(str);
            Intrinsics.checkNotNull(obj2);
            LicenseSource licenseSource = (LicenseSource) obj2;
            String optString2 = JsonHelpers.optString("lh", (JSONObject) obj);
            Integer value = ((JSONObject) obj).has("w") ? ((JSONObject) obj).getInt("w") : null;
            // The website is null when w is absent; an out-of-range index throws
            // IndexOutOfBoundsException.
            String str2 = value != null ? this.websites.get(value.intValue()) : null;
            JSONArray jSONArray = ((JSONObject) obj).has("d") ? ((JSONObject) obj).getJSONArray("d") : null;
            ArrayList arrayList = null;
            // Without d, the developer list stays null rather than empty; each element of d is an
            // index into developers.
            if (jSONArray != null) {
                ArrayList arrayList2 = new ArrayList(jSONArray.length());
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    Integer valueOf = i;
                    arrayList2.add(this.developers.get(jSONArray.getInt(valueOf.intValue())));
                }
                arrayList = arrayList2;
            }
            return new LibraryInfo(string, optString, licenseSource, optString2, str2, arrayList);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
