/*
 * Immutable result of one client load, handed out through the future from LoaderTask.startLoad();
 * the fields are never reassigned, though the objects they point to are shared by reference.
 */
package auth.internal;

/**
 * What a load found: the client for Play services, the client for the bundled module (either may
 * be null) and the probe result they were built from.
 */
public final class LoadedClients<O> {
    public final r5.c_2<O> remoteClient;
    public final r5.c_2<O> localClient;
    public final ModuleInfo moduleInfo;

    public LoadedClients(r5.c_2<O> remoteClient, r5.c_2<O> localClient, ModuleInfo moduleInfo) {
        this.remoteClient = remoteClient;
        this.localClient = localClient;
        this.moduleInfo = moduleInfo;
    }
}
