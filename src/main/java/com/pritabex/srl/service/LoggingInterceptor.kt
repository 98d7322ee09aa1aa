package com.pritabex.srl.service

import android.util.Log
import com.pritabex.srl.model.Error
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class LoggingInterceptor(private val session: Session) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (session.isLoggedIn) {
            try {
                val answer = chain.proceed(request)
                val string = answer.body?.string()
                val error = Gson().fromJson(string, Error::class.java)
                if (error != null) {
                    val id = error.errorCode
                    // Session expired: sign in again with the stored user and repeat the request
                    if (id == 5) {
                        Log.e("response", error.toString())
                        PritabexService.createSingIn()
                        return synchronized(this) {
                            var response: Response
                            val userResponse = PritabexService.createSingIn()
                                    .signInExpire(session.getTempUser()).execute().body()
                            if (userResponse != null &&
                                userResponse.errorCode == 0 &&
                                userResponse.sID.isNotEmpty()) {
                                session.saveToken(userResponse.sID)
                            }
                            response = chain.proceed(request)
                            response
                        }
                    }
                }
                // The answer read above is handed on, so the request is not sent a second time.
                return answer.newBuilder().body(string?.toResponseBody(answer.body?.contentType())).build()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
        try {
            return chain.proceed(chain.request())
        } catch (throwable: Throwable) {
            if (throwable is IOException) {
                throw throwable
            } else {
                throw IOException(throwable)
            }
        }

    }
}
