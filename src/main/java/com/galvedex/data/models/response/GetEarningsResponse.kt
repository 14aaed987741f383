/*
 * Gson target for an earnings reply: lists of earning, order acceptance and pickup entries plus a
 * collected cash amount, each possibly null.
 */
package com.galvedex.data.models.response

import com.google.gson.annotations.SerializedName

data class GetEarningsResponse(
    @field:SerializedName("earnings")  val earnings: List<ReportEarningDto>?,
    @field:SerializedName("orderAcceptance")  val orderAcceptance: List<OrderAcceptanceDto>?,
    @field:SerializedName("pickups")  val pickups: List<PickupDto>?,
    @field:SerializedName("collectedCash")  val collectedCash: Double?
    )
