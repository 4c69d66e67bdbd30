// Stand-in for GMS common Feature (not served here): a named service feature.
package feature;

public class Feature {
    public final String name;

    public Feature(String name) {
        this.name = name;
    }
}
