/*
 * Declares the Retrofit endpoints, where each method returns a Call that the caller runs with
 * execute or enqueue, and Gson maps the reply onto the named model class.
 */
package com.lanralix.indianvideostatusdownoader.Utils;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface APIInterface {

    /**
     * FormUrlEncoded requires every parameter to be a Field, so account_name is sent in the form
     * body.
     */
    @FormUrlEncoded
    @POST("console/api/api.php")
    Call<AppList> doGetAppList(@Field("account_name") String str);

    @POST ( "catlist" )
    Call<CategoryList> doGetCategory(@Header ( "Authorization" ) String str);

    @POST
    Call<Video_List> doGetList(@Url String str, @Header ( "Authorization" ) String str2,
                               @Header ( "currentpage" ) String str3,
                               @Header ( "indexnumber" ) String str4);


    @GET ( "videostatusprovider" )
    Call<MainUrlResponse> Main_Url();

    @POST ( "token" )
    Call<Tokan> Tokan_Url();

}
