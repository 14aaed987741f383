package com.galvedex.fooddriver.account;

import android.app.Application;

import app.repository.ApiService;
import app.repository.ProfileApi;

/**
 * Builds AccountViewModel instances from three providers.
 */
public final class EarningsViewModelFactory implements g.b.d<AccountViewModel> {

    public static EarningsViewModelFactory create(i.a.a<ProfileApi> repositoryProvider, i.a.a<ApiService> helperProvider, i.a.a<Application> applicationProvider) {
        return new EarningsViewModelFactory(repositoryProvider, helperProvider, applicationProvider);
    }

    private final i.a.a<ProfileApi> repositoryProvider;

    private final i.a.a<ApiService> helperProvider;

    private final i.a.a<Application> applicationProvider;

    public EarningsViewModelFactory(i.a.a<ProfileApi> repositoryProvider, i.a.a<ApiService> helperProvider, i.a.a<Application> applicationProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Every call asks all three providers again and builds a fresh AccountViewModel, so no
     * instance is shared between calls.
     */
    @Override
    public AccountViewModel get() {
        return newInstance((ProfileApi) this.repositoryProvider.get(), (ApiService) this.helperProvider.get(), (Application) this.applicationProvider.get());
    }

    /**
     * Argument order must match the AccountViewModel constructor: profile API first, then the API
     * service, then the application.
     */
    public static AccountViewModel newInstance(ProfileApi userRepository, ApiService foodRepository, Application application) {
        return new AccountViewModel(userRepository, foodRepository, application);
    }
}
