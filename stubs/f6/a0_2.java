// Stand-in for Firebase Auth's refresh-token request (getAccessToken's newer path): b = the
// refresh token.
package f6;

import android.os.Parcel;
import android.os.Parcelable;

public final class a0_2 implements Parcelable {
    public final String b;

    public a0_2(String b) {
        this.b = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(b);
    }
}
