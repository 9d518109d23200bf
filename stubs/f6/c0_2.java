// Stand-in for Firebase Auth's link-with-email-and-password request: email, password and the
// user's token, written in that order.
package f6;

import android.os.Parcel;
import android.os.Parcelable;

public final class c0_2 implements Parcelable {
    public final String b;
    public final String c;
    public final String d;

    public c0_2(String b, String c, String d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(b);
        out.writeString(c);
        out.writeString(d);
    }
}
