// Stand-in for Firebase Auth's email credential: b = the email, c = the password, e = the token
// of the user it is linked to, f = whether it is being linked.
package x7;

import android.os.Parcel;
import android.os.Parcelable;

public class b extends a implements Parcelable {
    public final String b;
    public final String c;
    public String e;
    public boolean f;

    public b(String b, String c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public String a() {
        return "password";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(b);
        out.writeString(c);
        out.writeString(e);
        out.writeInt(f ? 1 : 0);
    }
}
