package com.galvedex.fooddriver.ui.changeLanguage;

import android.app.Application;

import app.repository.ApiService;

/**
 * The repository comes first in every signature here and in ChangeLanguageViewModel's constructor.
 * Swapping the order would not compile, because the types differ, but keep the order consistent.
 */
public final class ChangeLanguageViewModelFactory implements g.b.d<ChangeLanguageViewModel> {
    private final i.a.a<Application> applicationProvider;
    private final i.a.a<ApiService> repositoryProvider;

    public ChangeLanguageViewModelFactory(i.a.a<ApiService> repositoryProvider2, i.a.a<Application> applicationProvider2) {
        this.repositoryProvider = repositoryProvider2;
        this.applicationProvider = applicationProvider2;
    }

    public static ChangeLanguageViewModelFactory create(i.a.a<ApiService> repositoryProvider2, i.a.a<Application> applicationProvider2) {
        return new ChangeLanguageViewModelFactory(repositoryProvider2, applicationProvider2);
    }

    public static ChangeLanguageViewModel newInstance(ApiService repository, Application application) {
        return new ChangeLanguageViewModel(repository, application);
    }

    @Override
    public ChangeLanguageViewModel get() {
        // Both providers are asked again on every get(), so each call builds a new view model.
        return newInstance(repositoryProvider.get(), applicationProvider.get());
    }
}
