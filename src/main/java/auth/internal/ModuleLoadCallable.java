/*
 * Decides which auth clients to build, a local one and a remote one, from a module check whose
 * outcome is cached in ModuleState after it first runs. Each client gets its own copy of the
 * options.
 */
package auth.internal;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.Collections;
import java.util.concurrent.Callable;

public final class ModuleLoadCallable implements Callable {
    public ModuleLoadCallable(AuthOptions authOptions, Context context2) {
        this.options = authOptions;
        this.context = context2;
    }

    @Override
    public final Object call() {
        // If either field is still -1, the check has not run yet. Once both are set, later calls
        // reuse them.
        if (ModuleState.loadResult == -1 || ModuleState.dynamiteVersion == -1) {
            int localVersion = DynamiteModule.a(this.context, "com.google.firebase.auth");
            int result;
            // With no local module version, loadResult becomes 1 and dynamiteVersion 0, so below
            // only the remote client is built.
            if (localVersion == 0) {
                result = 1;
            } else {
                int availability = q5.e_2.d.d(this.context, 12451000);
                // An availability of 0 or 2 leads to the module query. Any other value gives 0,
                // and then no remote client is built.
                result = availability != 0 && availability != 2 ? 0 : DynamiteModule.b(this.context, "com.google.android.gms.firebase_auth");
            }
            ModuleState.loadResult = result;
            ModuleState.dynamiteVersion = localVersion;
        }
        r5.c_2<AuthOptions> localClient = ModuleState.dynamiteVersion != 0 ? createClient(true, this.context) : null;
        r5.c_2<AuthOptions> remoteClient = ModuleState.loadResult != 0 ? createClient(false, this.context) : null;
        ModuleInfo moduleInfo = new ModuleInfo(ModuleState.loadResult, ModuleState.dynamiteVersion, Collections.emptyMap());
        return new LoadedClients<>(remoteClient, localClient, moduleInfo);
    }

    public final r5.c_2<AuthOptions> createClient(boolean local, Context context2) {
        // Each client gets its own clone, so setting local for one changes neither the other
        // client nor the caller's options.
        AuthOptionsBase authOptions = (AuthOptions) this.options.clone();
        authOptions.local = local;
        return new AuthApiClient<>(context2, AuthApi.apiClient, authOptions, new r7.f_2());
    }

    public final AuthOptions options;
    public final Context context;
}
