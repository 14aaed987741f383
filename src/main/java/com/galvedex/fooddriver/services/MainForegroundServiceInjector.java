/*
 * Static setters for MainForegroundService, one per dependency. Each one writes its argument
 * straight into the matching field of the given instance, so those fields must be visible to this
 * package. The class keeps no state of its own, and the order in which the setters are called does
 * not matter.
 */
package com.galvedex.fooddriver.services;

import android.content.SharedPreferences;

import com.galvedex.analytics.appeventlisteners.ConnectivityListener;
import com.galvedex.fooddriver.helpers.LocationTracker;

import app.repository.EventService;
import app.repository.LocationStore;
import app.repository.ProfileApi;
import app.data.source.socket.EventSocketRepository;

import com.google.gson.Gson;

public final class MainForegroundServiceInjector {
    /**
     * Every setter here is a plain assignment with no null check, so passing null leaves the field
     * null and defers any failure to the service's first use of it.
     */
    public static void injectAppEventRepository(MainForegroundService instance, EventService appEventRepository) {
        instance.appEventRepository = appEventRepository;
    }

    public static void injectConnectivityListener(MainForegroundService instance, ConnectivityListener connectivityListener) {
        instance.connectivityListener = connectivityListener;
    }

    public static void injectLocationStore(MainForegroundService instance, LocationStore locationStore) {
        instance.locationStore = locationStore;
    }

    public static void injectGson(MainForegroundService instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectLocationTracker(MainForegroundService instance, LocationTracker locationTracker) {
        instance.locationTracker = locationTracker;
    }

    public static void injectSharedPreferences(MainForegroundService instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    /**
     * The EventSocketRepository lands in a field named socketManager, so the field name, not the
     * type, tells which setter fills it.
     */
    public static void injectSocketManager(MainForegroundService instance, EventSocketRepository socketManager) {
        instance.socketManager = socketManager;
    }

    public static void injectUserRepository(MainForegroundService instance, ProfileApi userRepository) {
        instance.userRepository = userRepository;
    }
}
