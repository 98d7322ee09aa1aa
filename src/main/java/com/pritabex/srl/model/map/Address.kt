/*
 * Holds one address in Russian, English and Romanian, read from the JSON keys ru, en and ro.
 */
package com.pritabex.srl.model.map

import com.google.gson.annotations.SerializedName

data class Address(
    @SerializedName("ru")
    val ru: String? = "",
    @SerializedName("en")
    val en: String? = "",
    @SerializedName("ro")
    val ro: String? = ""
)
