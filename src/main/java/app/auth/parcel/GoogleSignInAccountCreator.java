/*
 * Rebuilds a GoogleSignInAccount from a Parcel laid out as tagged fields and read through
 * ParcelReader. createFromParcel reads a header that gives the parcel position where the object
 * ends. It then loops over the tagged fields, keeps each known field in a local and skips unknown
 * ones. Finally it hands the end position to checkEnd and calls the constructor with the fields in
 * tag order 1 to 12. Any field missing from the parcel keeps its starting value of null or 0.
 */
package app.auth.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import parcels.ParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Uri uri = null;
        ArrayList scopes = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        String str8 = null;
        long j = 0;
        int i = 0;
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The cast keeps the low 16 bits of the tag word as the field number, while the full
            // word is passed on to each ParcelReader call, including readSize.
            switch ((char) readInt) {
                case 1:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 4:
                    str3 = ParcelReader.readString(parcel, readInt);
                    break;
                case 5:
                    str4 = ParcelReader.readString(parcel, readInt);
                    break;
                case 6:
                    uri = ParcelReader.readParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    str5 = ParcelReader.readString(parcel, readInt);
                    break;
                case 8:
                    j = ParcelReader.readLong(parcel, readInt);
                    break;
                case 9:
                    str6 = ParcelReader.readString(parcel, readInt);
                    break;
                case 10:
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    // The list's byte length m is read first, and zero means no list, leaving
                    // scopes null. Otherwise the typed list is read and the position is reset to
                    // start plus m: a start of 200 and m of 48 resume at 248. So the loop carries
                    // on at the next field however many bytes the list reader took.
                    int m = ParcelReader.readSize(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    if (m == 0) {
                        scopes = null;
                        break;
                    } else {
                        scopes = parcel.createTypedArrayList(creator);
                        parcel.setDataPosition(dataPosition + m);
                        break;
                    }
                case 11:
                    str7 = ParcelReader.readString(parcel, readInt);
                    break;
                case 12:
                    str8 = ParcelReader.readString(parcel, readInt);
                    break;
                // Field numbers not listed above are skipped, so a parcel with extra fields still
                // decodes.
                default:
                    ParcelReader.skipField(parcel, readInt);
                    break;
            }
        }
        // The loop stops once the position reaches end, and checkEnd is given that same end before
        // the object is built.
        ParcelReader.checkEnd(parcel, end);
        return new GoogleSignInAccount(i, str, str2, str3, str4, uri, str5, j, str6, scopes, str7, str8);
    }

    /**
     * Returns a GoogleSignInAccount array of the requested length whose elements are all null, as
     * Parcelable.Creator needs when it reads arrays.
     */
    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
