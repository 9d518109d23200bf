/*
 * Gson model for the token reply, holding the single token string.
 */
package com.lanralix.indianvideostatusdownoader.Utils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Tokan implements Serializable {

    @SerializedName("token")
    public String tokan;

}
