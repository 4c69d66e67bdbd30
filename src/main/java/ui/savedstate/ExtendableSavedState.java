/*
 * Adds a string-to-Bundle map to the view saved state so that it survives parceling. After the
 * superclass's data, the parcel holds a count, a string array of keys and a typed array of
 * bundles. writeToParcel and the Parcel constructor must keep that order. CREATOR sends both
 * createFromParcel variants to the constructor, and the one-argument form passes a null class
 * loader.
 */
package ui.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that also carries a map of named {@link Bundle} states.
 */
public final class ExtendableSavedState extends AbsSavedState {
	public final SimpleArrayMap<String, Bundle> mStates;

	public ExtendableSavedState(Parcel in, ClassLoader loader) {
		super(in, loader);
		// The count is read first because readStringArray and readTypedArray fill arrays whose
		// length must match what was written; both arrays are sized from it.
		final int size = in.readInt();
		final String[] keys = new String[size];
		in.readStringArray(keys);
		final Bundle[] values = new Bundle[size];
		in.readTypedArray(values, Bundle.CREATOR);

		// Entries are reinserted in parcel order, and a repeated key keeps its last value.
		mStates = new SimpleArrayMap<>(size);
		for (int index = 0; index < size; index++) {
			mStates.put(keys[index], values[index]);
		}
	}

	@Override
	public final String toString() {
		return "ExtendableSavedState{"
				+ Integer.toHexString(System.identityHashCode(this))
				+ " states=" + mStates
				+ "}";
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		final SimpleArrayMap<String, Bundle> states = mStates;
		final int size = states.h;
		dest.writeInt(size);
		final String[] keys = new String[size];
		final Bundle[] values = new Bundle[size];
		// keyAt and valueAt walk the map by position, so the two arrays stay aligned index by
		// index, which the reader relies on to pair them again.
		for (int index = 0; index < size; index++) {
			keys[index] = states.keyAt(index);
			values[index] = states.valueAt(index);
		}
		dest.writeStringArray(keys);
		dest.writeTypedArray(values, 0);
	}

	// Parcelable.Creator that instantiates ExtendableSavedState objects
	public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
			new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
				@Override
				public ExtendableSavedState createFromParcel(Parcel in) {
					return new ExtendableSavedState(in, null);
				}

				@Override
				public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
					return new ExtendableSavedState(in, loader);
				}

				@Override
				public ExtendableSavedState[] newArray(int size) {
					return new ExtendableSavedState[size];
				}
			};
}
