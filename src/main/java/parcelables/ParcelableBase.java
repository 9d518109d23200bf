/*
 * Fixes describeContents() for every subclass, each of which still writes its own fields.
 */
package parcelables;

import android.os.Parcelable;

/**
 * Base of the project's parcelables: none of them carries file descriptors.
 */
public abstract class ParcelableBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
