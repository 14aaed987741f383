/*
 * Field injection helpers that copy a view model factory and an event service into an
 * AccountFragment's fields; each simply overwrites the field with the argument given, null
 * included.
 */
package com.galvedex.fooddriver.account;

import app.di.viewmodel.ViewModelFactory;
import app.repository.EventService;

public final class AccountFragmentInjector  {

    public static void injectViewModelFactory(AccountFragment fragment,
                                              ViewModelFactory viewModelFactory){
        fragment.viewModelFactory=viewModelFactory;
    }

    public static void injectAppEventRepository(AccountFragment fragment,
                                       EventService appEventRepository){
        fragment.appEventRepository=appEventRepository;
    }

}
