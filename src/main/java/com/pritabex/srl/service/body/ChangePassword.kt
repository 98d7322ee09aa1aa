/*
 * Password-change body; Gson writes SID, OldPassword and NewPassword, skipping null properties by
 * default.
 */
package com.pritabex.srl.service.body

import com.google.gson.annotations.SerializedName

class ChangePassword {
    @SerializedName("SID")
    var sid: String? = null
    @SerializedName("OldPassword")
    var oldPassword: String? = null
    @SerializedName("NewPassword")
    var newPassword: String? = null
}
