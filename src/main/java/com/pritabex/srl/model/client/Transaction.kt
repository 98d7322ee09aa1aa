/*
 * Carries a response's error code, untyped error message and its list of TransactionX entries.
 */
package com.pritabex.srl.model.client

import com.google.gson.annotations.SerializedName

data class Transaction(

	@field:SerializedName("ErrorCode")
	val errorCode: Int,

	@field:SerializedName("ErrorMessage")
	val errorMessage: Any,

	@field:SerializedName("Transactions")
	val transactions: List<TransactionX>
)
