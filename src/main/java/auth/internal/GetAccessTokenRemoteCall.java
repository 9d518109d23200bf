/*
 * Runs the token refresh against a connected service, choosing between the deprecated string call
 * and the request-object call.
 */
package auth.internal;

public final class GetAccessTokenRemoteCall implements s5.j_2 {
    public GetAccessTokenRemoteCall(GetAccessTokenOperation getAccessTokenOperation) {
        this.owner = getAccessTokenOperation;
    }

    @Override
    public final void a(Object client, Object taskSource) {
        GetAccessTokenOperation getAccessTokenOperation = this.owner;
        ServiceProvider serviceProvider = (ServiceProvider) client;
        m6.i_2 completionSource = (m6.i_2) taskSource;
        // The wrapper around the task source is stored before the remote call. Results come back
        // through the operation's callbacks, and execute then needs this callback in place.
        getAccessTokenOperation.callback = new OperationCallbackWrapper<>(getAccessTokenOperation, completionSource);
        if (getAccessTokenOperation.useDeprecatedApi) {
            serviceProvider.getService().getAccessTokenRemote(getAccessTokenOperation.refreshRequest.b, getAccessTokenOperation.callbacks);
        } else {
            serviceProvider.getService().getAccessTokenWithRefresh(getAccessTokenOperation.refreshRequest, getAccessTokenOperation.callbacks);
        }
    }

    public final GetAccessTokenOperation owner;
}
