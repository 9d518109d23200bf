/*
 * Passes context, api and options straight to the base client constructor and adds only the stored
 * exceptionMapper.
 */
package auth.internal;

import android.content.Context;

/**
 * The API client of the auth API for one set of options; failures are mapped by exceptionMapper.
 */
public final class AuthApiClient<O> extends r5.c_2<O> {
    public final r7.f_2 exceptionMapper;

    @SuppressWarnings("unchecked")
    public AuthApiClient(Context context, r5.a<O> api, AuthOptionsBase options, r7.f_2 exceptionMapper) {
        // The options are the api's own (AuthOptions for AuthApi), passed as their base type.
        super(context, api, (O) options);
        this.exceptionMapper = exceptionMapper;
    }
}
