// Stand-in for Google Play services' DynamiteModule: a = the version of a module bundled with the
// app (its descriptor class's MODULE_VERSION, 0 when not bundled), b = the version of a module
// served by Play services (the installed Play services version, 0 when it is missing).
package com.google.android.gms.dynamite;

import android.content.Context;
import android.content.pm.PackageManager;

public final class DynamiteModule {
    private DynamiteModule() {
    }

    public static int a(Context context, String moduleId) {
        try {
            Class<?> descriptor = Class.forName("com.google.android.gms.dynamite.descriptors."
                    + moduleId + ".ModuleDescriptor", false, context.getClassLoader());
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * The module id is ignored: Play services' own version code stands in for every module's
     * remote version.
     */
    public static int b(Context context, String moduleId) {
        try {
            return (int) context.getPackageManager()
                    .getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
