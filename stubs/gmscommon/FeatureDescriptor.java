// Stand-in for GMS common Feature (not served here), under the name this caller uses.
package gmscommon;

public final class FeatureDescriptor extends feature.Feature {
    public FeatureDescriptor(String name) {
        super(name);
    }
}
