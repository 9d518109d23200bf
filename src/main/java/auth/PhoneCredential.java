/*
 * Holds a phone sign-in credential and checks at construction that at least one complete
 * combination of its values is present. Its seven fields are written to a Parcel under ids 1 to 7.
 * PhoneCredentialCreator reads the same ids and rebuilds the object through this constructor, so
 * both a parcel round trip and clone re-run the check.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import safeparcel.AdLog;

public class PhoneCredential extends CredentialBase implements Cloneable {

    public String verificationId;
    public String smsCode;
    public boolean proofFlag;
    public String sessionInfo;
    public boolean enrollmentFlag;
    public String temporaryProof;
    public String enrollmentId;


    public PhoneCredential(
            String verificationId,
            String smsCode,
            boolean proofFlag,
            String sessionInfo,
            boolean enrollmentFlag,
            String temporaryProof,
            String enrollmentId) {
        // Passes when proofFlag is set with a non-empty sessionInfo and an empty enrollmentId. The
        // next check mirrors it, with sessionInfo empty and enrollmentId set. enrollmentFlag is
        // part of no check.
        boolean enrollmentFlagCheck = proofFlag && !TextUtils.isEmpty(sessionInfo)
                && TextUtils.isEmpty(enrollmentId);
        boolean enrollmentFlagCheck2 = proofFlag && TextUtils.isEmpty(sessionInfo)
                && !TextUtils.isEmpty(enrollmentId);
        boolean normalVerification = !TextUtils.isEmpty(verificationId)
                && !TextUtils.isEmpty(smsCode);
        boolean reauthVerification = !TextUtils.isEmpty(sessionInfo)
                && !TextUtils.isEmpty(temporaryProof);
        // For example, verificationId "v" with an empty smsCode, proofFlag false and null
        // sessionInfo makes all four conditions false.
        w4.e_2.f(
                enrollmentFlagCheck
                        || enrollmentFlagCheck2
                        || normalVerification
                        || reauthVerification,
                "Cannot create PhoneAuthCredential without either verificationProof, sessionInfo,"
                        + " temporary proof, or enrollment ID.");
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.proofFlag = proofFlag;
        this.sessionInfo = sessionInfo;
        this.enrollmentFlag = enrollmentFlag;
        this.temporaryProof = temporaryProof;
        this.enrollmentId = enrollmentId;
    }

    @Override
    public Object clone() {
        return new PhoneCredential(
                verificationId,
                smsCode,
                proofFlag,
                sessionInfo,
                enrollmentFlag,
                temporaryProof,
                enrollmentId);
    }

    public static final Parcelable.Creator<PhoneCredential> CREATOR =
            new PhoneCredentialCreator();
    @Override
    public void writeToParcel(Parcel out, int flags) {
        int dest = AdLog.startWrite(out, 20293);
        AdLog.writeString(out, 1, this.verificationId, false);
        AdLog.writeString(out, 2, this.smsCode, false);

        // Booleans get an explicit header for their id and are written as int 1 or 0;
        // PhoneCredentialCreator reads ids 3 and 5 with readBoolean.
        AdLog.writeFieldHeader(out, 3, 4);
        out.writeInt(this.proofFlag ? 1 : 0);

        AdLog.writeString(out, 4, this.sessionInfo, false);

        AdLog.writeFieldHeader(out, 5, 4);
        out.writeInt(this.enrollmentFlag ? 1 : 0);

        AdLog.writeString(out, 6, this.temporaryProof, false);
        AdLog.writeString(out, 7, this.enrollmentId, false);
        AdLog.finishWrite(out, dest);
    }
}
