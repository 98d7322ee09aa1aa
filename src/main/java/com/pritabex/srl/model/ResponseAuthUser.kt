/*
 * Gson model of the authentication reply: error code, a message of any JSON type, and the SID.
 */
package com.pritabex.srl.model

import com.google.gson.annotations.SerializedName

data class ResponseAuthUser (

        @SerializedName("ErrorCode")
        val errorCode: Int,

        @SerializedName("ErrorMessage")
        val errorMessage: Any,

        @SerializedName("SID")
        val sID: String

)
