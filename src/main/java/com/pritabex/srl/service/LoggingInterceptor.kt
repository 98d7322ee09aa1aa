package com.pritabex.srl.service

import android.util.Log
import com.pritabex.srl.model.Error
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor(private val session: Session) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (session.isLoggedIn) {
            try {
                val string = chain.proceed(request).body?.string()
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
                                userResponse.getErrorCode() == 0 &&
                                userResponse.getSID().isNotEmpty()) {
                                session.saveToken(userResponse.getSID())
                            }
                            response = chain.proceed(request)
                            response
                        }
                    }
                }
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
