/*
 * Drives the main activity under Robolectric against a BackendStandIn seeded with six riders, one
 * per test, so server state such as availability and session counts is not shared between tests.
 * Each test calls open(), which logs its rider in through the app's own data layer and then builds
 * MainActivity by class name through an ActivityController. Small helpers find fragments by tag
 * and views inside the orders fragment. The @Before step denies location permissions and blocks
 * the foreground service before every launch. Tests click views, wait with AppDriver polling, and
 * compare the screen against the backend's JSON state.
 */
package com.galvedex.fooddriver.ui.main

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.data.user.UserManager
import app.di.AppModule
import app.di.NetworkModule
import app.repository.SharedPreferencesSessionStore
import app.repository.UserRepositoryImpl
import com.galvedex.data.models.request.LoginRequest
import com.galvedex.data.models.response.PickupDto
import com.galvedex.fooddriver.AppDriver
import com.galvedex.fooddriver.BackendStandIn
import com.galvedex.fooddriver.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The main screen through the app against its own backend stand-in: tabs, going online and the
 * location start-up, the orders pages, a pickup row's target, earnings and the account tab. The
 * screen classes are named by string so this compiles before they come into the build.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * The Robolectric application, whose shadow controls permissions and bindings and records
     * started activities.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set only by open(). Every helper below reaches the activity through it, so each test must
     * call open() first.
     */
    private lateinit var controller: ActivityController<Activity>
    /**
     * Read from the controller on each access, so after recreate() it returns the new activity
     * instance.
     */
    private val main get() = controller.get() as FragmentActivity

    @Before
    fun grantNothing() {
        // Denied before each test so that location start-up takes its permission-request path
        // rather than finding access already granted.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // No location service runs here: its binding is refused, as the location updates are not under test.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "com.galvedex.fooddriver.services.MainForegroundService"))
    }

    /** Logs the rider in through the app's data layer (same preferences), then opens the main screen. */
    @Suppress("UNCHECKED_CAST")
    private fun open(rider: Int, intent: Intent = Intent()) {
        val network = NetworkModule(standIn.restUrl, standIn.socketUrl, false)
        // Uses the same shared preferences as the app, so the session saved by the login below is
        // the one MainActivity reads.
        val preferences = AppModule().provideSharedPreferences(app)
        val sessions = SharedPreferencesSessionStore(preferences)
        val client = network.provideOkHttpClient(network.provideLoggingInterceptor(), network.provideAuthorizationInterceptor(sessions), app)
        val api = network.provideFoodApi(network.provideRetrofit(network.provideGson(), client))
        val users = UserRepositoryImpl(api, UserManager(preferences, network.provideGson()), sessions,
            AppModule().provideAppDao(AppModule().provideAppDatabase(app)))
        // Country code 65 and phone 9000000<rider> match the riders seeded in backend().
        // runBlocking makes the login finish before the activity is built.
        runBlocking { users.login(LoginRequest(65, "9000000$rider", "secret123", null)) }
        val type = Class.forName("com.galvedex.fooddriver.ui.main.MainActivity") as Class<Activity>
        // setClass keeps any extras the caller already put on the intent, such as EXTRA_PICKUP.
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(type, intent.setClass(app, type)).setup()
    }

    /**
     * The non-null assertion makes a missing tag fail the test with an exception.
     */
    private fun fragment(tag: String): Fragment = main.supportFragmentManager.findFragmentByTag(tag)!!
    private fun ordersView(id: Int): View = fragment("OrdersFragment").requireView().findViewById<View>(id)!!
    /**
     * The orders flipper's child index. The tests below expect 1 before going online, 2 after
     * going online with nothing assigned, and 3 once a pickup is shown.
     */
    private fun page() = (ordersView(R.id.viewFlipper) as ViewFlipper).displayedChild
    /**
     * Picks the single rider object with this id from the backend state. single() fails if there
     * are none or more than one.
     */
    private fun rider(id: Int) = standIn.state().getAsJsonArray("riders").map { it.asJsonObject }.single { it.get("id").asInt == id }
    /**
     * Setting the selected item runs the navigation listener. The 300 ms of looper time then lets
     * the fragment switch settle before anything is read.
     */
    private fun tab(id: Int) { main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = id; AppDriver.runFor(300) }
    private fun lastDialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun lastUpdated() = (ordersView(R.id.tvLastUpdated) as TextView).text.toString()
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun tabsSwitchAndKeepTheSelectionAndBackTwiceExits() {
        open(1)
        assertTrue(fragment("OrdersFragment").isVisible)
        tab(R.id.itemEarnings)
        assertTrue(fragment("EarningsFragment").isVisible)
        assertFalse(fragment("OrdersFragment").isVisible)

        // Recreating the activity checks that the chosen tab survives a configuration change, with
        // Earnings still shown by the new instance.
        controller.recreate()
        AppDriver.runFor(300)
        assertTrue(fragment("EarningsFragment").isVisible)
        assertFalse(fragment("OrdersFragment").isVisible)

        // The first back press only shows the toast and leaves the activity alive. The second back
        // press finishes it.
        main.onBackPressed()
        assertEquals(main.getString(R.string.main_message_press_back_again_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun goingOnlineFromTheOfflinePageStartsTheLocationChecksAndTheOrdersPage() {
        open(2)
        assertEquals(1, page())

        // The offline page's button sets the rider available. The test then checks both the
        // flipper reaching page 2 and isAvailable becoming 1 on the server.
        ordersView(R.id.offlineView).findViewById<View>(R.id.btnError)!!.performClick()
        assertTrue(AppDriver.await({ page() == 2 }, 15000))
        assertEquals(1, rider(2).get("isAvailable").asInt)
        val noPickups = ordersView(R.id.noPickupsView)
        assertEquals(main.getString(R.string.orders_label_searching_for_orders), text(noPickups, R.id.tvTitle))
        // The label reads "just now" once the first refresh has been stamped.
        assertTrue(AppDriver.await({ lastUpdated() == main.getString(R.string.orders_label_last_updated_just_now) }, 5000))

        // The last-updated label follows the tick timer: minutes, then whole hours.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        // After five minutes of idle looper time, the label uses the minute plural with a count of
        // 5.
        assertEquals(main.resources.getQuantityString(R.plurals.orders_label_last_updated_min_ago, 5, "5"), lastUpdated())
        // This adds 120 more minutes, 125 in all, which the label shows as 2 hours.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(120))
        assertEquals(main.resources.getQuantityString(R.plurals.orders_label_last_updated_hour_ago, 2, "2"), lastUpdated())

        // Location start-up: fine location first (code 0), then background location (code 1).
        assertEquals(0, shadowOf(main).lastRequestedPermission.requestCode)
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Robolectric shows no permission dialog, so the test grants the permission in the shadow
        // and calls the result callback by hand.
        main.onRequestPermissionsResult(0, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Once fine location is granted, the activity asks next for background location with
        // request code 1.
        assertEquals(1, shadowOf(main).lastRequestedPermission.requestCode)
        // Denied for good: the dialog sends the rider to the app's settings for result 101.
        main.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the click so that the settings intent is recorded.
        shadowOf(Looper.getMainLooper()).idle()
        // Drains the started-for-result queue, skipping the permission-request intents that the
        // earlier requests left there, until it reaches the settings intent. first() throws if no
        // such intent is found.
        val settings = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals(101, settings.requestCode)
    }

    @Test
    fun aPickupSentToTheScreenOpensItsScreenByStatus() {
        // Built through Gson: a status 1 pickup that is collected from the restaurant and has an
        // empty order list.
        val pickup = Gson().fromJson("{\"pickupId\": 77, \"status\": 1, \"isPickupFromRestaurant\": 1, \"restaurant\": {\"name\": \"R\"}, \"order\": []}", PickupDto::class.java)
        // Passing the pickup in the launch intent takes the orders fragment to page 3.
        open(3, Intent().putExtra("EXTRA_PICKUP", pickup))
        assertTrue(AppDriver.await({ page() == 3 }, 5000))
        assertEquals("com.galvedex.fooddriver.ui.pickuprequestdetails.PickupRequestDetailsActivity", clickRowAndGetTarget(100))

        // A status 2 pickup taken over from a previous driver still opens request details with
        // code 100. Status 3 opens orders-ready with code 103.
        send(pickup.copy(status = 2, pickupFromPreviousDriver = 1))
        assertEquals("com.galvedex.fooddriver.ui.pickuprequestdetails.PickupRequestDetailsActivity", clickRowAndGetTarget(100))
        send(pickup.copy(status = 3))
        assertEquals("com.galvedex.fooddriver.ui.ordersready.OrdersReadyActivity", clickRowAndGetTarget(103))
    }

    private fun send(pickup: PickupDto) {
        // newIntent delivers the extra to the running activity through onNewIntent instead of
        // starting a new instance.
        controller.newIntent(Intent().putExtra("EXTRA_PICKUP", pickup))
        AppDriver.runFor(200)
    }

    private fun clickRowAndGetTarget(requestCode: Int): String {
        val list = ordersView(R.id.rvPickups) as RecyclerView
        // Rows exist only after measure and layout. A 1080 by 1920 exact size gives the list room
        // for at least its first child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        // Masked to the low 16 bits because a request started through a fragment can carry extra
        // bits above them.
        assertEquals(requestCode, started.requestCode and 0xffff)
        return started.intent.component!!.className
    }

    @Test
    fun earningsShowTheAcceptancePeriodsAndTheCashCollected() {
        open(4)
        tab(R.id.itemEarnings)
        val list = fragment("EarningsFragment").requireView().findViewById<RecyclerView>(R.id.rvEarnings)!!
        // Waits for at least two rows, since the checks below look for one row with collected cash
        // and another with the order-acceptance list.
        assertTrue(AppDriver.await({ (list.adapter?.itemCount ?: 0) >= 2 }, 15000))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertTrue((0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.tvCollectedCash) != null })
        assertTrue((0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.rvOrderAcceptance) != null })
    }

    @Test
    fun accountSwitchesContactUsAndLogoutRefusedWithAPickup() {
        // Places an order at shop 10 and assigns it to rider 5 before login, so the account tab
        // sees a current pickup.
        standIn.control("place-order", "{\"shopId\": 10, \"riderId\": 5, \"assign\": true}")
        open(5)
        tab(R.id.itemAccount)
        val account = fragment("AccountFragment").requireView()

        account.findViewById<View>(R.id.autoAcceptSwitch)!!.performClick()
        // The switch's effect is confirmed on the server by polling until rider 5's isAutoAccept
        // reads 1.
        assertTrue(AppDriver.await({ rider(5).get("isAutoAccept").asInt == 1 }, 15000))
        // Counted first, so the contact-us click is checked as exactly one new callback entry.
        val callbacks = standIn.state().getAsJsonArray("callbacks").size()
        account.findViewById<View>(R.id.btnContactUs)!!.performClick()
        assertTrue(AppDriver.await({ standIn.state().getAsJsonArray("callbacks").size() == callbacks + 1 }, 15000))
        assertTrue(AppDriver.await({ ShadowDialog.getLatestDialog()?.isShowing == true }, 5000))
        // Closes the dialog shown after contact-us before the logout step.
        ShadowDialog.getLatestDialog().dismiss()

        // The session count is read before logout. An equal count afterwards shows that the
        // refused logout never reached the server.
        val sessions = standIn.state().get("sessions").asInt
        account.findViewById<View>(R.id.btnLogout)!!.performClick()
        assertEquals(main.getString(R.string.account_label_please_deliver_all_orders_before_proceeding),
            lastDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(sessions, standIn.state().get("sessions").asInt)
    }

    @Test
    fun logoutWithoutAPickupEndsTheSessionAndGoesToLogin() {
        open(6)
        tab(R.id.itemAccount)
        val sessions = standIn.state().get("sessions").asInt
        fragment("AccountFragment").requireView().findViewById<View>(R.id.btnLogout)!!.performClick()
        // Confirms the logout dialog.
        lastDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val next = AppDriver.awaitStarted(15000)
        assertEquals("com.galvedex.fooddriver.ui.authentication.login.LoginActivity", next.component!!.className)
        // One session fewer on the server shows that the logout call went through.
        assertEquals(sessions - 1, standIn.state().get("sessions").asInt)
        assertTrue(main.isFinishing)
    }

    companion object {
        /**
         * Shared by every test in the class; it is started once and stopped once.
         */
        private lateinit var standIn: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun backend() {
            // Six riders (ids 1-6, phone 9000000<id>), one per test, so the tests do not share a rider.
            val riders = (1..6).joinToString(",") {
                "{\"id\": $it, \"countryCode\": \"65\", \"phoneNumber\": \"9000000$it\", \"password\": \"secret123\", " +
                    "\"name\": \"Rider $it\", \"averageRating\": 4.5, \"currencyCode\": \"SGD\", \"distanceUnit\": 0, \"locationUpdatesInterval\": 10}"
            }
            standIn = BackendStandIn.startWith("{\"riders\": [$riders]}")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            standIn.stop()
        }
    }
}
