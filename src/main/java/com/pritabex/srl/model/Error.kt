/*
 * Gson model for an error reply with code, message and flag; each field stays null when it is
 * absent from the JSON.
 */
package com.pritabex.srl.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Error (
        @Expose
        @SerializedName("ErrorCode")
        var errorCode: Int? = null,
        @Expose
        @SerializedName("ErrorMessage")
        var errorMessage: String? = null,
        @Expose
        @SerializedName("error")
        var error : Boolean? = null
)
