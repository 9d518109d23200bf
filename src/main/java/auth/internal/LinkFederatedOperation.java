/*
 * Links a federated credential to the signed-in user. The credential is converted once in the
 * constructor, and execute builds the user result the same way the other link operations do.
 */
package auth.internal;

import f6.l1_2;

public final class LinkFederatedOperation extends BaseOperation<Object, a8.c_2> {
    public LinkFederatedOperation(x7.a credential) {
        super(2);
        w4.e_2.m(credential, "credential cannot be null");
        // The operation keeps the converted form rather than the given credential, and the null
        // check above runs before the conversion.
        this.federatedCredential = n6.a.m0(credential, null);
    }

    @Override
    public final s5.l_2<ServiceProvider, Object> buildCall() {
        s5.l_2.a builder = s5.l_2.a();
        builder.b = false;
        builder.c = this.useDeprecatedApi || this.skipFeatureCheck ? null : new q5.d_2[]{f6.r0_2.b};
        builder.a = new LinkFederatedCall(this);
        return builder.a();
    }

    @Override
    public final String getMethodName() {
        return "linkFederatedCredential";
    }

    @Override
    public final void execute() {
        a8.a0_2 createRequest = AuthLoaderTask.createRequest(this.app, this.accountInfo);
        this.tokenListener.b(this.token, createRequest);
        a8.u_2 result = new a8.u_2(createRequest);
        this.resultDelivered = true;
        this.callback.setResult(result, null);
    }

    public final l1_2 federatedCredential;
}
