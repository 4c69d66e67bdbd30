package app.parcel;

import android.os.Parcelable;

/**
 * Adds no methods; implementers still supply writeToParcel and a CREATOR.
 */
public interface SafeParcelable extends Parcelable {

  /** String representation of null. */
  public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
