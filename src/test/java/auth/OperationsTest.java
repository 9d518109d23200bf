/*
 * Checks the two ways an operation reaches the service, and how execute() delivers the result.
 * Before each test, a ServiceProvider is built and bound to a SignInService that Robolectric hands
 * out for the bind, and SignInService records every transaction it receives. Each test builds the
 * operation's call, runs it against the bound client, and reads the recorded code and arguments.
 * It then sets the token the service would have returned and calls execute(), checking what
 * reaches the task source and the token listener. The told list records each listener call, so a
 * test can check the listener fired once, with the expected values.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.os.Parcel;
import auth.internal.AuthApi;
import auth.internal.AuthLoaderTask;
import auth.internal.AuthOptions;
import auth.internal.GetAccessTokenOperation;
import auth.internal.LinkEmailOperation;
import auth.internal.ServiceProvider;
import com.google.firebase.auth.api.internal.SignInService;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: an operation's call runs on a connected client, and execute() delivers its result. */
@RunWith(RobolectricTestRunner.class)
public class OperationsTest {
    private final SignInService service = new SignInService();
    private final List<String> told = new ArrayList<>();
    private ServiceProvider client;

    @Before
    public void connect() {
        Application app = RuntimeEnvironment.getApplication();
        // The device's part: Play services answers the bind with its sign-in service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "SignInService"), service);
        client = AuthApi.apiBuilder.a(app, new AuthOptions("api-key"));
        client.a();
        // The service binding's callbacks are posted to the main looper, and running that looper
        // here delivers them before any test calls through the client.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void getAccessTokenGoesTheNewerPathAndDelivers() {
        GetAccessTokenOperation op = new GetAccessTokenOperation("refresh-1");
        // The listener joins its two token values with a slash and records them in told.
        op.tokenListener = (token, user) -> told.add(token.b + "/" + token.c);
        s5.l_2<ServiceProvider, x7.n_2> call = op.buildCall();
        // The newer path puts f6.r0_2.b first in the call's c array, while the deprecated path
        // below leaves c null.
        assertSame(f6.r0_2.b, call.c[0]);
        m6.i_2<x7.n_2> source = new m6.i_2<>();
        call.b(client, source);

        // Code 101 marks this path. Its arguments are read in the order they were written: an int,
        // then the refresh token.
        assertEquals(101, service.received.get(0).code);
        Parcel args = service.received.get(0).arguments;
        assertEquals(1, args.readInt());
        assertEquals("refresh-1", args.readString());
        // the service answers with a token whose refresh part is empty
        op.token = new f6.b1_2("", "access-1");
        op.execute();
        assertEquals("access-1", source.a().getResult().a);
        assertEquals(List.of("refresh-1/access-1"), told);
        assertTrue(op.resultDelivered);
    }

    @Test
    public void linkEmailGoesTheDeprecatedPath() {
        f6.y0_2 accountInfo = new f6.y0_2();
        accountInfo.b = "uid-1";
        x7.b credential = new x7.b("a@example.com", "pw");
        LinkEmailOperation op = new LinkEmailOperation(credential);
        // With useDeprecatedApi set, the call goes out as code 29 and carries email, password and
        // uid as separate strings.
        op.useDeprecatedApi = true;
        op.app = r7.d_2.c();
        // The uid "uid-1" reaches the transaction through op.user, which createRequest builds from
        // accountInfo.
        op.user = AuthLoaderTask.createRequest(op.app, accountInfo);
        op.tokenListener = (token, user) -> told.add(token.c + "/" + user.T());
        s5.l_2<ServiceProvider, Object> call = op.buildCall();
        assertNull(call.c);
        m6.i_2<Object> source = new m6.i_2<>();
        call.b(client, source);

        assertEquals(29, service.received.get(0).code);
        Parcel args = service.received.get(0).arguments;
        assertEquals(1, args.readInt());
        assertEquals("a@example.com", args.readString());
        assertEquals("pw", args.readString());
        assertEquals("uid-1", args.readString());
        assertEquals(1, args.readInt());
        // The token and accountInfo are set only after the call has been sent, just before
        // execute(), which builds the result from them. The result's user reports "uid-1", and the
        // listener records "access-2/uid-1".
        op.token = new f6.b1_2("refresh-2", "access-2");
        op.accountInfo = accountInfo;
        op.execute();
        assertEquals("uid-1", ((a8.u_2) source.a().getResult()).a.T());
        assertEquals(List.of("access-2/uid-1"), told);
    }
}
