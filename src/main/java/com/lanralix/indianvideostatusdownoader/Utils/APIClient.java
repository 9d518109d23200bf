/*
 * Builds Retrofit clients for three separate servers, each with a base URL that a JVM system
 * property can override and each using Gson to turn JSON replies into the model classes. getTokan
 * and getClient add a request logger and return ready APIInterface proxies. getAppClient returns
 * the raw Retrofit object so callers create their own service, and its interceptor buffers every
 * response body through getResponseString. Each call builds a fresh OkHttpClient and Retrofit, so
 * no connection or state is shared between calls.
 */
package com.lanralix.indianvideostatusdownoader.Utils;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.nio.charset.Charset;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    public static APIInterface getTokan() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC keeps the token and Authorization header out of the log
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = clientBuilder.build();
        Retrofit.Builder builder = new Retrofit.Builder();

        // Retrofit rejects a base URL that does not end in a slash, and relative paths such as
        // token resolve under it.
        builder.baseUrl(System.getProperty("api.token.url", "http://203.0.113.2:1452/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(okHttpClient);
        Retrofit retrofit2 = builder.build();
        return retrofit2.create(APIInterface.class);
    }

    public static Retrofit getAppClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // add custom interceptors
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(final Chain chain) throws IOException {

                Request request = chain.request();
                Response response = chain.proceed(request);
                APIClient.getResponseString(response);
                return response;
            }
        });

        OkHttpClient okHttpClient = clientBuilder.build();


        Retrofit.Builder builder = new Retrofit.Builder();

        builder.baseUrl(System.getProperty("api.app.url", "http://203.0.113.1/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(okHttpClient);
        Retrofit retrofit2 = builder.build();
        return retrofit2;
    }

    /**
     * Returns the proxy for the category and video endpoints, whose Authorization and paging
     * values are passed per call as headers.
     */
    public static APIInterface getClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC keeps the Authorization header and response bodies out of the log
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = clientBuilder.build();
        Retrofit.Builder builder = new Retrofit.Builder();

        builder.baseUrl(System.getProperty("api.client.url", "http://203.0.113.2:1133/"));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(okHttpClient);
        Retrofit retrofit2 = builder.build();
        return retrofit2.create(APIInterface.class);
    }


    // Reads the whole body into the source's buffer and decodes a copy, leaving the response readable.
    public static String getResponseString(final Response response) {
        // Works on the live body source, so anything consumed here would be lost to the real
        // reader, hence the buffer copy below.
        ResponseBody responseBody = response.body();
        BufferedSource peek = responseBody.source();
        try {
            // Asks for more bytes than any body can hold, so the source pulls everything up to end
            // of stream into its buffer; a read failure is only printed, leaving whatever was
            // already buffered.
            peek.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = peek.buffer();
        // Reading the clone consumes only the copy, so the original buffer keeps every byte for
        // the later consumer.
        Buffer clone = buffer.clone();
        Charset forName = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        // Uses the charset named in Content-Type and falls back to UTF-8 otherwise, for example
        // "application/json" gives UTF-8 and "text/plain; charset=ISO-8859-1" gives ISO-8859-1.
        if (contentType != null) {
            forName = contentType.charset(Charset.forName("UTF-8"));
        }
        return forName == null ? " " : clone.readString(forName);
    }
}
