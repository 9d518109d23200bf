/*
 * Reads a ProviderCredential back from a SafeParcel object, keeping only field 1 and skipping any
 * other field by its size, so unknown fields do not break reading.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AdLog;

/**
 * Parcelable creator for {@link ProviderCredential}: providerId is field 1.
 */
public final class ProviderCreator implements Parcelable.Creator<ProviderCredential> {
    @Override
    public final ProviderCredential createFromParcel(Parcel parcel) {
        int validate = AdLog.readHeader(parcel);
        // Stays null when field 1 is absent or was written with size 0.
        String providerId = null;
        while (parcel.dataPosition() < validate) {
            int header = parcel.readInt();
            if ((0xffff & header) == 1) {
                providerId = AdLog.readString(parcel, header);
            } else {
                AdLog.skipField(parcel, header);
            }
        }
        // Throws BadParcelableException when the last field ran past the object's end.
        AdLog.checkHeaderEnd(parcel, validate);
        return new ProviderCredential(providerId);
    }

    @Override
    public final ProviderCredential[] newArray(int i) {
        return new ProviderCredential[i];
    }
}
