/*
 * Gson model for one page of videos, holding paging counters, a message and the entries on that
 * page. Each entry carries a title, category, thumbnail and video string, plus an id and an index
 * number. The numeric fields are Integer, so an absent key leaves null rather than zero and
 * callers must unbox with care.
 */
package com.lanralix.indianvideostatusdownoader.Utils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Video_List {

    /**
     * These keys contain spaces and a slash, so only SerializedName can match them, and any change
     * in the JSON spelling leaves the field null without an error.
     */
    @SerializedName("Current Page")
    public Integer currentPage;
    @SerializedName("Data")
    public List<Datum> data = null;
    @SerializedName("Message")
    public String message;
    @SerializedName("Records/Page")
    public Integer recordsPage;
    @SerializedName("Total Pages")
    public Integer totalPages;
    @SerializedName("Total Records")
    public Integer totalRecords;

    /**
     * The fields are public and also have getters and setters, so both routes read and write the
     * same value.
     */
    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Datum> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getRecordsPage() {
        return recordsPage;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Integer getTotalRecords() {
        return totalRecords;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRecordsPage(Integer recordsPage) {
        this.recordsPage = recordsPage;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(Integer totalRecords) {
        this.totalRecords = totalRecords;
    }

    /**
     * Declared static, unlike the entry classes in AppList and CategoryList, so it can be created
     * without an enclosing Video_List.
     */
    public static class Datum {
        @SerializedName("Category")
        public String category;
        @SerializedName("ID")
        public Integer iD;
        /**
         * Gson accepts a quoted number such as "7" here, but non-numeric text makes the whole
         * reply fail to parse.
         */
        @SerializedName("Index Number")
        public Integer indexNumber;
        @SerializedName("Thumb")
        public String thumb;
        @SerializedName("Title")
        public String title;
        @SerializedName("Video")
        public String video;

        public String getCategory() {
            return category;
        }

        public Integer getID() {
            return iD;
        }

        public Integer getIndexNumber() {
            return indexNumber;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setID(Integer iD) {
            this.iD = iD;
        }

        public void setIndexNumber(Integer indexNumber) {
            this.indexNumber = indexNumber;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
