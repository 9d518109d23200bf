/*
 * Tests AuthLoaderTask: which clients it builds, that the module probe result is kept in
 * ModuleState for the rest of the process, and how createRequest turns an account record into a
 * user. ModuleState is static, so each test first sets its fields back to -1 to behave like a new
 * process.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import auth.internal.AuthLoaderTask;
import auth.internal.AuthOptions;
import auth.internal.LoadedClients;
import auth.internal.ModuleState;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: the loader probes the module once per process and builds the clients it finds. */
@RunWith(RobolectricTestRunner.class)
public class AuthLoaderTaskTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshProcess() {
        // Without this reset, a probe result from an earlier test in the same JVM would carry over
        // into the next one.
        ModuleState.loadResult = -1;
        ModuleState.dynamiteVersion = -1;
    }

    static void installPlayServices(Application app, long version) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.setLongVersionCode(version);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void loadBuildsLocalAndRemoteClients() throws Exception {
        // The load result should echo this installed version code.
        installPlayServices(app, 12451009);
        AuthOptions options = new AuthOptions("api-key");
        AuthLoaderTask task = new AuthLoaderTask(app, options);
        LoadedClients<AuthOptions> loaded = task.future.get();
        // startLoad() returns the same future, so a single task never loads twice.
        assertSame(task.future, task.startLoad());
        assertEquals(12451009, loaded.moduleInfo.loadResult);
        assertEquals(3, loaded.moduleInfo.dynamiteVersion);
        assertFalse(loaded.remoteClient.c.local);
        assertTrue(loaded.localClient.c.local);
        assertEquals("api-key", loaded.localClient.c.apiKey);
        // The local client's options are local while the caller's object stays non-local, so the
        // task never marks the options it was given.
        assertFalse(options.local);
    }

    @Test
    public void probeRunsOncePerProcess() throws Exception {
        // Play services missing: only the bundled module's client is built
        LoadedClients<AuthOptions> first = new AuthLoaderTask(app, new AuthOptions("k")).future.get();
        assertNull(first.remoteClient);
        assertNotNull(first.localClient);
        // Installing Play services after the first load changes nothing: the second load reuses
        // the stored probe, giving loadResult 0 and still no remote client.
        installPlayServices(app, 12451009);
        LoadedClients<AuthOptions> second = new AuthLoaderTask(app, new AuthOptions("k")).future.get();
        assertNull(second.remoteClient);
        assertEquals(0, second.moduleInfo.loadResult);
    }

    @Test
    public void createRequestBuildsTheUser() {
        f6.y0_2 accountInfo = new f6.y0_2();
        accountInfo.b = "uid-1";
        accountInfo.g.b = Arrays.asList(new f6.f1_2("g-1", "google.com"));
        // j=100 and k=200 come out swapped in user.j, with k in a and j in b.
        accountInfo.j = 100L;
        accountInfo.k = 200L;
        accountInfo.l = "tenant";
        accountInfo.m = true;
        accountInfo.n = List.of("phone");
        a8.a0_2 user = AuthLoaderTask.createRequest(r7.d_2.c(), accountInfo);
        // The first entry has b "firebase", and the account's own entries follow it, so
        // "google.com" with id "g-1" comes second.
        assertEquals("firebase", user.c.get(0).b);
        assertEquals("google.com", user.c.get(1).b);
        assertEquals("g-1", user.c.get(1).a);
        assertEquals(200L, user.j.a);
        assertEquals(100L, user.j.b);
        assertEquals("tenant", user.k);
        assertTrue(user.l);
        assertEquals(List.of("phone"), user.m);
        // A null account is rejected with a NullPointerException.
        assertThrows(NullPointerException.class, () -> AuthLoaderTask.createRequest(r7.d_2.c(), null));
    }
}
