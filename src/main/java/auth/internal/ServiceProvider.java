/*
 * Connected client from which the call classes obtain the AuthService they invoke.
 */
package auth.internal;

public interface ServiceProvider extends r5.a.f_2 {
    AuthService getService();
}
