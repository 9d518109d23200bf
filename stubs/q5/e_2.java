// Stand-in for Google Play services' GoogleApiAvailability: d = the instance; d(context, min) is 0
// when Play services is installed at min or later, 2 when it is older and 1 when it is missing.
package q5;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class e_2 {
    public static final e_2 d = new e_2();

    public int d(Context context, int minVersion) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.getLongVersionCode() < minVersion ? 2 : 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
