// Stand-in for Firebase Auth's federated sign-in request that a credential is converted into:
// b = the provider id, c = the tenant id (may be null).
package f6;

import android.os.Parcel;
import android.os.Parcelable;

public final class l1_2 implements Parcelable {
    public final String b;
    public final String c;

    public l1_2(String b, String c) {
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
