package app.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend API seen from Java: each method takes a Continuation and returns either its
 * result or the coroutine suspension marker.
 */
public interface EventService {
    Object addEvent(int eventType, @org.jetbrains.annotations.Nullable String description, @org.jetbrains.annotations.NotNull Continuation<? super Unit> continuation);
    
    Object flushEvents(@org.jetbrains.annotations.NotNull Continuation<? super Unit> continuation);
    
    final class DefaultImpls {
        /**
         * Calls addEvent; when bit 2 of the mask is set the description defaults to null.
         */
        public static Object addEvent$default(EventService service, int eventType, String description, Continuation continuation, int mask, Object handler) {
            // A non-null handler signals a super call, which cannot take defaults here.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addEvent");
            }
            return service.addEvent(eventType, (mask & 2) != 0 ? null : description, continuation);
        }
    }
}
