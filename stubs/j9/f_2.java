// Stand-in for Firebase Remote Config's ConfigContainer: c holds the config values by key.
package j9;

import java.util.Map;

public class f_2 {

    public final Map<String, String> c;

    public f_2(Map<String, String> values) {
        this.c = values;
    }
}
