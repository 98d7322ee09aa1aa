/*
 * Holds the id and title of one fuel or service; isSelected is mutable and has no SerializedName.
 */
package com.pritabex.srl.model.map

import com.google.gson.annotations.SerializedName

data class FuelsItem(
	@SerializedName("id")
	val id: Int = 0,

	@SerializedName("title")
	val title: Title?,

	var isSelected: Boolean = false,
)
