/*
 * Dagger factory for InboxViewModel that builds a new instance on each get call. The ApiService
 * and ProfileApi are taken from their providers at get time, not when the factory is built. create
 * only wraps the two providers, and newInstance builds a view model from dependencies that are
 * already resolved, which is what get uses after reading both providers.
 */
package com.galvedex.fooddriver.ui.inbox;

import app.repository.ApiService;
import app.repository.ProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxViewModel_Factory implements Factory<InboxViewModel> {

    private final Provider<ApiService> serviceProvider;

    private final Provider<ProfileApi> repositoryProvider;

    public InboxViewModel_Factory(Provider<ApiService> serviceProvider,
                                 Provider<ProfileApi> repositoryProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static InboxViewModel_Factory create(Provider<ApiService> serviceProvider,
                                               Provider<ProfileApi> repositoryProvider) {
        return new InboxViewModel_Factory(serviceProvider, repositoryProvider);
    }

    public static InboxViewModel newInstance(ApiService service, ProfileApi repository) {
        return new InboxViewModel(service, repository);
    }

    @Override
    public InboxViewModel get() {
        return newInstance(serviceProvider.get(), repositoryProvider.get());
    }
}
