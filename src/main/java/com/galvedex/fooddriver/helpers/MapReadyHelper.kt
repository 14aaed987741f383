package com.galvedex.fooddriver.helpers

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment

/**
 * Hands the map of a SupportMapFragment to the listener once the map is ready.
 */
class MapReadyHelper(mapFragment: SupportMapFragment, private val listener: OnMapReadyListener) {

    interface OnMapReadyListener {
        fun onMapReady(googleMap: GoogleMap)
    }

    init {
        mapFragment.getMapAsync { googleMap -> listener.onMapReady(googleMap) }
    }
}
