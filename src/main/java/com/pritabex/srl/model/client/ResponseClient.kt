/*
 * Pairs a Client with the response's error code and untyped error message.
 */
package com.pritabex.srl.model.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseClient(

	@field:SerializedName("Client")
	val client: Client,

	@field:SerializedName("ErrorCode")
	val errorCode: Int,

	@field:SerializedName("ErrorMessage")
	val errorMessage: Any
) : Serializable {
	/**
	 * Declared in the body, so the generated equals, hashCode and copy leave it out.
	 */
	var price: String = ""
}
