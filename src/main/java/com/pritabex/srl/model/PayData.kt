/*
 * Payment fields mapped to snake_case JSON keys by Gson. Every field defaults to an empty string.
 * Serializable lets an instance travel as an Intent or Bundle extra.
 */
package com.pritabex.srl.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PayData (
        @SerializedName("amount")
        val amount: String = "",

        @SerializedName("nr_card")
        val nrCard: String = "",

        @SerializedName("ip")
        val ip: String = "",

        @SerializedName("name")
        val name: String = "",

        @SerializedName("idnp")
        val idnp: String = "",

        @SerializedName("nr_contract")
        val nrContract: String = "",

        @SerializedName("sid")
        val sid: String = "",
): Serializable
