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
     * Each method writes one field of MainForegroundService directly. Those fields must stay
     * visible to this class, which shares their package.
     */
    public static void injectNotificationStore(MainForegroundService instance, EventService appEventRepository) {
        instance.appEventRepository = appEventRepository;
    }

    public static void injectAppEventListener(MainForegroundService instance, ConnectivityListener connectivityListener) {
        instance.connectivityListener = connectivityListener;
    }

    public static void injectSettingsStore(MainForegroundService instance, LocationStore deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }

    /**
     * The parameter type is whatever type the service's gson field declares.
     */
    public static void injectAnalyticsTracker(MainForegroundService instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectSessionManager(MainForegroundService instance, LocationTracker locationUpdates) {
        instance.locationUpdates = locationUpdates;
    }

    public static void injectPreferences(MainForegroundService instance, SharedPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectDataCache(MainForegroundService instance, EventSocketRepository socketManager) {
        instance.socketManager = socketManager;
    }

    /**
     * This is separate from FoodMessagingServiceInjector; each service gets its own ProfileApi
     * assignment.
     */
    public static void injectUserRepository(MainForegroundService instance, ProfileApi userRepository) {
        instance.userRepository = userRepository;
    }
}
