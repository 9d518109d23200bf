/*
 * Exercises four parts of the auth library in sequence and prints what each returns instead of
 * asserting: a credential round trip through a Parcel, one call through AuthServiceProxy into an
 * in-process SignInService that records each transaction, a token request built by
 * GetAccessTokenOperation on a connected client and then executed, and a full AuthLoaderTask load
 * after a Play services package is installed. Steps 2 and 3 share one SignInService, so step 3
 * reads the second recorded transaction because step 2 made the first.
 */
package auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Parcel;
import auth.internal.AuthApi;
import auth.internal.AuthCallbacksStub;
import auth.internal.AuthLoaderTask;
import auth.internal.AuthOptions;
import auth.internal.AuthServiceProxy;
import auth.internal.GetAccessTokenOperation;
import auth.internal.LoadedClients;
import auth.internal.ServiceProvider;
import com.google.firebase.auth.api.internal.SignInService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the auth library's four jobs on its own input and prints what came back:
 * mvn -q test -Dtest=AuthExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AuthExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        // 1. A credential written as a SafeParcel and read back by its creator.
        PhoneCredential written = new PhoneCredential("verification-7", "123456", false, null, false, null, null);
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // Rewinds to the start, since reading would otherwise continue from where writing stopped.
        parcel.setDataPosition(0);
        PhoneCredential read = PhoneCredential.CREATOR.createFromParcel(parcel);
        System.out.println("1. wrote " + written.verificationId + "/" + written.smsCode + " (" + parcel.dataSize()
                + " bytes), read back " + read.verificationId + "/" + read.smsCode);

        // 2. One call through the service proxy, as the stand-in sign-in service received it.
        SignInService service = new SignInService();
        new AuthServiceProxy(service).signInWithEmail("ada@example.com", "secret", new AuthCallbacksStub() { });
        // received keeps transactions in arrival order, and the arguments are read back in the
        // order they were written: two strings, then the callback binder.
        SignInService.Received got = service.received.get(0);
        System.out.println("2. transaction " + got.code + " with " + got.arguments.readString() + ", "
                + got.arguments.readString() + ", callbacks " + got.arguments.readStrongBinder().getInterfaceDescriptor());

        // 3. getAccessToken run on a connected client; the service's answer is then executed.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.google.android.gms", "SignInService"), service);
        ServiceProvider client = AuthApi.apiBuilder.a(app, new AuthOptions("example-key"));
        client.a();
        // Idling runs any queued bind and connection callbacks on the main thread before the call
        // is made.
        shadowOf(Looper.getMainLooper()).idle();
        GetAccessTokenOperation op = new GetAccessTokenOperation("refresh-ada");
        op.tokenListener = (token, user) -> System.out.println("3. token listener told " + token.b + " / " + token.c);
        m6.i_2<x7.n_2> source = new m6.i_2<>();
        // Sending the call records a second transaction on the same service.
        op.buildCall().b(client, source);
        SignInService.Received sent = service.received.get(1);
        // A leading int comes before the string in this transaction and is skipped to reach it.
        sent.arguments.readInt();
        System.out.println("3. sent transaction " + sent.code + " with " + sent.arguments.readString());
        // The reply token is set by hand before execute(), which then completes source with the
        // access token printed below.
        op.token = new f6.b1_2(null, "access-ada");
        op.execute();
        System.out.println("3. delivered access token " + source.a().getResult().a);

        // 4. The client load, on a device with Play services and the bundled auth module.
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.setLongVersionCode(12451000);
        shadowOf(app.getPackageManager()).installPackage(playServices);
        // future.get() blocks until the loader has finished.
        LoadedClients<AuthOptions> loaded = new AuthLoaderTask(app, new AuthOptions("example-key")).future.get();
        System.out.println("4. loaded: remote client " + loaded.remoteClient.b.a + " local=" + loaded.remoteClient.c.local
                + "; local client " + loaded.localClient.b.a + " local=" + loaded.localClient.c.local
                + "; module load result " + loaded.moduleInfo.loadResult
                + ", local module version " + loaded.moduleInfo.dynamiteVersion);
    }
}
