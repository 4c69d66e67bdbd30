// Stand-in for GMS common internals (binder protocol constants, not served here).
package ipc;

public final class ProtocolConstants {
    public static final int VERSION = 1;
}
