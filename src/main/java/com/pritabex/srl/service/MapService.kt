/*
 * Describes a Retrofit client for station, fuel, service and news data, with each endpoint exposed
 * as a read-only property whose getter yields an RxJava Single. Factory.create wires Gson for JSON
 * bodies and the RxJava2 adapter that produces those Singles, so a request only runs once
 * something subscribes to the Single.
 */
package com.pritabex.srl.service

import com.pritabex.srl.model.map.Fuels
import com.pritabex.srl.model.map.Pin
import com.pritabex.srl.model.news.NewsObject
import com.pritabex.srl.untils.serverAddress
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface MapService {


    @get:GET("api/stations")
    val station: Single<Pin>

    @get:GET("api/fuels")
    val fuels: Single<Fuels>

    @get:GET("api/services")
    val services: Single<Fuels>

    @get:GET("api/news")
    val news: Single<NewsObject>

    companion object Factory {

        // This is a getter, not a stored value, so serverAddress is evaluated on every create call
        // rather than once.
        private val BASE_URL get() = serverAddress("https://fuelstations.example/")


        fun create(): MapService {
            val retrofit = Retrofit.Builder()
                    .client(getClient())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(BASE_URL)
                    .build()

            return retrofit.create(MapService::class.java)
        }

        // Level.BODY writes the headers and full bodies of every map request and response to the
        // log.
        private fun getClient(): OkHttpClient {
            val logging = HttpLoggingInterceptor()
        // set your desired log level
            logging.level = HttpLoggingInterceptor.Level.BODY

            return OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .build()
        }

    }

}
