/*
 * Gson model of the registration reply, carrying the error code, an untyped message, and the
 * IDUSER and PIN values.
 */
package com.pritabex.srl.model

import com.google.gson.annotations.SerializedName

data class ResponseRegister (

        @SerializedName("ErrorCode")
        val errorCode: Int,

        @SerializedName("ErrorMessage")
        val errorMessage: Any,

        @SerializedName("IDUSER")
        val idUser: String,

        @SerializedName("PIN")
        val pIN: String

)
