/*
 * Gson model for the category list reply, holding a message, a total count and categories that
 * each pair a display name with an index sent as a string.
 */
package com.lanralix.indianvideostatusdownoader.Utils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoryList {
    @SerializedName("Data")
    public List<Datum> data = null;
    @SerializedName("Message")
    public String message;
    /**
     * Keys that contain spaces can only be mapped through SerializedName.
     */
    @SerializedName("Total Category")
    public Integer totalCategory;

    public List<Datum> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getTotalCategory() {
        return totalCategory;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTotalCategory(Integer totalCategory) {
        this.totalCategory = totalCategory;
    }

    public class Datum {
        @SerializedName("Index Number")
        public String category_index;
        @SerializedName("Category")
        public String category_name;
    }
}
