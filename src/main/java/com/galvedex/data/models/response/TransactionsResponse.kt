/*
 * Gson fills this from a JSON reply; each field reads the key named in its annotation.
 */
package com.galvedex.data.models.response

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
data class TransactionsResponse(
    @SerializedName("nextPageId")
    val nextPageId: String? = null,
    @SerializedName("cashCarried")
    val cashCarried: Double? = null,
    @SerializedName("transactions")
    val transactions: List<TransactionDto>? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,

    )
