package app.data.source.socket

import app.repository.EventService
import app.repository.SessionStore
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The socket.io connection to the server on socketBaseUrl, opened with the session's token (query
 * parameter "token"). Listeners are kept here too, so those added before connect() or across a
 * reconnect with a new token stay attached. Connecting and disconnecting are recorded as app
 * events 4 and 5.
 */
class EventSocketRepository(
    private val socketBaseUrl: String,
    private val sessionStore: SessionStore,
    private val eventService: EventService,
) {
    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<Emitter.Listener>>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var socket: Socket? = null
    private var socketToken: String? = null

    @Synchronized
    fun connect() {
        val token = sessionStore.getAccessToken()
        var current = socket
        if (current != null && token != socketToken) {
            current.off()
            current.disconnect()
            current = null
        }
        if (current == null) {
            val options = IO.Options()
            options.query = "token=${token.orEmpty()}"
            options.forceNew = true // IO.socket otherwise reuses a cached Manager, whose query keeps the first token
            current = IO.socket(socketBaseUrl, options)
            current.on(Socket.EVENT_CONNECT) { addEvent(4) }
            current.on(Socket.EVENT_DISCONNECT) { addEvent(5) }
            for ((event, eventListeners) in listeners) {
                for (listener in eventListeners) current.on(event, listener)
            }
            socket = current
            socketToken = token
        }
        if (!current!!.connected()) {
            current.connect()
        }
    }

    @Synchronized
    fun disconnect() {
        socket?.disconnect()
    }

    fun emit(event: String, data: JSONObject) {
        socket?.emit(event, data)
    }

    @Synchronized
    fun on(event: String, listener: Emitter.Listener) {
        listeners.getOrPut(event) { CopyOnWriteArrayList() }.add(listener)
        socket?.on(event, listener)
    }

    @Synchronized
    fun off(event: String, listener: Emitter.Listener) {
        listeners[event]?.remove(listener)
        socket?.off(event, listener)
    }

    fun hasListener(event: String, listener: Emitter.Listener): Boolean =
        listeners[event]?.contains(listener) == true

    fun addListener(event: String, listener: Emitter.Listener) = on(event, listener)

    fun removeListener(event: String, listener: Emitter.Listener) = off(event, listener)

    private fun addEvent(type: Int) {
        scope.launch { eventService.addEvent(type) }
    }
}
