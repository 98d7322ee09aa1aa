package com.pritabex.srl.service

import android.util.Log
import com.pritabex.srl.model.Error
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class SessionInterceptor(private val session: Session) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (session.isLoggedIn) {
            try {
                val answer = chain.proceed(request)
                val string = answer.body?.string()
                // An answer that is no JSON object, as the portal's payment page, carries no error code.
                val error = try { Gson().fromJson(string, Error::class.java) } catch (e: JsonSyntaxException) { null }
                if (error != null) {
                    val id = error.errorCode
                    // Session expired: sign in again with the stored user and repeat the request
                    if (id == 5) {
                        Log.e("response", error.toString())
                        return synchronized(this) {
                            val userResponse = PritabexService.createSignIn()
                                    .signInExpire(session.getTempUser()).execute().body()
                            if (userResponse != null &&
                                userResponse.errorCode == 0 &&
                                userResponse.sID.isNotEmpty()) {
                                session.saveToken(userResponse.sID)
                            }
                            // The request is repeated with the session id now stored in place of the ended one.
                            val url = if (request.url.queryParameter("SID") == null) request.url
                                else request.url.newBuilder().setQueryParameter("SID", session.getToken()).build()
                            chain.proceed(request.newBuilder().url(url).build())
                        }
                    }
                }
                // The answer read above is handed on, so the request is not sent a second time.
                return answer.newBuilder().body(string?.toResponseBody(answer.body?.contentType())).build()
            } catch (e: Throwable) {
                e.printStackTrace()
                // The caller learns of the failure; the request is not sent again.
                throw if (e is IOException) e else IOException(e)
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
