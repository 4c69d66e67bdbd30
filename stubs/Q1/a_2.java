// Stand-in for the UMP consent library internals (obfuscated component holder, not served
// here): one per process; b() is the consent information, c() the form loader.
package Q1;

import android.content.Context;

public final class a_2 {
    private static a_2 instance;

    private final s0_2 info;

    private a_2() {
        info = new s0_2(new z0_2(), new v_2());
    }

    public static synchronized a_2 a(Context context) {
        if (instance == null) instance = new a_2();
        return instance;
    }

    public s0_2 b() {
        return info;
    }

    public v_2 c() {
        return info.c;
    }
}
