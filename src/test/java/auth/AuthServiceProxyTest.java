/*
 * Checks that AuthServiceProxy turns each call into exactly one binder transaction on the object
 * it wraps. The first test sends one call to a SignInService, whose received list holds each
 * transaction's code and argument parcel, and reads the arguments back. The second answers every
 * transaction with an exception written into the reply and expects the proxy to throw that same
 * exception to the caller.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Binder;
import android.os.Parcel;
import auth.internal.AuthCallbacks;
import auth.internal.AuthCallbacksStub;
import auth.internal.AuthServiceProxy;
import com.google.firebase.auth.api.internal.SignInService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: each call is one synchronous binder transaction. */
@RunWith(RobolectricTestRunner.class)
public class AuthServiceProxyTest {

    @Test
    public void callIsSentAsOneTransaction() throws Exception {
        SignInService service = new SignInService();
        // An empty anonymous subclass is enough here, because only its binder's interface
        // descriptor is checked at the end.
        AuthCallbacks callbacks = new AuthCallbacksStub() { };
        new AuthServiceProxy(service).linkWithEmailPassword("a@example.com", "pw", "uid-1", callbacks);
        assertEquals(1, service.received.size());
        assertEquals(11, service.received.get(0).code);
        // The parcel must be read in the order the proxy wrote it: email, password, uid, then the
        // callbacks binder. Reading a value out of turn would shift every value after it.
        Parcel args = service.received.get(0).arguments;
        assertEquals("a@example.com", args.readString());
        assertEquals("pw", args.readString());
        assertEquals("uid-1", args.readString());
        assertEquals("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks",
                args.readStrongBinder().getInterfaceDescriptor());
    }

    @Test
    public void exceptionInTheReplyIsRethrown() {
        Binder failing = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The message includes the transaction code, so the assertion below also shows
                // which code getAccessTokenRemote sent: code 1 gives "service refused 1".
                reply.writeException(new IllegalStateException("service refused " + code));
                return true;
            }
        };
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> new AuthServiceProxy(failing).getAccessTokenRemote("refresh", null));
        assertEquals("service refused 1", e.getMessage());
    }
}
