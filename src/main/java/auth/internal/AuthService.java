/*
 * Declares the remote auth calls. Each takes an AuthCallbacks through which the outcome comes
 * back, and AuthServiceProxy carries each one across a binder.
 */
package auth.internal;

import android.os.IInterface;

import f6.l1_2;

public interface AuthService extends IInterface {
    void linkWithRequest(f6.c0_2 request, AuthCallbacks authCallbacks);

    /**
     * The deprecated methods pass raw strings or credentials directly, while their replacements
     * wrap the same data in one request object. Operations choose between the two with
     * useDeprecatedApi.
     */
    @Deprecated
    void linkWithEmailPassword(String str, String str2, String str3, AuthCallbacks authCallbacks);

    @Deprecated
    void linkWithFederatedCredential(String str, l1_2 credential, AuthCallbacks authCallbacks);

    void getAccessTokenWithRefresh(f6.a0_2 request, AuthCallbacks authCallbacks);

    @Deprecated
    void signInWithEmail(String str, String str2, AuthCallbacks authCallbacks);

    void fetchUserInfo(f6.o0_2 request, AuthCallbacks authCallbacks);

    void linkWithFederatedRequest(f6.d0_2 request, AuthCallbacks authCallbacks);

    @Deprecated
    void linkWithEmailCredential(x7.b credential, AuthCallbacks authCallbacks);

    @Deprecated
    void signInWithFederatedCredential(l1_2 credential, AuthCallbacks authCallbacks);

    void submitRequest(f6.l0_2 request, AuthCallbacks authCallbacks);

    @Deprecated
    void linkWithPhoneCredential(String str, auth.PhoneCredential phoneCredential, AuthCallbacks authCallbacks);

    void dispatchRequest(f6.j0_2 request, AuthCallbacks authCallbacks);

    void linkWithEmailRequest(f6.m0_2 request, AuthCallbacks authCallbacks);

    @Deprecated
    void signInWithPhoneCredential(auth.PhoneCredential phoneCredential, AuthCallbacks authCallbacks);

    @Deprecated
    void getAccessTokenRemote(String str, AuthCallbacks authCallbacks);

    void linkPhoneRequest(f6.f0_2 request, AuthCallbacks authCallbacks);
}
