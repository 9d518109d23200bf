/*
 * Gson model for one VideoStatusAPI link from the provider list.
 */
package com.lanralix.indianvideostatusdownoader.Utils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class APIlink implements Serializable {

    @SerializedName("VideoStatusAPI")
    public String videoStatusAPI;
}
