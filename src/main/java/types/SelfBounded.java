/*
 * Marker interface whose type parameter must be a type that implements it for itself.
 */
package types;

public interface SelfBounded<T extends SelfBounded<T>>{

}
