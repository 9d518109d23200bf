// Stand-in for Firebase Auth's link-phone-credential request: the user's token, then the phone
// credential.
package f6;

import android.os.Parcel;
import android.os.Parcelable;

public final class f0_2 implements Parcelable {
    public final String b;
    public final auth.PhoneCredential c;

    public f0_2(String b, auth.PhoneCredential c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(b);
        c.writeToParcel(out, flags);
    }
}
