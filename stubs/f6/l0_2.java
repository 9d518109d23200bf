// Stand-in for one of Firebase Auth's request objects that the service proxy can send; nothing in
// the project fills one, so it has no fields.
package f6;

import android.os.Parcel;
import android.os.Parcelable;

public final class l0_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
