/*
 * Dagger factory that builds a ViewModelFactory from a provider of the map that links each
 * ViewModel class to its own provider.
 */
package app.di.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
   private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers;

   public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
      this.providers = providers;
   }

   public static ViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
      return new ViewModelFactoryProvider(providers);
   }

   /**
    * Builds a factory straight from a map that is already resolved, without going through a
    * Provider.
    */
   public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
      return new ViewModelFactory(providers);
   }

   @Override
   public ViewModelFactory get() {
      // Each get() reads the map provider again and returns a new ViewModelFactory, so no instance
      // is cached here.
      return newInstance(this.providers.get());
   }
}
