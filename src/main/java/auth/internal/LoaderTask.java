/*
 * Subclasses start the load and return a future that yields the LoadedClients.
 */
package auth.internal;

import java.util.concurrent.Future;

/**
 * Loads the API clients for options of type O in the background.
 */
public abstract class LoaderTask<O> {
    public abstract Future<LoadedClients<O>> startLoad();
}
