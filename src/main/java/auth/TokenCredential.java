/*
 * Holds one token string, passed to w4.e_2.k on construction, and writes it to a Parcel as string
 * field 1; CREATOR is a TokenCreator.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AdLog;

public class TokenCredential extends CredentialBase {

    public String token;

    public TokenCredential(String token) {
        w4.e_2.k(token);
        this.token = token;
    }

    public static final Parcelable.Creator<TokenCredential> CREATOR =
            new TokenCreator();
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int dest = AdLog.startWrite(out, 20293);
        AdLog.writeString(out, 1, this.token, false);
        AdLog.finishWrite(out, dest);
    }
}
