/*
 * Injector for the earnings fragment; its builder acts as the factory that creates one per
 * fragment.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.earnings.EarningsFragment;

import dagger.android.AndroidInjector;

public interface EarningsFragmentSubcomponent extends AndroidInjector<EarningsFragment> {

    interface Builder extends AndroidInjector.Factory<EarningsFragment> {
    }
}
