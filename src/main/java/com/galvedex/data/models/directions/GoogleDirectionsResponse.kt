package com.galvedex.data.models.directions

import com.google.gson.annotations.SerializedName

/**
 * The part of a Google Directions answer the app reads: the first route's encoded overview line.
 */
data class GoogleDirectionsResponse(
    @SerializedName("routes") val routes: List<Route>?,
) {
    data class Route(
        @SerializedName("overview_polyline") val overviewPolyline: OverviewPolyline?,
    )

    data class OverviewPolyline(
        @SerializedName("points") val points: String?,
    )
}
