/*
 * Maps each repository implementation to the interface the rest of the app injects, for example
 * FoodRepositoryImpl as ApiService and SharedPreferencesSessionStore as SessionStore. Every method
 * returns its argument unchanged, so the interface and its implementation resolve to the same
 * object.
 */
package app.di;

import app.repository.ApiService;
import app.repository.AppEventRepositoryImpl;
import app.repository.EventService;
import app.repository.FoodRepositoryImpl;
import app.repository.LocationStore;
import app.repository.ProfileApi;
import app.repository.SessionStore;
import app.repository.SharedPreferencesLocationStore;
import app.repository.SharedPreferencesSessionStore;
import app.repository.UserRepositoryImpl;

public final class RepositoryModule {
    public final ApiService bindFoodRepository(FoodRepositoryImpl foodRepository) {
        return foodRepository;
    }

    /**
     * The method name speaks of a device repository, but the binding is
     * SharedPreferencesLocationStore to LocationStore.
     */
    public final LocationStore bindDeviceRepository(SharedPreferencesLocationStore deviceRepository) {
        return deviceRepository;
    }

    public final SessionStore bindAuthorizationRepository(SharedPreferencesSessionStore authorizationRepository) {
        return authorizationRepository;
    }

    public final EventService bindAppEventRepository(AppEventRepositoryImpl appEventRepository) {
        return appEventRepository;
    }

    public final ProfileApi bindUserRepository(UserRepositoryImpl userRepository) {
        return userRepository;
    }
}
