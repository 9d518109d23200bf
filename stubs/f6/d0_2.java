// Stand-in for Firebase Auth's link-federated-credential request: the user's token, then the
// converted credential.
package f6;

import android.os.Parcel;
import android.os.Parcelable;

public final class d0_2 implements Parcelable {
    public final String b;
    public final l1_2 c;

    public d0_2(String b, l1_2 c) {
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
