/*
 * Empty abstract subclass of ParcelableBase with no members of its own.
 */
package auth;

import parcelables.ParcelableBase;

public abstract class BaseAuthSession extends ParcelableBase {
}
