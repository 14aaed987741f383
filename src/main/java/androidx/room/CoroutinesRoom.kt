/*
 * Runs a Callable for Room from a coroutine, calling it directly when the open database is already
 * in a transaction, and otherwise switching to a dispatcher built from the transaction or query
 * executor.
 */
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class CoroutinesRoom {
    companion object {

        @JvmStatic
        suspend fun <R> execute(
            db: RoomDatabase,
            inTransaction: Boolean,
            callable: Callable<R>
        ): R {
            // Inside an open transaction the callable runs on the current thread, so it stays
            // within that transaction instead of being dispatched elsewhere.
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }

            // Pick the database's transaction or query executor.
            val context = if (inTransaction) db.transactionExecutor.asCoroutineDispatcher() else db.queryExecutor.asCoroutineDispatcher()

            return withContext(context) {
                callable.call()
            }
        }
    }
}
