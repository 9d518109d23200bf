// Stand-in for Firebase Auth's phone credential: b = the verification id, c = the SMS code.
package x7;

import android.os.Parcel;
import android.os.Parcelable;

public class r_2 implements Parcelable {
    public final String b;
    public final String c;

    public r_2(String b, String c) {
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
        out.writeString(c);
    }
}
