// Stand-in for Firebase's component container (ComponentRuntime) that FirebaseApp holds:
// a(type) = get(type), making each component once.
package r7;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class k_2 {

    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    k_2(Context context) {
        this.context = context;
    }

    public synchronized <T> T a(Class<T> type) {
        Object component = components.get(type);
        if (component == null && type == i9.l_2.class) {
            component = new i9.l_2(context);
            components.put(type, component);
        }
        return type.cast(component);
    }
}
