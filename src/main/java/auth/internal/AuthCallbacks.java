package auth.internal;

import android.os.IInterface;

/**
 * The callbacks the sign-in service answers through; every call sends them last, as a binder.
 */
public interface AuthCallbacks extends IInterface {
}
