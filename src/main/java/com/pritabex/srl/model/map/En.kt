/*
 * Carries the English address text, Serializable so that Cities can embed it.
 */
package com.pritabex.srl.model.map

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class En(
    @SerializedName("address")
    val address: String,
) : Serializable
