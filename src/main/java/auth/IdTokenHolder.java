/*
 * Single-method contract for objects that return an ID token string.
 */
package auth;

public interface IdTokenHolder {

  String getIdToken();
}
