/*
 * Refreshes an access token from a refresh token and delivers the token result through the
 * operation's callback.
 */
package auth.internal;

import android.text.TextUtils;

import f6.b1_2;

public final class GetAccessTokenOperation extends BaseOperation<x7.n_2, a8.c_2> {
    public GetAccessTokenOperation(String str) {
        super(1);
        w4.e_2.j(str, "refresh token cannot be null");
        this.refreshRequest = new f6.a0_2(str);
    }

    @Override
    public final s5.l_2<ServiceProvider, x7.n_2> buildCall() {
        s5.l_2.a builder = s5.l_2.a();
        builder.b = false;
        // The feature array stays null when the deprecated path is used or the feature check is
        // skipped. Otherwise the call requires f6.r0_2.b.
        builder.c = this.useDeprecatedApi || this.skipFeatureCheck ? null : new q5.d_2[]{f6.r0_2.b};
        builder.a = new GetAccessTokenRemoteCall(this);
        return builder.a();
    }

    @Override
    public final String getMethodName() {
        return "getAccessToken";
    }

    @Override
    public final void execute() {
        // If the returned token's b field is empty, the refresh token that was sent is copied into
        // it, so the listener receives it filled in.
        if (TextUtils.isEmpty(this.token.b)) {
            b1_2 token = this.token;
            String refreshToken = this.refreshRequest.b;
            w4.e_2.k(refreshToken);
            token.b = refreshToken;
        }
        this.tokenListener.b(this.token, this.user);
        x7.n_2 result = a8.k_2.a(this.token.c);
        // resultDelivered is set before setResult, so the flag is already true when the callback
        // runs.
        this.resultDelivered = true;
        this.callback.setResult(result, null);
    }

    public final f6.a0_2 refreshRequest;
}
