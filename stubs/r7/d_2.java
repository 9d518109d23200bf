// Stand-in for Firebase App's FirebaseApp (the default app), with the members its callers use:
// c() = getInstance(), a() = the not-deleted check, d = the component container.
package r7;

import android.content.Context;

public class d_2 {

    private static d_2 instance;

    private final Context context;
    public final k_2 d;

    private d_2(Context context) {
        this.context = context;
        this.d = new k_2(context);
    }

    /** The default app of this process, made for the running application. */
    public static synchronized d_2 c() {
        Context application;
        try {
            application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        if (instance == null || instance.context != application) {
            instance = new d_2(application);
        }
        return instance;
    }

    /** The app is never deleted here, so the check always passes. */
    public void a() {
    }
}
