/*
 * Makes the email-link remote call, first stamping the operation's credential with the current
 * user's T() value and setting its f flag.
 */
package auth.internal;

public final class LinkEmailCall implements s5.j_2 {
    public LinkEmailCall(LinkEmailOperation linkEmailOperation) {
        this.owner = linkEmailOperation;
    }

    @Override
    public final void a(Object client, Object taskSource) {
        LinkEmailOperation linkEmailOperation = this.owner;
        ServiceProvider serviceProvider = (ServiceProvider) client;
        m6.i_2 completionSource = (m6.i_2) taskSource;
        linkEmailOperation.callback = new OperationCallbackWrapper<>(linkEmailOperation, completionSource);
        x7.b credential = linkEmailOperation.emailCredential;
        x7.m_2 user = linkEmailOperation.user;
        // These writes change the operation's own credential object, so they remain if the call
        // runs again.
        credential.e = user.T();
        credential.f = true;
        f6.m0_2 request = new f6.m0_2(credential);
        if (linkEmailOperation.useDeprecatedApi) {
            // The deprecated path sends only request.b, while the other path sends the whole
            // request.
            serviceProvider.getService().linkWithEmailCredential(request.b, linkEmailOperation.callbacks);
        } else {
            serviceProvider.getService().linkWithEmailRequest(request, linkEmailOperation.callbacks);
        }
    }

    public final LinkEmailOperation owner;
}
