/*
 * Checks that credentials written to a Parcel come back with the same values through their
 * CREATOR. It also checks that a reader skips field ids it does not know, that the PhoneCredential
 * constructor rejects some argument sets, and that clone makes a separate instance. roundTrip is
 * the shared helper: one object is written, the parcel is rewound, and the creator reads it back.
 * The unknown-id test builds its parcel by hand with AdLog, so it can put in ids that no
 * credential writes.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import safeparcel.AdLog;

/** Job 1: credentials write themselves as SafeParcels and their creators read them back. */
@RunWith(RobolectricTestRunner.class)
public class CredentialsTest {

    /**
     * Writes with flags 0, reads with the given creator, and recycles the parcel so it goes back
     * to the pool; the returned object is the only thing kept.
     */
    static <T> T roundTrip(Parcelable written, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Without rewinding, the position would stay at the end of the written data and the
        // creator would find nothing to read.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void credentialsReadBackWhatTheyWrote() {
        PhoneCredential phone = roundTrip(
                new PhoneCredential(null, null, true, "session", true, "proof", null),
                PhoneCredential.CREATOR);
        // The null first argument checks that a null string comes back as null and not as an empty
        // string.
        assertNull(phone.verificationId);
        assertTrue(phone.proofFlag);
        assertEquals("session", phone.sessionInfo);
        assertTrue(phone.enrollmentFlag);
        assertEquals("proof", phone.temporaryProof);
        ExtendedCredential extended = roundTrip(
                new ExtendedCredential("uid", "name", 1234567890123L, "+15550100"),
                ExtendedCredential.CREATOR);
        assertEquals("name", extended.secondString);
        assertEquals(1234567890123L, extended.longValue);
        assertEquals("+15550100", extended.thirdString);
        EmailPasswordCredential email = roundTrip(
                new EmailPasswordCredential("a@example.com", "pw"), EmailPasswordCredential.CREATOR);
        assertEquals("a@example.com", email.email);
        assertEquals("pw", email.password);
    }

    @Test
    public void unknownFieldIdsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        // The value startWrite returns has to be passed to finishWrite after the last field, which
        // closes the object that the creator reads.
        int start = AdLog.startWrite(parcel, 20293);
        // Id 9 comes first and id 7 comes after id 2, so the reader must skip unknown fields both
        // before and after the one it keeps. first stays null because none of the written ids sets
        // it.
        AdLog.writeString(parcel, 9, "from a newer writer", false);
        AdLog.writeString(parcel, 2, "second", false);
        AdLog.writeLong(parcel, 7, 42L);
        AdLog.finishWrite(parcel, start);
        parcel.setDataPosition(0);
        PairPayload pair = PairPayload.CREATOR.createFromParcel(parcel);
        assertNull(pair.first);
        assertEquals("second", pair.second);
        // Position equal to size means the reader used up every byte, skipped fields included, so
        // anything written after this object would be read from the right place.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void phoneCredentialNeedsOneOfTheCombinations() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new PhoneCredential("id", null, false, "session", false, null, null));
        assertTrue(e.getMessage().startsWith("Cannot create PhoneAuthCredential"));
        // proofFlag with both sessionInfo and enrollmentId matches neither enrollment combination
        assertThrows(IllegalArgumentException.class,
                () -> new PhoneCredential(null, null, true, "session", false, null, "enrolled"));
        PhoneCredential original = new PhoneCredential(null, null, true, null, false, null, "enrolled");
        // clone returns Object, hence the cast. assertNotSame shows it is a new instance, and
        // enrollmentId and the false enrollmentFlag carry over.
        PhoneCredential copy = (PhoneCredential) original.clone();
        assertNotSame(original, copy);
        assertEquals("enrolled", copy.enrollmentId);
        assertFalse(copy.enrollmentFlag);
    }
}
