/*
 * Makes the phone-link remote call, passing the user's T() value and the phone credential.
 */
package auth.internal;

public final class LinkPhoneCall implements s5.j_2 {
    public LinkPhoneCall(LinkPhoneOperation linkPhoneOperation) {
        this.owner = linkPhoneOperation;
    }

    @Override
    public final void a(Object client, Object taskSource) {
        LinkPhoneOperation linkPhoneOperation = this.owner;
        ServiceProvider serviceProvider = (ServiceProvider) client;
        m6.i_2 completionSource = (m6.i_2) taskSource;
        // The callback wrapper must exist before the remote call so that a result arriving through
        // the callbacks can complete the task.
        linkPhoneOperation.callback = new OperationCallbackWrapper<>(linkPhoneOperation, completionSource);
        // With useDeprecatedApi the two values go as separate arguments. Otherwise they are
        // wrapped, in the same order, in an f6.f0_2 request.
        if (linkPhoneOperation.useDeprecatedApi) {
            serviceProvider.getService().linkWithPhoneCredential(linkPhoneOperation.user.T(), linkPhoneOperation.phoneCredential, linkPhoneOperation.callbacks);
        } else {
            serviceProvider.getService().linkPhoneRequest(new f6.f0_2(linkPhoneOperation.user.T(), linkPhoneOperation.phoneCredential), linkPhoneOperation.callbacks);
        }
    }

    public final LinkPhoneOperation owner;
}
