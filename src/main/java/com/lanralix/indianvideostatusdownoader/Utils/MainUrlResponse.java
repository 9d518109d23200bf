/*
 * Gson model for the provider lookup reply, a list of API links that stays empty when the key is
 * absent.
 */
package com.lanralix.indianvideostatusdownoader.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MainUrlResponse implements Serializable {

    @SerializedName("APIlinks")
    public List<APIlink> aPIlinks = new ArrayList<>();

}
