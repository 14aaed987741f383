/*
 * Runs the repository layer over real HTTP and a socket against a server process. The companion
 * launches that process once per class on two free ports and polls its control endpoint until it
 * answers. Before each test the repositories are rebuilt with the companion's URLs, so startServer
 * has to run first. The tests cover login, a 401 after the session is cleared, the
 * accept-to-deliver flow after a socket offer, and app events moving from the local database to
 * the server, checked through the control state.
 */
package app.repository

import android.app.Application
import app.core.data.user.UserManager
import app.core.error.AppError
import app.di.AppModule
import app.di.NetworkModule
import app.di.RepositoryModule
import com.jakewharton.threetenabp.AndroidThreeTen
import com.galvedex.data.local.database.AppEventDao
import com.galvedex.data.models.Status
import com.galvedex.data.models.request.LoginRequest
import com.google.gson.JsonParser
import io.socket.emitter.Emitter
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The data layer against the backend stand-in (stubs/server) started on this machine, with the
 * repositories built from the same modules the component uses (NetworkModule, AppModule,
 * RepositoryModule).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerServerTest {
    /**
     * Passed to both the authorization interceptor and UserRepositoryImpl; the login test checks
     * that the token stored here forms the authorization value.
     */
    private lateinit var sessionStore: SessionStore
    private lateinit var appEventDao: AppEventDao
    private lateinit var users: ProfileApi
    private lateinit var orders: ApiService
    private lateinit var events: EventService
    /**
     * Kept as a field so a test can build the event socket from the same configuration.
     */
    private lateinit var networkModule: NetworkModule

    @Before
    fun buildRepositories() {
        val app = RuntimeEnvironment.getApplication()
        // As FoodApplication does; ThreeTen's zone rules are set once per class loader, and app tests
        // sharing this Robolectric sandbox need the app's initializer to be the first.
        AndroidThreeTen.init(app)
        // restUrl and socketUrl come from startServer, which JUnit runs before any @Before method.
        networkModule = NetworkModule(restUrl, socketUrl, false)
        val appModule = AppModule()
        val repositoryModule = RepositoryModule()
        val gson = networkModule.provideGson()
        val preferences = appModule.provideSharedPreferences(app)
        sessionStore = repositoryModule.bindAuthorizationRepository(SharedPreferencesSessionStore(preferences))
        // The client carries the authorization interceptor built over sessionStore, and the
        // session tests depend on that link.
        val client = networkModule.provideOkHttpClient(
            networkModule.provideLoggingInterceptor(),
            networkModule.provideAuthorizationInterceptor(sessionStore),
            app,
        )
        // One FoodApi instance is shared by the user, food and app event repositories below.
        val foodApi = networkModule.provideFoodApi(networkModule.provideRetrofit(gson, client))
        val appConfig = appModule.bindUserManager(UserManager(preferences, gson))
        appEventDao = appModule.provideAppDao(appModule.provideAppDatabase(app))
        users = repositoryModule.bindUserRepository(UserRepositoryImpl(foodApi, appConfig, sessionStore, appEventDao))
        orders = repositoryModule.bindFoodRepository(FoodRepositoryImpl(foodApi))
        events = repositoryModule.bindAppEventRepository(AppEventRepositoryImpl(users, appEventDao, foodApi))
    }

    @Test
    fun loginWithWrongAndRightPassword() = runBlocking {
        // A rejected login must come back as an HttpError with code 400 and must leave no session.
        val wrong = users.login(LoginRequest(65, "92345678", "not-the-password", null))
        assertEquals(Status.ERROR, wrong.status)
        assertEquals(400, (wrong.error as AppError.HttpError).code)
        assertFalse(users.isLoggedIn())

        val right = users.login(LoginRequest(65, "92345678", "rider456", "device-token"))
        assertEquals(Status.SUCCESS, right.status)
        assertTrue(users.isLoggedIn())
        assertEquals("Sam Lee", users.getProfile()?.user?.name)
        // The authorization value is the lowercase word bearer, a space, then the access token.
        assertNotNull(sessionStore.getAccessToken())
        assertEquals("bearer " + sessionStore.getAccessToken(), sessionStore.getAuthorization())
    }

    @Test
    fun callAfterSessionClearedFailsWith401() = runBlocking {
        assertEquals(Status.SUCCESS, users.login(LoginRequest(65, "92345678", "rider456", null)).status)
        // This first call succeeds, so the later 401 comes from clearing the session and not from
        // the endpoint.
        assertEquals(Status.SUCCESS, orders.getEarnings().status)

        users.clearProfile()
        assertFalse(users.isLoggedIn())
        val earnings = orders.getEarnings()
        assertEquals(Status.ERROR, earnings.status)
        assertEquals(401, (earnings.error as AppError.HttpError).code)
    }

    @Test
    fun currentPickupAndEarningsComeBackWithTheirDates() = runBlocking {
        assertEquals(Status.SUCCESS, users.login(LoginRequest(65, "91234567", "secret123", null)).status)
        // Offers go to riders whose socket is connected.
        val socket = networkModule.provideEventSocketRepository(sessionStore, events)
        val offered = CountDownLatch(1)
        // The listener is registered before connect, so an offer sent right after connecting is
        // still counted.
        socket.on("newOrder", Emitter.Listener { offered.countDown() })
        socket.connect()
        assertEquals(Status.SUCCESS, users.setOnlineStatus(true).status)
        // Waits up to 30 seconds for the offer; if none arrives, await returns false and the test
        // fails.
        assertTrue(offered.await(30, TimeUnit.SECONDS))

        val accepted = orders.acceptPickup(5001)
        assertEquals(Status.SUCCESS, accepted.status)
        val pickupId = accepted.data!!.pickUpId!!
        assertNotNull(accepted.data!!.acceptedDateTime)

        val current = orders.getCurrentPickup()
        assertEquals(Status.SUCCESS, current.status)
        // single() fails unless exactly one current pickup has this id, and that pickup must hold
        // only order 5001.
        val pickup = current.data!!.pickups!!.single { it.pickUpId == pickupId }
        assertNotNull(pickup.acceptedDateTime)
        assertEquals(5001L, pickup.orders!!.single().orderId)

        assertEquals(Status.SUCCESS, orders.setArrivedAtRestaurant(pickupId).status)
        assertEquals(Status.SUCCESS, orders.pickOrders(pickupId, 3).status)
        val delivered = orders.deliverOrder(5001, 5)
        assertEquals(Status.SUCCESS, delivered.status)
        assertEquals(5001L, delivered.data)

        val earnings = orders.getEarnings()
        assertEquals(Status.SUCCESS, earnings.status)
        // Orders are flattened across all earning pickups; exactly one must be 5001, and it must
        // have both its delivery and acceptance times filled.
        val deliveredOrder = earnings.data!!.pickups!!.flatMap { it.orders.orEmpty() }.single { it.orderId == 5001L }
        assertNotNull(deliveredOrder.deliveredAtDateTime)
        assertNotNull(deliveredOrder.acceptedAt)
        assertTrue(earnings.data!!.earnings!!.isNotEmpty())
        socket.disconnect()
    }

    @Test
    fun appEventsReachTheServerAndAreThenMarkedSynced() = runBlocking {
        assertEquals(Status.SUCCESS, users.login(LoginRequest(65, "92345678", "rider456", null)).status)
        assertEquals(Status.SUCCESS, users.setOnlineStatus(true).status)

        events.addEvent(2)
        events.addEvent(6, "gps")
        assertEquals(2, appEventDao.getOfflineEvents().size)

        events.flushEvents()
        // After flushEvents, the DAO's list of offline events must be empty.
        assertTrue(appEventDao.getOfflineEvents().isEmpty())
        // The server's recorded state lists received events under data.appEvents, and each must
        // keep its type; the second must also keep its message.
        val received = control("state").getAsJsonObject("data").getAsJsonArray("appEvents").map { it.asJsonObject }
        assertTrue(received.any { it.get("type").asInt == 2 })
        assertTrue(received.any { it.get("type").asInt == 6 && it.get("message").asString == "gps" })
    }

    companion object {
        /**
         * One process serves the whole class: it is started in startServer and destroyed in
         * stopServer.
         */
        private var server: Process? = null
        private lateinit var restUrl: String
        private lateinit var socketUrl: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val start = File("stubs/server/start.sh")
            check(start.exists()) { "backend stand-in not found at $start" }
            val restPort = freePort()
            val socketPort = freePort()
            restUrl = "http://localhost:$restPort/"
            socketUrl = "http://localhost:$socketPort/"
            // Arguments are the sample data file, the REST port and the socket port; the process's
            // output, with errors merged in, goes to a log file under target.
            server = ProcessBuilder("sh", start.path, File("stubs/server/sample-data.json").path, "$restPort", "$socketPort")
                .redirectErrorStream(true)
                .redirectOutput(File("target/stand-in-server.log"))
                .start()
            // Polls every 300 ms for up to 120 000 ms, about 400 tries, and throws early if the
            // process has already exited.
            val deadline = System.currentTimeMillis() + 120_000
            while (true) {
                try {
                    control("state")
                    break
                } catch (e: Exception) {
                    if (System.currentTimeMillis() > deadline || !server!!.isAlive) throw IllegalStateException("stand-in did not start", e)
                    Thread.sleep(300)
                }
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.destroy()
        }

        /**
         * Port 0 lets the system pick a free port, and the socket is closed at once so the server
         * can bind it.
         */
        private fun freePort() = ServerSocket(0).use { it.localPort }

        /**
         * Uses a plain client without the authorization interceptor and parses the body as a JSON
         * object. It throws while nothing is listening, and the startup loop relies on that.
         */
        private fun control(path: String) = OkHttpClient().newCall(Request.Builder().url(restUrl + "control/" + path).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }
}
