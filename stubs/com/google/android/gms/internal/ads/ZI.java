// Stand-in for Google Mobile Ads internals (not served here): one monitor record (shrunk name); the static setters fill its fields.
package com.google.android.gms.internal.ads;

import java.util.AbstractCollection;
import java.util.HashMap;

/**
 * Keeps set fields in a string-keyed map, unlike the library's generated protocol-buffer message
 * with typed fields.
 */
public final class ZI {
    public final HashMap<String, Object> fields = new HashMap<>();

    public static yV D() {
        return new yV(new ZI());
    }

    /**
     * A null string is stored here, whereas protobuf-lite string setters throw
     * NullPointerException.
     */
    public static void F(ZI r, String v) { r.fields.put("info", v); }
    public static void G(ZI r, String v) { r.fields.put("source", v); }
    public static void H(ZI r, VI v) { r.fields.put("kind", v); }
    public static void I(ZI r, boolean v) { r.fields.put("flag", v); }
    public static void J(ZI r, long v) { r.fields.put("time", v); }
    public static void K(ZI r, long v) { r.fields.put("duration", v); }
    public static void L(ZI r) { r.fields.put("os", "android"); }
    public static void M(ZI r, String v) { r.fields.put("version", v); }
    public static void N(ZI r, String v) { r.fields.put("appId", v); }
    public static void O(ZI r, String v) { r.fields.put("release", v); }
    public static void P(ZI r, int v) { r.fields.put("sdk", v); }
    public static void Q(ZI r, AbstractCollection<?> v) { r.fields.put("collection", v); }
    public static void R(ZI r, XI v) { r.fields.put("state", v); }
    public static void S(ZI r, int v) { r.fields.put("code", v); }
    public static void T(ZI r, long v) { r.fields.put("clientVersion", v); }
    public static void U(ZI r, WI v) { r.fields.put("requestSource", v); }
    public static void V(ZI r, String v) { r.fields.put("label", v); }
    public static void W(ZI r, String v) { r.fields.put("detail", v); }
    public static void X(ZI r, String v) { r.fields.put("package", v); }
    public static void Y(ZI r, String v) { r.fields.put("adInfo", v); }
    public static void Z(ZI r, String v) { r.fields.put("origin", v); }
    public static void a0(ZI r, String v) { r.fields.put("tag", v); }
}
