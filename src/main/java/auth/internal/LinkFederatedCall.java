/*
 * Runs the federated link request against a connected client. It first makes the operation's
 * callback around the task source, then calls the older or newer service method chosen by
 * useDeprecatedApi, passing the operation's callbacks for the reply.
 */
package auth.internal;

/**
 * Binder step for linking a federated credential.
 */
public final class LinkFederatedCall implements s5.j_2 {
    public LinkFederatedCall(LinkFederatedOperation linkFederatedOperation) {
        this.owner = linkFederatedOperation;
    }

    @Override
    public final void a(Object client, Object taskSource) {
        LinkFederatedOperation linkFederatedOperation = this.owner;
        // The casts require a ServiceProvider client and an m6.i_2 task source; anything else
        // throws ClassCastException.
        ServiceProvider serviceProvider = (ServiceProvider) client;
        m6.i_2 completionSource = (m6.i_2) taskSource;
        // The callback is set before the call so the reply can complete the task.
        linkFederatedOperation.callback = new OperationCallbackWrapper<>(linkFederatedOperation, completionSource);
        if (linkFederatedOperation.useDeprecatedApi) {
            // Both paths send user.T() with the converted credential; the newer path wraps them in
            // one request.
            serviceProvider.getService().linkWithFederatedCredential(linkFederatedOperation.user.T(), linkFederatedOperation.federatedCredential, linkFederatedOperation.callbacks);
        } else {
            // Requires the client to be connected, since the result of getService() is used
            // directly.
            serviceProvider.getService().linkWithFederatedRequest(new f6.d0_2(linkFederatedOperation.user.T(), linkFederatedOperation.federatedCredential), linkFederatedOperation.callbacks);
        }
    }

    public final LinkFederatedOperation owner;
}
