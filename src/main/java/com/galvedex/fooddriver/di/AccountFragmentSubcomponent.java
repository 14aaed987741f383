/*
 * Injector for the account fragment; its builder acts as the factory that creates one per
 * fragment.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.account.AccountFragment;

import dagger.android.AndroidInjector;

public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {

    interface Builder extends AndroidInjector.Factory<AccountFragment> {
    }
}
