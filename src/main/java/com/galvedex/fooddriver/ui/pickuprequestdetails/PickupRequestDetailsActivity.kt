/*
 * Works from the PickupDto in the launching Intent and one view model with two streams: route
 * points to the pickup point, and the arrival result. onCreate binds the labels, wires the buttons
 * and slider, and requests the map asynchronously. It then observes both streams and asks for
 * directions to pickupPoint. The map and the route can arrive in either order. drawRoute is called
 * for both and does nothing until the map exists, so whichever arrives last draws the full
 * picture.
 */
package com.galvedex.fooddriver.ui.pickuprequestdetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.context.dialInternationalPhone
import app.core.ui.base.BaseActivity
import app.di.viewmodel.ViewModelFactory
import com.galvedex.data.models.Status
import com.galvedex.data.models.response.PickupDto
import com.galvedex.fooddriver.R
import com.galvedex.fooddriver.helpers.NavigationAppLauncher
import com.galvedex.fooddriver.ui.custom.SlideView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

/**
 * The way to an accepted pickup: the restaurant, or the previous rider when the orders are taken
 * over from one, with the route from the stored device location, navigate and call buttons, and a
 * slider to report arrival. Arrival sets RESULT_OK and closes the screen.
 */
class PickupRequestDetailsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: PickupRequestDetailsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PickupRequestDetailsViewModel::class.java)
    }

    /**
     * Read lazily on first use in onCreate; a missing extra throws IllegalArgumentException, so
     * launch this screen with createIntent().
     */
    private val pickup: PickupDto by lazy {
        intent.getParcelableExtra<PickupDto>(EXTRA_PICKUP)
            ?: throw IllegalArgumentException("Pickup extra is required")
    }

    /**
     * Only the value 1 selects the previous rider; null or any other value means the restaurant.
     */
    private val fromPreviousRider: Boolean by lazy { pickup.pickupFromPreviousDriver == 1 }

    /**
     * Where the orders are picked up: the previous rider's or the restaurant's position, 0,0 when
     * unknown.
     */
    val pickupPoint: LatLng by lazy {
        // Example: a restaurant with no coordinates gives LatLng(0.0, 0.0), which is still sent
        // for directions and used for the marker and for navigation.
        if (fromPreviousRider)
            LatLng(pickup.previousDriver?.latitude ?: 0.0, pickup.previousDriver?.longitude ?: 0.0)
        else
            LatLng(pickup.restaurant?.latitude ?: 0.0, pickup.restaurant?.longitude ?: 0.0)
    }

    /**
     * The route to the pickup point as the view model decoded it; empty until it arrives.
     */
    var routePoints: List<LatLng> = emptyList()
        /**
         * Only observeViewModel replaces it, and it gets an empty list when the response has no
         * data.
         */
        private set

    private var googleMap: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pickup_request_details)

        bindPickup()
        setupListeners()
        (supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment?)?.getMapAsync { map ->
            googleMap = map
            drawRoute()
        }
        observeViewModel()
        // Uses the same pickupPoint as the marker and the navigate button.
        viewModel.getPickupDirections(pickupPoint.latitude, pickupPoint.longitude)
    }

    private fun bindPickup() {
        findViewById<TextView>(R.id.tvLabelPickup)!!.setText(
            if (fromPreviousRider) R.string.pickup_request_label_previous_rider
            else R.string.pickup_request_label_restaurant
        )
        findViewById<TextView>(R.id.tvName)!!.text =
            if (fromPreviousRider) pickup.previousDriver?.fullName else pickup.restaurant?.name
        // A previous rider has no address, so the field is cleared.
        findViewById<TextView>(R.id.tvAddress)!!.text =
            if (fromPreviousRider) null else pickup.restaurant?.address
    }

    private fun setupListeners() {
        findViewById<MaterialButton>(R.id.btnBack)!!.setOnClickListener { finish() }
        findViewById<MaterialButton>(R.id.btnNavigate)!!.setOnClickListener {
            NavigationAppLauncher.instance.navigateTo(this, pickupPoint.latitude, pickupPoint.longitude)
        }
        findViewById<MaterialButton>(R.id.btnCall)!!.setOnClickListener {
            if (fromPreviousRider)
                // Dials whichever party pickupPoint points at, with that party's country code;
                // either value may be null.
                dialInternationalPhone(pickup.previousDriver?.countryCode, pickup.previousDriver?.phoneNumber)
            else
                dialInternationalPhone(pickup.restaurant?.countryCode, pickup.restaurant?.phoneNumber)
        }
        // The slider is the only way to report arrival, and its result comes back through
        // arrivedLiveDataPublic.
        findViewById<SlideView>(R.id.slideView)!!.callback = object : SlideView.OnSlideCompleteListener {
            override fun onSlideComplete() {
                // A missing pickup id is sent as -1.
                viewModel.setArrivedAtPickup(pickup.pickUpId ?: -1L)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.pickupPointsLiveDataPublic.observe(this, Observer { resource ->
            when (resource?.status) {
                Status.SUCCESS -> {
                    routePoints = resource?.data.orEmpty()
                    drawRoute()
                }
                Status.ERROR -> showError(resource?.error)
                else -> Unit
            }
        })
        viewModel.arrivedLiveDataPublic.observe(this, Observer { resource ->
            when (resource?.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    // RESULT_OK tells a caller that started this screen for a result that arrival
                    // was accepted; leaving through back sets no result.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                Status.ERROR -> {
                    hideLoading()
                    showError(resource?.error)
                    // The slider returns to its start so the rider can slide again after a
                    // failure.
                    findViewById<SlideView>(R.id.slideView)!!.resetSlide()
                }
                else -> Unit
            }
        })
    }

    private fun drawRoute() {
        val map = googleMap ?: return
        // Removes the earlier marker and polyline, so each redraw after the map or the route
        // arrives never stacks duplicates.
        map.clear()
        map.addMarker(MarkerOptions().position(pickupPoint))
        if (routePoints.isNotEmpty()) {
            map.addPolyline(PolylineOptions().addAll(routePoints))
        }
        // Centres on the pickup point at zoom level 14, not on the route.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(pickupPoint, 14f))
    }

    companion object {
        private const val EXTRA_PICKUP = "EXTRA_PICKUP"

        /**
         * Returns the Intent without starting it, so the caller chooses how to launch it and can
         * wait for RESULT_OK.
         */
        fun createIntent(context: Context, pickup: PickupDto): Intent =
            Intent(context, PickupRequestDetailsActivity::class.java).putExtra(EXTRA_PICKUP, pickup)
    }
}
