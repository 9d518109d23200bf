// Stand-in for Firebase Auth's AuthCredential: a() = the provider id.
package x7;

public abstract class a {
    public abstract String a();
}
