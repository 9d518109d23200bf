package auth;

import parcelables.ParcelableBase;

/**
 * Base of the credentials; each one writes itself as a SafeParcel and has a CREATOR reading it back.
 */
public abstract class CredentialBase extends ParcelableBase {
}
