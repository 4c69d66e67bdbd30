/*
 * Shows the open-source licenses dialog. A static table maps license keys to LicenseSource
 * objects: three backed by bundled asset text and two whose loadText returns a web address.
 * showLicenses reads licenses/index.json and builds the developer, website and license-key lists
 * that library entries refer to by index. It maps each library through LibraryMapper and lists the
 * library names in a dialog whose item clicks go to LicenseDetailsListener. bindLabel fills or
 * hides one labelled TextView.
 */
package app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.galratec.musicplayer.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import app.collections.JsonHelpers;
import kotlin.io.TextStreamsKt;
import kotlin.io.CloseableKt;
import app.alert.DialogBuilder;

public final class LicenseLoader {
    /**
     * Keyed by the strings in index.json's licenses array; LibraryMapper fails on any key missing
     * here. LinkedHashMap keeps the insertion order shown below.
     */
    public static final LinkedHashMap LICENSES;

    static {
        AssetLicense apacheLicense = new AssetLicense("Apache License, Version 2.0", "apache_2_0.txt");
        AssetLicense bsdLicense = new AssetLicense("The 3-Clause BSD License", "bsd_3.txt");
        AssetLicense lgplLicense = new AssetLicense("GNU Lesser General Public License version 2.1", "lgpl_2_1.txt");
        // Not file-backed: loadText ignores the activity and returns the terms address itself.
        LicenseSource androidSdkLicense = new LicenseSource() {

            @Override
            public final String loadText(Activity activity) {
                return "https://developer.android.com/studio/terms.html";
            }

            @Override
            public final String getName() {
                return "Android Software Development Kit License";
            }
        };
        LicenseSource playCoreLicense = new LicenseSource() {

            @Override
            public final String loadText(Activity activity) {
                return "https://developer.android.com/guide/playcore/license";
            }

            @Override
            public final String getName() {
                return "Play Core Software Development Kit Terms of Service";
            }
        };
        Pair[] pairs = {new Pair<>("APACHE_2_0", apacheLicense), new Pair<>("BSD_3", bsdLicense), new Pair<>("LGPL_2_1", lgplLicense),
                new Pair<>("ASDKL", androidSdkLicense), new Pair<>("PLAYCORE", playCoreLicense)};
        LinkedHashMap map = new LinkedHashMap<>(JsonHelpers.mapCapacity(5));
        // The loop bound 5 matches the length of pairs, so adding a pair means raising both.
        for (int i = 0; i < 5; i++) {
            Pair pair = pairs[i];
            map.put(pair.getFirst(), pair.getSecond());
        }
        LICENSES = map;
    }

    public static final void showLicenses(final Activity context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // A missing asset throws IOException, which escapes unchecked through rethrow.
            InputStream stream = context.getAssets().open("licenses/index.json");
            Intrinsics.checkNotNullExpressionValue(stream, "context.assets.open(\"licenses/index.json\")");
            Charset charset = Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(stream, charset);
            BufferedReader bufferedReader;
            // InputStreamReader is never a BufferedReader, so this always takes the else branch
            // and wraps the reader with an 8192-char buffer.
            if ((Object) inputStreamReader instanceof BufferedReader) {
                bufferedReader = (BufferedReader) (Object) inputStreamReader;
            } else {
                bufferedReader = new BufferedReader(inputStreamReader, 8192);
            }
            String t;
            // The reader is closed on both paths. On failure, closeFinally runs with the
            // exception, so a close error is attached to it rather than replacing it; on success,
            // it runs with null.
            try {
                t = TextStreamsKt.readText(bufferedReader);
            } catch (Throwable exception) {
                try {
                    throw exception;
                } finally {
                    CloseableKt.closeFinally(bufferedReader, exception);
                }
            }
            CloseableKt.closeFinally(bufferedReader, null);

            JSONObject jSONObject = new JSONObject(t);
            JSONArray jSONArray = jSONObject.getJSONArray("devs");
            Intrinsics.checkNotNullExpressionValue(jSONArray, "obj.getJSONArray(\"devs\")");
            ArrayList arrayList = new ArrayList(jSONArray.length());
            int length = jSONArray.length();
            // devs entries become Developer objects in array order, so index i in a library's d
            // refers to the i-th entry.
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jSONObject2, "this.getJSONObject(i)");
                arrayList.add(new Developer(jSONObject2));
            }
            JSONArray jSONArray2 = jSONObject.getJSONArray("websites");
            Intrinsics.checkNotNullExpressionValue(jSONArray2, "obj.getJSONArray(\"websites\")");
            ArrayList arrayList2 = new ArrayList(jSONArray2.length());
            int length2 = jSONArray2.length();
            for (int i2 = 0; i2 < length2; i2++) {
                Integer valueOf = i2;
                arrayList2.add(jSONArray2.getString(valueOf.intValue()));
            }
            JSONArray jSONArray3 = jSONObject.getJSONArray("licenses");
            Intrinsics.checkNotNullExpressionValue(jSONArray3, "obj.getJSONArray(\"licenses\")");
            ArrayList arrayList3 = new ArrayList(jSONArray3.length());
            int length3 = jSONArray3.length();
            for (int i3 = 0; i3 < length3; i3++) {
                Integer valueOf2 = i3;
                arrayList3.add(jSONArray3.getString(valueOf2.intValue()));
            }
            JSONArray jSONArray4 = jSONObject.getJSONArray("libraries");
            Intrinsics.checkNotNullExpressionValue(jSONArray4, "obj.getJSONArray(\"libraries\")");
            // The lists are passed as licenses, websites and developers, matching LibraryMapper's
            // constructor order.
            ArrayList arrayList4 = JsonHelpers.mapArray(jSONArray4, new LibraryMapper(arrayList3, arrayList2, arrayList));
            ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList4, 10));
            Iterator it2 = arrayList4.iterator();
            while (it2.hasNext()) {
                arrayList5.add(((LibraryInfo) it2.next()).name);
            }
            // The dialog items are the library names in arrayList4's order, and the same list goes
            // to the listener, so an item's position and its list index line up.
            String[] stringArray = (String[]) arrayList5.toArray(new String[0]);
            DialogBuilder mHBuilder = new DialogBuilder(context);
            mHBuilder.setTitle(R.string.licenses_dlg_title);
            CharSequence[] items = (CharSequence[]) stringArray;
            LicenseDetailsListener detailsListener = new LicenseDetailsListener(arrayList4, context);
            AlertController.AlertParams params = mHBuilder.params;
            // The items and click listener are set directly on the AlertController params rather
            // than through a builder method.
            params.mItems = items;
            params.mOnClickListener = detailsListener;
            mHBuilder.setPositiveButton(R.string.ok_str, new DismissListener());
            mHBuilder.show();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressLint({"SetTextI18n"})
    public static final void bindLabel(View view, int i, String str, String str2) {
        TextView textView = (TextView) view.findViewById(i);
        // A null value hides the view with View.GONE (8), which also frees its layout space.
        // Otherwise the text is "label:\nvalue"; for example, str "Website" with str2 "W" shows
        // "Website:" and "W" on two lines.
        if (str2 == null) {
            textView.setVisibility(8);
        } else {
            textView.setText(str + ":\n" + str2);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
