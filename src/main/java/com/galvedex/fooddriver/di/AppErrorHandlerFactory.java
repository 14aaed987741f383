/*
 * Creates the error handler for the injection graph, taking the profile repository from its
 * provider.
 */
package com.galvedex.fooddriver.di;

import app.repository.ProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppErrorHandlerFactory implements Factory<AppErrorHandler> {
  private final Provider<ProfileApi> userRepositoryProvider;

  public AppErrorHandlerFactory(Provider<ProfileApi> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AppErrorHandler get() {
    // Nothing is cached here: every get call builds a fresh handler, so any scoping has to come
    // from the caller.
    return newInstance(userRepositoryProvider.get());
  }

  public static AppErrorHandlerFactory create(Provider<ProfileApi> userRepositoryProvider) {
    return new AppErrorHandlerFactory(userRepositoryProvider);
  }

  public static AppErrorHandler newInstance(ProfileApi userRepository) {
    return new AppErrorHandler(userRepository);
  }
}
