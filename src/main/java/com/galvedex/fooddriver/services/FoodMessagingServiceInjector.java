/*
 * Static setter that writes a ProfileApi straight into FoodMessagingService's public
 * userRepository field.
 */
package com.galvedex.fooddriver.services;

import app.repository.ProfileApi;

public final class FoodMessagingServiceInjector {
    public static void injectUserRepository(FoodMessagingService instance, ProfileApi userRepository) {
        instance.userRepository = userRepository;
    }
}
