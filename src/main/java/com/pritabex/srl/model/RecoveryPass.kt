package com.pritabex.srl.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of both recovery steps: ResetPassword gives ErrorCode, ID and USERID; the portal's
 * api_send_email gives error and desc.
 */
data class RecoveryPass(
    @SerializedName("ErrorCode")
    val errorCode: Int? = null,
    @SerializedName("ID")
    val id: String? = null,
    @SerializedName("USERID")
    val userid: String? = null,
    @SerializedName("error")
    val error: Boolean? = null,
    @SerializedName("desc")
    val desc: String? = null
)
