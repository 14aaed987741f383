/*
 * Draws delivery regions and restaurants on a Google map once two asynchronous sources are both
 * ready: the map from getMapAsync and the region result from the view model's LiveData. Each
 * source stores its part, either googleMap or polygons and markers, and then calls drawRegions.
 * drawRegions returns early while there is no map, so whichever source arrives last does the real
 * drawing. The load is started only after the observer is registered, and loading and error states
 * go through the base activity's helpers.
 */
package com.galvedex.fooddriver.ui.deliveryregion

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.ui.base.BaseActivity
import app.di.viewmodel.ViewModelFactory
import com.galvedex.data.models.Status
import com.galvedex.fooddriver.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

/**
 * Shows the delivery regions as polygons and the restaurants as markers on a map. Started from the
 * orders tab's map button.
 */
class DeliveryRegionActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first use, so viewModelFactory must already be injected when onCreate
     * first touches viewModel.
     */
    private val viewModel: DeliveryRegionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DeliveryRegionViewModel::class.java)
    }

    private var googleMap: GoogleMap? = null

    /**
     * What the map shows, built from the region result as it arrives; drawn once both it and the
     * map are there.
     */
    var polygons: List<PolygonOptions> = emptyList()
        private set
    var markers: List<MarkerOptions> = emptyList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery_region)

        findViewById<MaterialButton>(R.id.btnBack)!!.setOnClickListener { finish() }
        (supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment?)?.getMapAsync { map ->
            googleMap = map
            drawRegions()
        }

        viewModel.getDeliveryRegionResult().observe(this, Observer { resource ->
            when (resource?.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    val region = resource?.data
                    // Each region's point list becomes one polygon; with null data both lists end
                    // up empty, and the map is only cleared.
                    polygons = region?.regions.orEmpty().map { points ->
                        PolygonOptions()
                            .addAll(points)
                            .strokeColor(ContextCompat.getColor(this, R.color.colorPrimary))
                            .fillColor(ContextCompat.getColor(this, R.color.deliveryRegionFill))
                    }
                    // Restaurants without both coordinates get no marker.
                    markers = region?.restaurants.orEmpty()
                        .filter { it.latitude != null && it.longitude != null }
                        .map { MarkerOptions().position(LatLng(it.latitude!!, it.longitude!!)).title(it.name) }
                    drawRegions()
                }
                Status.ERROR -> {
                    hideLoading()
                    showError(resource?.error)
                }
                else -> Unit
            }
        })
        viewModel.getDeliveryRegion()
    }

    private fun drawRegions() {
        val map = googleMap ?: return
        // Clearing first makes every call a full redraw, so a repeated result does not stack
        // duplicate polygons or markers.
        map.clear()
        polygons.forEach { map.addPolygon(it) }
        markers.forEach { map.addMarker(it) }
        // The camera centres on the middle of all polygon vertices and marker positions, so points
        // at latitudes 10 and 12 centre on 11; the zoom stays at 11 and is not fitted to the
        // bounds.
        val points = polygons.flatMap { it.points } + markers.map { it.position }
        // With no points the camera is left alone, since a bounds builder with nothing included
        // cannot build.
        if (points.isNotEmpty()) {
            val bounds = LatLngBounds.builder().apply { points.forEach { include(it) } }.build()
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.center, 11f))
        }
    }
}
