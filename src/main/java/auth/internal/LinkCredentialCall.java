/*
 * Makes the credential-link remote call for LinkCredentialOperation, sending two credential fields
 * and the user's T() value.
 */
package auth.internal;

public final class LinkCredentialCall implements s5.j_2 {
    public LinkCredentialCall(LinkCredentialOperation linkCredentialOperation) {
        this.owner = linkCredentialOperation;
    }

    @Override
    public final void a(Object client, Object taskSource) {
        LinkCredentialOperation linkCredentialOperation = this.owner;
        ServiceProvider serviceProvider = (ServiceProvider) client;
        m6.i_2 completionSource = (m6.i_2) taskSource;
        linkCredentialOperation.callback = new OperationCallbackWrapper<>(linkCredentialOperation, completionSource);
        if (linkCredentialOperation.useDeprecatedApi) {
            // The deprecated form sends the credential's b, its c and the user's T() value as
            // three separate strings. The other branch packs the same three values, in the same
            // order, into an f6.c0_2 request.
            serviceProvider.getService().linkWithEmailPassword(linkCredentialOperation.credential.b, linkCredentialOperation.credential.c, linkCredentialOperation.user.T(), linkCredentialOperation.callbacks);
        } else {
            serviceProvider.getService().linkWithRequest(new f6.c0_2(linkCredentialOperation.credential.b, linkCredentialOperation.credential.c, linkCredentialOperation.user.T()), linkCredentialOperation.callbacks);
        }
    }

    public final LinkCredentialOperation owner;
}
