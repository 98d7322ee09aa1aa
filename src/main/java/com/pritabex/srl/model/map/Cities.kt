/*
 * Wraps a nullable English city entry and is Serializable, as ItemsItem is.
 */
package com.pritabex.srl.model.map

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Cities(
    @SerializedName("en")
    val en: En?,
) : Serializable
