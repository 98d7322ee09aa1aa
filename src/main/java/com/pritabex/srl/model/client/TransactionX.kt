/*
 * Holds one transaction record that Gson reads from JSON whose keys start with a capital letter,
 * each key mapped to a camel-case property.
 */
package com.pritabex.srl.model.client

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Defaults such as "-" for documentTime apply only when Kotlin code calls the constructor; Gson
 * sets fields straight from the JSON.
 */
data class TransactionX(
    @SerializedName("Amount")
    val amount: Double,
    @SerializedName("Assortment")
    val assortment: String,
    @SerializedName("CardCode")
    val cardCode: String? = null,
    @SerializedName("CardName")
    val cardName: String,
    @SerializedName("DocumentDate")
    val documentDate: Date? = null,
    @SerializedName("DocumentNr")
    val documentNr: String,
    @SerializedName("DocumentTime")
    val documentTime: String = "-",
    @SerializedName("Quantity")
    val quantity: Double? = 0.0,
    @SerializedName("Station")
    val station: String,
    @SerializedName("TransactionID")
    val transactionID: Int,
    @SerializedName("TransactionTypes")
    val transactionTypes: String
)
