package androidx.room

import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class CoroutinesRoom {
    companion object {

        @JvmStatic
        suspend fun <R> execute(
            db: RoomDatabase,
            inTransaction: Boolean,
            callable: Callable<R>
        ): R {
            // Already inside a transaction on this thread, so call directly; switching dispatcher
            // would run the callable on a thread outside that transaction.
            if (db.isOpen && db.inTransaction()) {
                return callable.call()
            }

            // Reuse the dispatcher of an enclosing transaction if there is one,
            // otherwise pick the database's transaction or query dispatcher.
            val context = coroutineContext[TransactionElement.Key]?.transactionDispatcher
                ?: if (inTransaction) db.transactionDispatcher else db.queryDispatcher

            return withContext(context) {
                callable.call()
            }
        }
    }
}
