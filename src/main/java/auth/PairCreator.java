/*
 * Reads two optional string fields, ids 1 and 2, from a Parcel into a PairPayload. Other ids are
 * skipped, and either value stays null when absent.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AdLog;

/**
 * Parcelable creator for {@link PairPayload}.
 */
public final class PairCreator implements Parcelable.Creator<PairPayload> {
  @Override
  public final PairPayload createFromParcel(Parcel parcel) {
    int validate = AdLog.readHeader(parcel);
    String first = null;
    String second = null;
    while (parcel.dataPosition() < validate) {
      int header = parcel.readInt();
      // the lower 16 bits of the header hold the field id
      int fieldId = 0xffff & header;
      if (fieldId == 1) {
        first = AdLog.readString(parcel, header);
      } else if (fieldId != 2) {
        AdLog.skipField(parcel, header);
      } else {
        second = AdLog.readString(parcel, header);
      }
    }
    // The check uses the same end position that bounded the loop.
    AdLog.checkHeaderEnd(parcel, validate);
    return new PairPayload(first, second);
  }

  @Override
  public final PairPayload[] newArray(int i) {
    return new PairPayload[i];
  }
}
