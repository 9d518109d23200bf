/*
 * Holds an email and a password and writes both to a Parcel as string fields 1 and 2, between
 * startWrite and finishWrite. Each constructor argument is passed to w4.e_2.k before it is stored.
 * CREATOR is an EmailPasswordCreator.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AdLog;

public class EmailPasswordCredential extends CredentialBase {

    public String email;
    public String password;

    public EmailPasswordCredential(String email, String password) {
        w4.e_2.k(email);
        this.email = email;
        w4.e_2.k(password);
        this.password = password;
    }


    public static final Parcelable.Creator<EmailPasswordCredential> CREATOR =
            new EmailPasswordCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int dest = AdLog.startWrite(out, 20293);
        AdLog.writeString(out, 1, this.email, false);
        AdLog.writeString(out, 2, this.password, false);
        AdLog.finishWrite(out, dest);
    }
}
