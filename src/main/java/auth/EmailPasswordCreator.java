/*
 * Rebuilds an EmailPasswordCredential from a SafeParcel object. It reads the object header, walks
 * the field headers up to the object's end, keeps fields 1 and 2 and skips any other, then checks
 * that reading stopped exactly at the end.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AdLog;

/**
 * Parcelable creator for {@link EmailPasswordCredential}: email is field 1, password field 2.
 */
public final class EmailPasswordCreator implements Parcelable.Creator<EmailPasswordCredential> {
    @Override
    public final EmailPasswordCredential createFromParcel(Parcel parcel) {
        int validate = AdLog.readHeader(parcel);
        // A field missing from the parcel, or one written with size 0, leaves its value null.
        String email = null;
        String password = null;
        while (parcel.dataPosition() < validate) {
            int header = parcel.readInt();
            // Only the lower 16 bits name the field; the AdLog readers take the size from the same
            // header.
            int fieldId = 0xffff & header;
            if (fieldId == 1) {
                email = AdLog.readString(parcel, header);
            } else if (fieldId == 2) {
                password = AdLog.readString(parcel, header);
            } else {
                AdLog.skipField(parcel, header);
            }
        }
        AdLog.checkHeaderEnd(parcel, validate);
        return new EmailPasswordCredential(email, password);
    }

    @Override
    public final EmailPasswordCredential[] newArray(int i) {
        return new EmailPasswordCredential[i];
    }
}
