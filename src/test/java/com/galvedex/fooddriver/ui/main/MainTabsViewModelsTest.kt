/*
 * Exercises the main screen's view models with no activity involved. Before each test, logIn()
 * wires the app's modules by hand, logs in a rider by phone number on a backend seeded with empty
 * JSON, and builds an AccountViewModel. Each test calls view-model methods and then polls both
 * their LiveData and the backend's state() until both show the change. All tests share one backend
 * and one rider, so the callback and session counts are read just before they are compared.
 */
package com.galvedex.fooddriver.ui.main

import android.app.Application
import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import app.repository.AppEventRepositoryImpl
import app.repository.FoodRepositoryImpl
import app.repository.ProfileApi
import app.repository.SessionStore
import app.repository.SharedPreferencesSessionStore
import app.api.FoodApi
import com.galvedex.data.local.database.AppEventDao
import app.repository.UserRepositoryImpl
import app.core.data.user.UserManager
import com.galvedex.data.models.Status
import com.galvedex.data.models.request.LoginRequest
import com.galvedex.fooddriver.AppDriver
import com.galvedex.fooddriver.BackendStandIn
import com.galvedex.fooddriver.account.AccountViewModel
import com.galvedex.fooddriver.earnings.EarningsViewModel
import com.galvedex.fooddriver.orders.OrdersViewModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The main screen's view models (going online and auto-accept, the orders tab, the earnings tab,
 * the account tab) on the app's data layer against their own backend stand-in, rider 2 (Sam Lee).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainTabsViewModelsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var network: NetworkModule
    private lateinit var users: ProfileApi
    private lateinit var orders: FoodRepositoryImpl
    private lateinit var sessions: SessionStore
    private lateinit var api: FoodApi
    private lateinit var dao: AppEventDao
    private lateinit var account: AccountViewModel

    @Before
    fun logIn() {
        // Rebuilt before every test, so each test gets a new client pointed at the shared backend
        // and a fresh login.
        network = NetworkModule(standIn.restUrl, standIn.socketUrl, false)
        val appModule = AppModule()
        val repositories = RepositoryModule()
        val gson = network.provideGson()
        val preferences = appModule.provideSharedPreferences(app)
        // The session store is created once here and passed to both the authorization interceptor
        // and the user repository.
        sessions = repositories.bindAuthorizationRepository(SharedPreferencesSessionStore(preferences))
        val client = network.provideOkHttpClient(network.provideLoggingInterceptor(), network.provideAuthorizationInterceptor(sessions), app)
        api = network.provideFoodApi(network.provideRetrofit(gson, client))
        dao = appModule.provideAppDao(appModule.provideAppDatabase(app))
        users = repositories.bindUserRepository(UserRepositoryImpl(api, appModule.bindUserManager(UserManager(preferences, gson)), sessions, dao))
        orders = FoodRepositoryImpl(api)
        // Logs in with country code 65 and fails the setup unless the result status is SUCCESS.
        assertEquals(Status.SUCCESS, runBlocking { users.login(LoginRequest(65, "92345678", "rider456", null)) }.status)
        account = AccountViewModel(users, orders, app)
    }

    /**
     * Reads rider id 2 from the backend state, the rider that this login belongs to.
     */
    private fun rider() = standIn.state().getAsJsonArray("riders").map { it.asJsonObject }.single { it.get("id").asInt == 2 }

    @Test
    fun goingOnlineAndAutoAcceptReachTheServer() {
        val main = MainViewModel(users)
        main.setOnline(true)
        // setOnline completes later, so the test waits for onlineLiveData to carry true before
        // checking that the server recorded isAvailable 1.
        assertTrue(AppDriver.await({ main.onlineLiveData.value?.data == true }, 15000))
        assertEquals(1, rider().get("isAvailable").asInt)

        main.setAutoAccept(true)
        assertTrue(AppDriver.await({ main.autoAcceptLiveData.value?.data == true }, 15000))
        assertEquals(1, rider().get("isAutoAccept").asInt)

        // A single wait covers both calls, and the rider ends offline for the tests that follow.
        main.setAutoAccept(false)
        main.setOnline(false)
        assertTrue(AppDriver.await({ main.onlineLiveData.value?.data == false && main.autoAcceptLiveData.value?.data == false }, 15000))
        assertEquals(0, rider().get("isAvailable").asInt)
    }

    @Test
    fun anAssignedOrderRefreshesTheOrdersAndRefusesLogout() {
        // The event socket is built on the same session store and repositories as the other calls.
        val socket = network.provideEventSocketRepository(sessions, AppEventRepositoryImpl(users, dao, api))
        val ordersViewModel = OrdersViewModel(orders, users, socket, network.provideGson())
        assertFalse(account.hasCurrentPickup())
        // Waits until the server marks the rider connected before placing the order, so the
        // assignment happens while the socket is open.
        assertTrue(AppDriver.await({ rider().get("connected").asBoolean }, 15000))

        val placed = standIn.control("place-order", "{\"shopId\": 10, \"riderId\": 2, \"assign\": true}").asJsonObject
        // The reply may wrap the order in a data field. Either shape yields orderId.
        val orderId = (placed.get("data") ?: placed).asJsonObject.get("orderId").asLong

        assertTrue(AppDriver.await({
            ordersViewModel.pickupLiveData.value?.data?.pickups.orEmpty().any { p -> p.orders.orEmpty().any { it.orderId == orderId } }
        }, 20000))
        // A value of 0 minutes since the last update shows that the list was just refreshed.
        assertTrue(AppDriver.await({ ordersViewModel.lastUpdatedMinutesLiveData.value == 0L }, 5000))
        assertTrue(MainViewModel(users).hasCurrentPickup())
        assertTrue(account.hasCurrentPickup())
        // Closes the socket so it does not stay open into later tests.
        socket.disconnect()
    }

    @Test
    fun earningsComeWithTheThreeAcceptancePeriods() {
        val earnings = EarningsViewModel(orders)
        earnings.fetchEarnings()
        assertTrue(AppDriver.await({ earnings.getEarningsLiveData().value?.status == Status.SUCCESS }, 15000))
        // The earnings reply carries acceptance periods with types 0, 1 and 2, in that order.
        assertEquals(listOf(0, 1, 2), earnings.getEarningsLiveData().value!!.data!!.orderAcceptance!!.map { it.type })
    }

    @Test
    fun contactUsSendsACallbackRequestAndLogoutEndsTheSession() {
        val callbacks = standIn.state().getAsJsonArray("callbacks").size()
        account.requestCallback()
        assertTrue(AppDriver.await({ account.getCallbackData().value?.status == Status.SUCCESS }, 15000))
        // Exactly one new callback entry on the server.
        assertEquals(callbacks + 1, standIn.state().getAsJsonArray("callbacks").size())

        val sessions = standIn.state().get("sessions").asInt
        account.logout()
        assertTrue(AppDriver.await({ account.getLogoutData().value?.status == Status.SUCCESS }, 15000))
        // The server has one session fewer, and the repository no longer reports being logged in.
        assertEquals(sessions - 1, standIn.state().get("sessions").asInt)
        assertFalse(users.isLoggedIn())
    }

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun backend() {
            // An empty seed. The rider used in logIn() comes from the backend's own data.
            standIn = BackendStandIn.startWith("{}")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            standIn.stop()
        }
    }
}
