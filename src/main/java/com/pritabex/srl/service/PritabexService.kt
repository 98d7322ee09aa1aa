/*
 * Declares the account, card, client and payment endpoints as Retrofit methods, and offers several
 * Factory builders that differ in base URL, converters and HTTP client. create and create(url)
 * parse dates as day-month-year. createWithScalars adds plain-text handling for String results.
 * createSignIn skips the custom client. Clients from getClient pass each request through a logging
 * interceptor and then a SessionInterceptor built from Application.getSession().
 */
package com.pritabex.srl.service

import com.pritabex.srl.Application
import com.pritabex.srl.model.Error
import com.pritabex.srl.model.RecoveryPass
import com.pritabex.srl.model.ResponseAuthUser
import com.pritabex.srl.model.ResponseRegister
import com.pritabex.srl.model.cardinfo.ContractInfo
import com.pritabex.srl.model.client.ResponseClient
import com.pritabex.srl.model.client.Transaction
import com.pritabex.srl.service.body.ChangePassword
import com.pritabex.srl.service.body.RegisterUser
import com.pritabex.srl.service.body.UserAuth
import com.pritabex.srl.untils.serverAddress
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PritabexService {

    @Headers("Accept: application/json")
    @POST("RegisterUser")
    fun registerUser(@Body user: RegisterUser): Single<ResponseRegister>

    @GET("ActivateUser")
    fun activateUser(@Query("IDUSER") userId: String, @Query("PIN") pin: String): Single<Error>

    @Headers("Accept: application/json")
    @POST("AuthenticateUser")
    fun signIn(@Body user: UserAuth): Single<ResponseAuthUser>

    /**
     * This hits the same endpoint as signIn, but returns a plain Call that can be executed
     * synchronously or enqueued without RxJava.
     */
    @Headers("Accept: application/json")
    @POST("AuthenticateUser")
    fun signInExpire(@Body user: UserAuth): Call<ResponseAuthUser>

    @GET("ResetPassword")
    fun resetPassword(@Query("Email") email: String,
                      @Query("Identifier") identifier: String,
                      @Query("ClientType") clientType: String): Single<RecoveryPass>

    /**
     * Kotlin tells this overload apart from the GET version by its single map parameter. Each map
     * entry becomes a form field, which Retrofit only allows under FormUrlEncoded.
     */
    @FormUrlEncoded
    @POST("api_send_email")
    fun resetPassword(@FieldMap param: Map<String, String>): Single<RecoveryPass>

    @Headers("Accept: application/json")
    @POST("ChangePassword")
    fun changePassword(@Body user: ChangePassword): Single<JsonObject>


    /**
     * Returns the raw JsonObject, so the caller decides how to read the card fields.
     */
    @GET("GetCardInfo")
    fun cardInfo(@Query("SID") sid: String, @Query("CARDID") cardId: String): Single<JsonObject>

    @GET("GetClientInfo")
    fun clientInfo(@Query("SID") sid: String): Single<ResponseClient>

    @GET("GetContractInfo")
    fun contractInfo(@Query("SID") sid: String,@Query("ContractID") contractId: String): Single<ContractInfo>

    @GET("GetTransactionList")
    fun transactionInfo(@Query("SID") sid: String): Single<Transaction>

    /**
     * No converter here accepts a HashMap as plain text, so Gson writes the map as a JSON object.
     * The response is read as raw text only when the instance comes from createWithScalars.
     */
    @POST("ru/mob_payment_init")
    fun sendDataPay(@Body params: HashMap<String, String>): Single<String>

    /**
     * This is a third form of the AuthenticateUser call, returning an Observable instead of a
     * Single or a Call.
     */
    @Headers("Accept: application/json")
    @POST("AuthenticateUser")
    fun signInExpire1(@Body user: UserAuth): Observable<ResponseAuthUser>

    companion object Factory {

        private val BASE_URL get() = serverAddress("http://appapi.petrolcabinet.example:1815/PetrolCabinetWebService/json/")

        // url must end with a slash or Retrofit's baseUrl throws. Relative paths such as
        // GetCardInfo are resolved against it.
        fun create(url: String): PritabexService {
            val gson = GsonBuilder()
                    .setDateFormat("dd-MM-yyyy")
                    .create()
            val retrofit = Retrofit.Builder()
                    .client(getClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(url)
                    .build()

            return retrofit.create(PritabexService::class.java)
        }

        fun create(): PritabexService {
            val gson = GsonBuilder()
                    .setDateFormat("dd-MM-yyyy")
                    .create()
            val retrofit = Retrofit.Builder()
                    .client(getClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(BASE_URL)
                    .build()

            return retrofit.create(PritabexService::class.java)
        }

        // Retrofit uses the first converter that accepts a type. Putting Scalars first means
        // String and primitive types skip Gson, and everything else falls to the lenient Gson,
        // which tolerates malformed JSON. No date format is set here.
        fun createWithScalars(url: String): PritabexService {
            val gson = GsonBuilder()
                    .setLenient()
                    .create()
            val retrofit = Retrofit.Builder()
                    .client(getClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(url)
                    .build()

            return retrofit.create(PritabexService::class.java)
        }


        // No client is passed, so Retrofit uses a default OkHttpClient. Calls from this instance
        // go through neither the logging interceptor nor SessionInterceptor.
        fun createSignIn(): PritabexService {
            val gson = GsonBuilder()
                    .setDateFormat("dd-MM-yyyy")
                    .create()
            val retrofit = Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .baseUrl(BASE_URL)
                    .build()

            return retrofit.create(PritabexService::class.java)
        }

        // Each call builds a new client, with its own connection pool and a SessionInterceptor
        // bound to whatever Application.getSession() returns at that moment.
        private fun getClient(): OkHttpClient {
            val logging = HttpLoggingInterceptor()
        // requests carry passwords, PINs and session ids, so nothing is logged
            logging.level = HttpLoggingInterceptor.Level.NONE

            return OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .addInterceptor(SessionInterceptor(Application.getSession())).build()
        }

    }

}
