/*
 * Holds a news item's description text under the keys en, ro and ru, all typed as non-null
 * strings.
 */
package com.pritabex.srl.model.news

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Description(

    @SerializedName("en")
    val en: String,

    @SerializedName("ro")
    val ro: String,

    @SerializedName("ru")
    val ru: String
) : Serializable
