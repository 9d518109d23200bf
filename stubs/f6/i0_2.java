// Stand-in for Google Play services' AIDL parcel helper: b writes a callbacks object as its
// binder, c writes a parcelable after a presence flag (1, or 0 for null).
package f6;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class i0_2 {
    private i0_2() {
    }

    public static void b(Parcel parcel, IInterface callbacks) {
        parcel.writeStrongBinder(callbacks == null ? null : callbacks.asBinder());
    }

    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
