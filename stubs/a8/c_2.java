// Stand-in for Firebase Auth's token listener: b is told each new token and the user it is for.
package a8;

public interface c_2 {
    void b(f6.b1_2 token, x7.m_2 user);
}
