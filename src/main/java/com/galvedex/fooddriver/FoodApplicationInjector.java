/*
 * Assigns the application's injected lifecycle listener by writing the field directly, which is
 * why that field must stay public and non-final.
 */
package com.galvedex.fooddriver;

import com.galvedex.analytics.appeventlisteners.AppLifecycleListener;

public final class FoodApplicationInjector {
    public static void injectAppLifecycleListener(FoodApplication foodApplication, AppLifecycleListener appLifecycleListener) {
        foodApplication.appLifecycleListener = appLifecycleListener;
    }
}
