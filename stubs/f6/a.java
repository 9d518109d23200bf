// Stand-in for Google Play services' base binder stub that the project's callbacks stub extends:
// a Binder that is its own interface under the descriptor it is given.
package f6;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class a extends Binder implements IInterface {
    public a(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
