/*
 * Top-level response pairing an error code and message with the parsed contract.
 */
package com.pritabex.srl.model.cardinfo

import com.google.gson.annotations.SerializedName

data class ContractInfo(

	@field:SerializedName("ErrorCode")
	val errorCode: Int = 0,

	@field:SerializedName("ErrorMessage")
	val errorMessage: String? = null,

	@field:SerializedName("Contract")
	val contract: Contract
)
