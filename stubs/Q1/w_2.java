// Stand-in for the UMP consent library internals (obfuscated form source, not served here).
package Q1;

public final class w_2 {
}
