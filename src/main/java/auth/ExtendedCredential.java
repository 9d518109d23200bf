/*
 * Holds three strings and a long and writes them as one SafeParcel object;
 * ExtendedCredentialCreator, kept in CREATOR, reads such a parcel back.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AdLog;

/**
 * A credential of three strings and a long: fields 1, 2 and 4 are the strings, field 3 the long.
 */
public class ExtendedCredential extends CredentialBase {

    public String firstString;
    public String secondString;
    public long longValue;
    public String thirdString;

    public ExtendedCredential(String firstString, String secondString, long longValue, String thirdString) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.longValue = longValue;
        this.thirdString = thirdString;
    }

    public static final Parcelable.Creator<ExtendedCredential> CREATOR =
            new ExtendedCredentialCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int dest = AdLog.startWrite(out, 20293);
        // Null strings are left out of the parcel entirely, so a reader finds no such field and
        // keeps its default.
        AdLog.writeString(out, 1, this.firstString, false);
        AdLog.writeString(out, 2, this.secondString, false);
        // The long gets a short header with size 8, followed by its eight bytes.
        AdLog.writeLong(out, 3, this.longValue);
        AdLog.writeString(out, 4, this.thirdString, false);
        // Must come after the last field, because it fills in the object's size from the position
        // startWrite returned.
        AdLog.finishWrite(out, dest);
    }
}
