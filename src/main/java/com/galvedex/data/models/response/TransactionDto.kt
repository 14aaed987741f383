/*
 * Holds one transaction parsed from JSON by Gson. dateTime is an org.threeten.bp ZonedDateTime
 * imported under the alias DateTime, and status is kept as a raw integer code.
 */
package com.galvedex.data.models.response

import com.google.gson.annotations.SerializedName

import org.threeten.bp.ZonedDateTime as DateTime

data class TransactionDto(
    @SerializedName("date")
    val dateTime: DateTime? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("currencyCode")
    val currencyCode: String? = null,
    @SerializedName("status")
    val status: Int? = null
)
