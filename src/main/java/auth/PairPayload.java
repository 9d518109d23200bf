/*
 * Carries two strings as a SafeParcel object, which PairCreator, kept in CREATOR, reads back.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcelables.ParcelableBase;
import safeparcel.AdLog;

/**
 * Two strings written as fields 1 and 2; either may be null, and a null one is left out.
 */
public class PairPayload extends ParcelableBase {

    public String first;
    public String second;

    public PairPayload(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public static final Parcelable.Creator<PairPayload> CREATOR = new PairCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The returned position is where the object's size is counted from; finishWrite needs it
        // to fill that size in once both fields are written.
        int dest = AdLog.startWrite(out, 20293);
        AdLog.writeString(out, 1, this.first, false);
        AdLog.writeString(out, 2, this.second, false);
        AdLog.finishWrite(out, dest);
    }
}
