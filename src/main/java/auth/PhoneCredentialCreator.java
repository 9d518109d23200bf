/*
 * Rebuilds a PhoneCredential from a Parcel by reading entries up to the end position from
 * readHeader and dispatching on each field id. Ids 1 to 7 map to the constructor arguments in the
 * order PhoneCredential writes them, and unknown ids are skipped.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AdLog;

/**
 * Parcelable creator for {@link PhoneCredential}.
 */
public final class PhoneCredentialCreator implements Parcelable.Creator<PhoneCredential> {
    @Override
    public final PhoneCredential createFromParcel(Parcel parcel) {
        int validate = AdLog.readHeader(parcel);
        String verificationId = null;
        String smsCode = null;
        String sessionInfo = null;
        String temporaryProof = null;
        String enrollmentId = null;
        // Fields absent from the parcel keep these defaults, null strings and false flags, and
        // still pass through the constructor's check.
        boolean proofFlag = false;
        boolean enrollmentFlag = false;
        while (parcel.dataPosition() < validate) {
            int header = parcel.readInt();
            // the lower 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    verificationId = AdLog.readString(parcel, header);
                    break;
                case 2:
                    smsCode = AdLog.readString(parcel, header);
                    break;
                case 3:
                    proofFlag = AdLog.readBoolean(parcel, header);
                    break;
                case 4:
                    sessionInfo = AdLog.readString(parcel, header);
                    break;
                case 5:
                    enrollmentFlag = AdLog.readBoolean(parcel, header);
                    break;
                case 6:
                    temporaryProof = AdLog.readString(parcel, header);
                    break;
                case 7:
                    enrollmentId = AdLog.readString(parcel, header);
                    break;
                default:
                    AdLog.skipField(parcel, header);
                    break;
            }
        }
        AdLog.checkHeaderEnd(parcel, validate);
        // Argument order must match the constructor: the two flags sit third and fifth, between
        // the strings.
        return new PhoneCredential(verificationId, smsCode, proofFlag, sessionInfo, enrollmentFlag,
                temporaryProof, enrollmentId);
    }

    @Override
    public final PhoneCredential[] newArray(int i) {
        return new PhoneCredential[i];
    }
}
