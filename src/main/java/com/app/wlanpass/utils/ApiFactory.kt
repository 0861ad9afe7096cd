/*
 * Builds Retrofit clients for a form-encoded HTTP API and declares its endpoints: event reports,
 * login, and a speed test download and upload. Every endpoint returns a Deferred, which the
 * coroutine call adapter added in createService makes possible. Responses are read as raw bodies,
 * except login, which Gson turns into LoginResponse.
 */
package com.app.wlanpass.utils

import android.os.Build
import com.app.wlanpass.model.LoginResponse
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

class ApiFactory {

    companion object {
        /** The ad platform's server; the setting wlanpass.api points it elsewhere (README). */
        fun createService(baseUrl: String = System.getProperty("wlanpass.api", "http://adapi.example:7701")): ApiService {
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .client(createHttpClient())
                .build()
                .create(ApiService::class.java)
        }

        private fun createHttpClient(): OkHttpClient {
            val interceptor = HttpLoggingInterceptor()
            // At level NONE the interceptor logs nothing, so raising the level here is what turns
            // request logging on.
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
            return OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .build()
        }

    }

    interface ApiService {

        @POST("/ad_platform/client_report.php")
        @FormUrlEncoded
        fun reportStatEvent(
            @Field("oaid") oaid: String,
            @Field("aid") aid: String,
            @Field("act") act: String,
            @Field("product") product: String,
            @Field("cp") cp: String = "CU080"
        ): Deferred<ResponseBody>

        /**
         * Defaults are filled at call time: brnd and mdl come from the device's Build values, and
         * cp defaults to CU080. A null ecpm is left out of the form, because Retrofit skips null
         * fields.
         */
        @POST("/ad_platform/ad_client_report.php")
        @FormUrlEncoded
        fun reportEvent(
            @Field("imei") imei: String,
            @Field("oaid") oaid: String,
            @Field("aid") aid: String,
            @Field("act") act: String,
            @Field("product") product: String,
            @Field("ecpm") ecpm: String? = null,
            @Field("brnd") brnd: String = Build.BRAND,
            @Field("mdl") mdl: String = Build.MODEL,
            @Field("cp") cp: String = "CU080"
        ): Deferred<ResponseBody>

        @POST("/sign/login.php")
        @FormUrlEncoded
        fun login(
            @Field("aid") aid: String,
            @Field("openid") openid: String,
            @Field("product") product: String): Deferred<LoginResponse>

        @GET("/speedtest/random4000x4000.jpg")
        fun fetchSpeedTestImage(): Deferred<ResponseBody>

        /**
         * The body is sent exactly as given, without the form encoding the report endpoints use.
         */
        @POST("/speedtest/upload.php")
        fun uploadSpeedTest(@Body file: RequestBody): Deferred<ResponseBody>
    }
}
