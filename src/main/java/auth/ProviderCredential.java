/*
 * Holds a provider id. The id is passed to w4.e_2.k, stored as final, and written to a Parcel as
 * string field 1 between startWrite and finishWrite.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AdLog;

public class ProviderCredential extends CredentialBase {

    public final String providerId;

    public ProviderCredential(String providerId) {
        w4.e_2.k(providerId);
        this.providerId = providerId;
    }


    public static final Parcelable.Creator<ProviderCredential> CREATOR =
            new ProviderCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int dest = AdLog.startWrite(out, 20293);
        AdLog.writeString(out, 1, this.providerId, false);
        AdLog.finishWrite(out, dest);
    }
}
