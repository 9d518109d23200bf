// Stand-in for Firebase Remote Config's ConfigFetchHandler: c = its executor, e = the fetched
// configs cache, g = the settings, i = the default minimum fetch interval (12 hours). a() fetches
// the key/value config over HTTP from System.getProperty("remoteconfig.url") + "remoteconfig".
package j9;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public class k_2 {

    public static final long i = 12 * 60 * 60;

    public final Executor c;
    public final e_2 e;
    public final m_2 g;

    public k_2(Executor executor, e_2 fetchedCache, m_2 settings) {
        this.c = executor;
        this.e = fetchedCache;
        this.g = settings;
    }

    /** Fetches the config values from the server; fails when no server address is set. */
    f_2 a() throws Exception {
        String base = System.getProperty("remoteconfig.url");
        if (base == null) {
            throw new IOException("remoteconfig.url is not set");
        }
        // The property must end with a path separator, since "remoteconfig" is appended directly;
        // the library instead posts a request body describing the app to Firebase's server.
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "remoteconfig").openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != 200) {
                throw new IOException("Remote Config fetch failed: HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Every top-level key becomes a config value, while the library's response keeps
                // the values under an entries object.
                values.put(key, json.getString(key));
            }
            return new f_2(values);
        } finally {
            connection.disconnect();
        }
    }
}
