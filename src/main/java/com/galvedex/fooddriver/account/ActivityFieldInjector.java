package com.galvedex.fooddriver.account;

import app.di.viewmodel.ViewModelFactory;
import app.repository.EventService;

/**
 * Setters write straight into fields of AccountFragment, so those fields must stay non-private and
 * visible from this package.
 */
public final class ActivityFieldInjector  {

    public static void injectViewModelFactory(AccountFragment fragment,
                                              ViewModelFactory viewModelFactory){
        fragment.viewModelFactory=viewModelFactory;
    }

    public static void injectPresenter(AccountFragment fragment,
                                       EventService appEventRepository){
        // Stores the EventService under the fragment's appEventRepository field, despite the
        // method name.
        fragment.appEventRepository=appEventRepository;
    }

}
