/*
 * One contract of a client; Serializable so that Client, which lists contracts, can be serialized.
 */
package com.pritabex.srl.model.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Contract(

	@field:SerializedName("Code")
	val code: String,

	@field:SerializedName("ID")
	val iD: String,

	@field:SerializedName("Name")
	val name: String
) : Serializable
