// Stand-in for the UMP consent library internals (obfuscated form-graph builder, not served here).
package Q1;

public final class g_2 {
    public final f_2 a;

    public g_2(f_2 graph) {
        this.a = graph;
    }
}
