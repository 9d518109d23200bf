/*
 * Rebuilds an ExtendedCredential from a Parcel by reading field entries until the position reaches
 * the end returned by readHeader. Ids 1, 2 and 4 are strings and id 3 is a long. Any other id is
 * skipped, and fields that are absent stay null or 0.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AdLog;

public final class ExtendedCredentialCreator
        implements Parcelable.Creator<ExtendedCredential> {
    @Override
    public final ExtendedCredential createFromParcel(Parcel parcel) {
        int validate = AdLog.readHeader(parcel);
        long longValue = 0;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        while (parcel.dataPosition() < validate) {
            int header = parcel.readInt();
            // the lower 16 bits of the header hold the field id
            int fieldId = 0xffff & header;
            if (fieldId == 1) {
                firstString = AdLog.readString(parcel, header);
            } else if (fieldId == 2) {
                secondString = AdLog.readString(parcel, header);
            } else if (fieldId == 3) {
                longValue = AdLog.readLong(parcel, header);
            } else if (fieldId != 4) {
                AdLog.skipField(parcel, header);
            } else {
                thirdString = AdLog.readString(parcel, header);
            }
        }
        AdLog.checkHeaderEnd(parcel, validate);
        // The string from field 4 goes last, after the long from field 3.
        return new ExtendedCredential(firstString, secondString, longValue, thirdString);
    }

    @Override
    public final ExtendedCredential[] newArray(int i) {
        return new ExtendedCredential[i];
    }
}
