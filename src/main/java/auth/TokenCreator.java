/*
 * Reads a TokenCredential back from a SafeParcel object. The loop runs until the parcel position
 * reaches the end that readHeader computed, keeping field 1 and skipping the rest.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AdLog;

/**
 * Parcelable creator for {@link TokenCredential}: the token is field 1.
 */
public final class TokenCreator implements Parcelable.Creator<TokenCredential> {
    @Override
    public final TokenCredential createFromParcel(Parcel parcel) {
        int validate = AdLog.readHeader(parcel);
        // Stays null when field 1 is missing or was written with size 0.
        String token = null;
        while (parcel.dataPosition() < validate) {
            int header = parcel.readInt();
            if ((0xffff & header) == 1) {
                token = AdLog.readString(parcel, header);
            } else {
                AdLog.skipField(parcel, header);
            }
        }
        AdLog.checkHeaderEnd(parcel, validate);
        return new TokenCredential(token);
    }

    @Override
    public final TokenCredential[] newArray(int i) {
        return new TokenCredential[i];
    }
}
