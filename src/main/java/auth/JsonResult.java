/*
 * Abstract parcelable whose subclasses produce a JSONObject that may be null.
 */
package auth;

import javax.annotation.Nullable;

import org.json.JSONObject;

import parcelables.ParcelableBase;

public abstract class JsonResult extends ParcelableBase {
    @Nullable
    public abstract JSONObject toJsonObject();
}
