/*
 * Sign-in body that Gson serializes under the SerializedName keys; PritabexService's sign-in
 * methods send it to AuthenticateUser.
 */
package com.pritabex.srl.service.body

import com.google.gson.annotations.SerializedName

class UserAuth {
    @SerializedName("AuthType")
    var authType: Int? = null
    @SerializedName("IDNO")
    var iDNO: String? = null
    @SerializedName("User")
    var user: String? = null
    @SerializedName("Phone")
    var phone: String? = null
    @SerializedName("Password")
    var password: String? = ""
}
