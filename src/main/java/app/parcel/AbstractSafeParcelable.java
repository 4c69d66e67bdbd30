/*
 * Gives subclasses a fixed describeContents of 0 that they cannot override.
 */
package app.parcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
