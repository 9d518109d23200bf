/*
 * Starts loading the auth clients in the background as soon as it is constructed. It also turns
 * stored account info into a user object, with one entry for the account itself plus one for each
 * entry listed in it.
 */
package auth.internal;

import android.content.Context;

import f6.f1_2;
import f6.y0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AuthLoaderTask extends LoaderTask<AuthOptions> {
    public final Context context;
    public final AuthOptions options;
    public final Future<LoadedClients<AuthOptions>> future;

    public AuthLoaderTask(Context context, AuthOptions options2) {
        this.context = context;
        this.options = options2;
        this.future = startLoad();
    }

    @Override
    public final Future<LoadedClients<AuthOptions>> startLoad() {
        // When called from the constructor, the field is still null, so a fresh load starts. Any
        // later call returns that same future instead of creating another executor.
        Future<LoadedClients<AuthOptions>> future2 = this.future;
        if (future2 != null) {
            return future2;
        }
        Context context2 = this.context;
        AuthOptions options2 = this.options;
        ModuleLoadCallable moduleLoadCallable = new ModuleLoadCallable(options2, context2);
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        // At most one thread, with an unbounded queue. Letting the core thread time out means it
        // exits after 60 idle seconds instead of staying alive.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        // The unconfigurable wrapper stops callers from reconfiguring the pool through a cast.
        Future<LoadedClients<AuthOptions>> submit = Executors.unconfigurableExecutorService(executor).submit(moduleLoadCallable);
        return submit;
    }

    public static a8.a0_2 createRequest(r7.d_2 app, y0_2 accountInfo) {
        if (app == null) {
            throw new NullPointerException("null reference");
        }
        if (accountInfo == null) {
            throw new NullPointerException("null reference");
        }
        // The account itself comes first, tagged with the fixed provider string, and each entry of
        // accountInfo.g.b follows in order, so two entries give a list of three.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new a8.w_2(accountInfo, "firebase"));
        List<f1_2> entries = accountInfo.g.b;
        if (entries != null && !entries.isEmpty()) {
            for (int i = 0; i < entries.size(); i++) {
                arrayList.add(new a8.w_2(entries.get(i)));
            }
        }
        a8.a0_2 user = new a8.a0_2(app, arrayList);
        user.j = new a8.b0_2(accountInfo.k, accountInfo.j);
        user.k = accountInfo.l;
        user.l = accountInfo.m;
        user.O(n6.a.n0(accountInfo.n));
        return user;
    }
}
