// Stand-in for Firebase Auth's FirebaseUser: T() = the id the sign-in service knows the user by.
package x7;

public abstract class m_2 {
    public abstract String T();
}
