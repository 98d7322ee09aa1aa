/*
 * Registration body for Gson; each property is written under its SerializedName key, and nulls are
 * skipped by default.
 */
package com.pritabex.srl.service.body

import com.google.gson.annotations.SerializedName

class RegisterUser {
    /**
     * Renaming properties keeps the JSON keys.
     */
    @SerializedName("CardCode")
    var cardCod: String? = null
    @SerializedName("Email")
    var email: String? = null
    @SerializedName("FName")
    var FName: String? = null
    @SerializedName("LName")
    var LName: String? = null
    @SerializedName("IDNO")
    var IDNO: String? = null
    @SerializedName("Password")
    var password: String? = null
    @SerializedName("Phone")
    var phone: String? = null
}
