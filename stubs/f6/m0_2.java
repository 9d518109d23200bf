// Stand-in for Firebase Auth's link-email-credential request: b = the email credential.
package f6;

import android.os.Parcel;
import android.os.Parcelable;

public final class m0_2 implements Parcelable {
    public final x7.b b;

    public m0_2(x7.b b) {
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        b.writeToParcel(out, flags);
    }
}
