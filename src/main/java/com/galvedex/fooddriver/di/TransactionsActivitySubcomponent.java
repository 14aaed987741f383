/*
 * Injector for the transactions screen; its builder acts as the factory that creates one per
 * activity instance.
 */
package com.galvedex.fooddriver.di;

import com.galvedex.fooddriver.ui.transactions.TransactionsActivity;

import dagger.android.AndroidInjector;

public interface TransactionsActivitySubcomponent extends AndroidInjector<TransactionsActivity> {

  interface Builder extends AndroidInjector.Factory<TransactionsActivity> {}
}
