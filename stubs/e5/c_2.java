// Stand-in for Google Mobile Ads' OnInitializationCompleteListener, under the name the project
// uses.
package e5;

public interface c_2 {
    void a(b status);
}
