/*
 * Gson fills a map item's title from the keys ru, en and ro. Every field has a default, so Kotlin
 * adds a no-argument constructor and any missing key stays an empty string.
 */
package com.pritabex.srl.model.map

import com.google.gson.annotations.SerializedName

data class Title(
	@field:SerializedName("ru")
	val ru:String? = "",
	@field:SerializedName("en")
	val en:String? = "",
	@field:SerializedName("ro")
	val ro:String? = ""
)
