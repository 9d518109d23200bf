// Stand-in for Firebase Auth's conversion helpers: m0 turns a credential into the federated
// request for a tenant, n0 copies the second-factor entries (null stays null).
package n6;

import java.util.ArrayList;
import java.util.List;

public final class a {
    private a() {
    }

    public static f6.l1_2 m0(x7.a credential, String tenantId) {
        return new f6.l1_2(credential.a(), tenantId);
    }

    public static List<String> n0(List<String> entries) {
        return entries == null ? null : new ArrayList<>(entries);
    }
}
