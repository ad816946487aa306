package com.selvivan.app.retf;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The app's server, as AppConfig.apiInterface: each call is a GET of the full URL that
 * ApiConfig.endpointUrl gives.
 */
public interface ApiInterface {
    @GET
    Call<ResponseBody> getFirst(@Url String url);

    @GET
    Call<ResponseBody> getSecond(@Url String url);

    @GET
    Call<ResponseBody> getIp(@Url String url);
}
