// Stand-in for GMS common internals (the debug flag, not served here): off.
package util;

public final class DebugFlags {
    public static boolean enabled;
}
