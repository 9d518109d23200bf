// Stand-in for Google Mobile Ads' InitializationStatus, under the name the project uses; the
// app's listeners ignore it.
package e5;

/**
 * An empty class here, while the SDK's InitializationStatus is an interface that reports each
 * adapter's status.
 */
public class b {
}
