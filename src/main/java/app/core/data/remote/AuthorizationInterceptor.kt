package app.core.data.remote

import app.repository.SessionStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session's authorization header ("bearer <token>") to every request while signed in.
 */
class AuthorizationInterceptor(private val sessionStore: SessionStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val authorization = sessionStore.getAuthorization()
        val request = if (authorization == null) {
            chain.request()
        } else {
            chain.request().newBuilder().header("Authorization", authorization).build()
        }
        return chain.proceed(request)
    }
}
