/*
 * start() points the app's address properties at the local URL. It then reuses a server already
 * accepting on PORT, or launches BackendServer.java in a child java process and polls up to 200
 * times at 100 ms, about 20 s, before giving up.
 */
package testsupport;

import java.io.File;
import java.net.Socket;

/** Runs the backend stand-in (stubs/server) on this machine for the tests and the launcher. */
public final class Backend {

    public static final int PORT = 18080;
    public static final String URL = "http://127.0.0.1:" + PORT + "/";

    private Backend() {
    }

    /** Starts the server unless one already listens, and points the app's addresses at it. */
    public static synchronized void start() throws Exception {
        // Set before the check so they hold whichever way start returns.
        for (String key : new String[] {"api.token.url", "api.app.url", "api.client.url", "remoteconfig.url"}) {
            System.setProperty(key, URL);
        }
        if (listening()) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The relative path resolves against the working directory, so the tests must run from the
        // project root.
        Process server = new ProcessBuilder(java, "stubs/server/BackendServer.java", String.valueOf(PORT))
                .inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 200 && !listening(); i++) {
            Thread.sleep(100);
        }
        if (!listening()) {
            throw new IllegalStateException("backend stand-in did not start");
        }
    }

    /**
     * Any process accepting on the port counts.
     */
    private static boolean listening() {
        try (Socket socket = new Socket("127.0.0.1", PORT)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
