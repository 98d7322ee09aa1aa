/*
 * Holds a news title under the keys en, ro and ru. News uses this type rather than the map
 * package's Title, whose fields are nullable.
 */
package com.pritabex.srl.model.news

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Title(

    @SerializedName("en")
    val en: String,

    @SerializedName("ro")
    val ro: String,

    @SerializedName("ru")
    val ru: String
) : Serializable
