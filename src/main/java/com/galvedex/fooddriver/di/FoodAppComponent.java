/*
 * Assembles the application's dependency graph once per component from a NetworkModule and the
 * FoodApplication, then supplies values to the application, nineteen activities, five fragments
 * and two services. initialize assigns provider fields in dependency order, and DoubleCheck caches
 * the shared objects: the HTTP stack, the Retrofit API, the database, the repositories, the error
 * handler and the view model factory. Screens and services are reached through a class-keyed map
 * of subcomponent builders held by a DispatchingAndroidInjector. Each subcomponent's inject reads
 * the enclosing component's providers and writes the results into the target's fields, so all
 * targets see the same cached instances.
 */
package com.galvedex.fooddriver.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import androidx.lifecycle.ViewModel;

import app.eventlisteners.AppEventListenerFactory;
import app.eventlisteners.AppLifecycleListenerFactory;
import com.app.data.di.AppConfigFactory;
import app.di.AppDaoFactory;
import app.di.AppDatabaseFactory;
import app.di.AppEventRepositoryFactory;
import app.di.AppModule;
import app.di.AuthorizationInterceptorFactory;
import app.di.FoodApiFactory;
import app.di.GsonFactory;
import app.di.LoggingInterceptorFactory;
import app.di.NetworkModule;
import app.di.OkHttpClientFactory;
import app.di.OrderRepositoryFactory;
import com.app.data.di.PickupRepositoryFactory;
import app.di.RepositoryModule;
import app.di.RetrofitFactory;
import app.di.SessionStoreFactory;
import app.di.SharedPreferencesFactory;
import app.di.SocketRepositoryFactory;
import com.app.data.di.UserRepositoryFactory;
import app.core.data.remote.AuthorizationInterceptor;
import app.data.source.socket.EventSocketRepository;
import app.api.FoodApi;
import app.core.data.user.AppConfig;
import app.core.data.user.UserManager;
import com.app.data.preferences.UserManagerFactory;
import app.repository.EventService;
import app.repository.AppEventRepositoryImpl;
import com.app.data.repository.AppEventRepositoryImpl_Factory;
import app.repository.LocationStore;
import app.repository.ApiService;
import app.repository.FoodRepositoryImpl;
import com.app.data.repository.OrderRepositoryImpl_Factory;
import app.repository.SessionStore;
import app.repository.SharedPreferencesLocationStore;
import com.app.data.repository.SharedPreferencesLocationStore_Factory;
import app.repository.SharedPreferencesSessionStore;
import com.app.data.repository.SharedPreferencesSessionStore_Factory;
import app.repository.ProfileApi;
import app.repository.UserRepositoryImpl;
import com.app.data.repository.UserRepositoryImpl_Factory;
import app.core.error.ErrorHandler;
import com.core.ui.base.ActivityInjectorMembers;
import com.core.ui.base.ErrorHandlerInjector;
import com.core.ui.base.FragmentErrorHandlerInjector;
import app.di.viewmodel.ViewModelFactory;
import app.di.viewmodel.ViewModelFactoryProvider;
import com.google.gson.Gson;
import com.galvedex.analytics.appeventlisteners.AppLifecycleListener;
import com.galvedex.analytics.appeventlisteners.ConnectivityListener;
import com.galvedex.data.local.database.AppDatabase;
import com.galvedex.data.local.database.AppEventDao;
import com.galvedex.fooddriver.FoodApplication;
import com.galvedex.fooddriver.FoodApplicationInjector;
import com.galvedex.fooddriver.helpers.LocationTracker;
import com.galvedex.fooddriver.account.AccountFragment;
import com.galvedex.fooddriver.account.AccountViewModel;
import com.galvedex.fooddriver.home.account.AccountViewModel_Factory;
import com.galvedex.fooddriver.account.AccountFragmentInjector;
import com.galvedex.fooddriver.earnings.EarningsFragment;
import com.galvedex.fooddriver.earnings.EarningsFragmentInjector;
import com.galvedex.fooddriver.earnings.EarningsViewModel;
import com.galvedex.fooddriver.home.earnings.EarningsViewModel_Factory;
import com.galvedex.fooddriver.orders.OrdersFragmentInjector;
import com.galvedex.fooddriver.orders.OrdersFragment;
import com.galvedex.fooddriver.orders.OrdersViewModel;
import com.galvedex.fooddriver.home.orders.OrdersViewModel_Factory;
import com.galvedex.fooddriver.services.FoodMessagingService;
import com.galvedex.fooddriver.services.FoodMessagingServiceInjector;
import com.galvedex.fooddriver.services.MainForegroundService;
import com.galvedex.fooddriver.services.MainForegroundServiceInjector;
import com.galvedex.fooddriver.ui.authentication.login.LoginActivity;
import com.galvedex.fooddriver.ui.authentication.login.LoginActivityInjector;
import com.galvedex.fooddriver.ui.authentication.login.LoginViewModel;
import com.galvedex.fooddriver.ui.authentication.login.LoginViewModel_Factory;
import com.galvedex.fooddriver.ui.authentication.resetpassword.ResetPasswordActivity;
import com.galvedex.fooddriver.ui.authentication.resetpassword.ResetPasswordActivityInjector;
import com.galvedex.fooddriver.ui.authentication.resetpassword.ResetPasswordVerificationFragmentInjector;
import com.galvedex.fooddriver.ui.authentication.resetpassword.ResetPasswordVerificationFragment;
import com.galvedex.fooddriver.ui.authentication.resetpassword.ResetPasswordViewModel;
import com.galvedex.fooddriver.ui.authentication.resetpassword.ResetPasswordViewModel_Factory;
import com.galvedex.fooddriver.ui.authentication.splash.SplashActivity;
import com.galvedex.fooddriver.ui.authentication.splash.SplashActivityInjector;
import com.galvedex.fooddriver.ui.authentication.splash.SplashViewModel;
import com.galvedex.fooddriver.ui.authentication.splash.SplashViewModel_Factory;
import com.galvedex.fooddriver.ui.changeLanguage.ChangeLanguageActivity;
import com.galvedex.fooddriver.ui.changeLanguage.ChangeLanguageActivityInjector;
import com.galvedex.fooddriver.ui.changeLanguage.ChangeLanguageViewModel;
import com.galvedex.fooddriver.ui.changeLanguage.ChangeLanguageViewModel_Factory;
import com.galvedex.fooddriver.ui.changepassword.ChangePasswordActivity;
import com.galvedex.fooddriver.ui.changepassword.ChangePasswordActivityInjector;
import com.galvedex.fooddriver.ui.changepassword.ChangePasswordViewModel;
import com.galvedex.fooddriver.ui.changepassword.ChangePasswordViewModel_Factory;
import com.galvedex.fooddriver.ui.deliveryregion.DeliveryRegionActivity;
import com.galvedex.fooddriver.ui.deliveryregion.DeliveryRegionActivity_MembersInjector;
import com.galvedex.fooddriver.ui.deliveryregion.DeliveryRegionViewModel;
import com.galvedex.fooddriver.ui.deliveryregion.DeliveryRegionViewModel_Factory;
import com.galvedex.fooddriver.ui.earningdetails.EarningDetailsActivity;
import com.galvedex.fooddriver.ui.earningdetails.EarningDetailsActivityInjector;
import com.galvedex.fooddriver.ui.earningdetails.EarningDetailsViewModel;
import com.galvedex.fooddriver.ui.earningdetails.EarningDetailsViewModel_Factory;
import com.galvedex.fooddriver.ui.inbox.InboxMessageActivity;
import com.galvedex.fooddriver.ui.inbox.InboxMessageActivityInjector;
import com.galvedex.fooddriver.ui.inbox.InboxViewModel;
import com.galvedex.fooddriver.ui.inbox.InboxViewModel_Factory;
import com.galvedex.fooddriver.ui.loginhistory.LoginHistoryActivity;
import com.galvedex.fooddriver.ui.loginhistory.LoginHistoryActivityInjector;
import com.galvedex.fooddriver.ui.loginhistory.LoginHistoryViewModel;
import com.galvedex.fooddriver.ui.loginhistory.LoginHistoryViewModel_Factory;
import com.galvedex.fooddriver.ui.main.MainActivity;
import com.galvedex.fooddriver.ui.main.MainActivityInjector;
import com.galvedex.fooddriver.ui.main.MainViewModel;
import com.galvedex.fooddriver.ui.main.MainViewModel_Factory;
import com.galvedex.fooddriver.ui.newpickup.NewPickupActivity;
import com.galvedex.fooddriver.ui.newpickup.NewPickupActivityInjector;
import com.galvedex.fooddriver.ui.newpickup.NewPickupViewModel;
import com.galvedex.fooddriver.ui.newpickup.NewPickupViewModel_Factory;
import com.galvedex.fooddriver.ui.ordersready.OrdersReadyActivity;
import com.galvedex.fooddriver.ui.ordersready.OrdersReadyActivityInjector;
import com.galvedex.fooddriver.ui.ordersready.OrdersReadyFragment;
import com.galvedex.fooddriver.ui.ordersready.OrdersReadyFragmentInjector;
import com.galvedex.fooddriver.ui.ordersready.OrdersReadyViewModel;
import com.galvedex.fooddriver.ui.ordersready.OrdersReadyViewModel_Factory;
import com.galvedex.fooddriver.ui.pastpickupdetails.PastPickupDetailsActivity;
import com.galvedex.fooddriver.ui.pastpickupdetails.PastPickupDetailsInjector;
import com.galvedex.fooddriver.ui.pasttrips.PastTripsActivity;
import com.galvedex.fooddriver.ui.pasttrips.PastTripsInjector;
import com.galvedex.fooddriver.ui.pasttrips.PastTripsViewModel;
import com.galvedex.fooddriver.ui.pasttrips.PastTripsViewModel_Factory;
import com.galvedex.fooddriver.ui.pickuprequestdetails.PickupRequestDetailsActivity;
import com.galvedex.fooddriver.ui.pickuprequestdetails.PickupRequestDetailsInjector;
import com.galvedex.fooddriver.ui.pickuprequestdetails.PickupRequestDetailsViewModel;
import com.galvedex.fooddriver.ui.pickuprequestdetails.PickupRequestDetailsViewModel_Factory;
import com.galvedex.fooddriver.ui.profile.ProfileActivity;
import com.galvedex.fooddriver.ui.profile.ProfileActivityInjector;
import com.galvedex.fooddriver.ui.profile.ProfileViewModel;
import com.galvedex.fooddriver.ui.profile.ProfileViewModel_Factory;
import com.galvedex.fooddriver.ui.rating.RatingActivity;
import com.galvedex.fooddriver.ui.rating.RatingActivityInjector;
import com.galvedex.fooddriver.ui.rating.RatingViewModel;
import com.galvedex.fooddriver.ui.rating.RatingViewModel_Factory;
import com.galvedex.fooddriver.ui.transactions.TransactionsActivity;
import com.galvedex.fooddriver.ui.transactions.TransactionsActivityInjector;
import com.galvedex.fooddriver.ui.transactions.TransactionsViewModel;
import com.galvedex.fooddriver.ui.transactions.TransactionsViewModel_Factory;
import com.galvedex.fooddriver.ui.webpage.WebPageActivity;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

import java.util.Collections;
import java.util.Map;

/**
 * Single application-wide object graph. Each screen and service gets a small inner subcomponent
 * that only copies shared instances from here into its fields.
 */
public final class FoodAppComponent implements ApplicationComponent {
  /**
   * Twenty-six builder providers, one per activity, fragment or service class. Each get() returns
   * a new builder object, and createInjectorFactoryMap keys them by the class they inject. Adding
   * a screen takes four matching edits: a field here, an assignment in initialize, a map entry in
   * createInjectorFactoryMap, and a builder plus subcomponent class further down.
   */
  private Provider<SplashActivitySubcomponent.Builder> splashSubcomponentFactory;
  private Provider<LoginActivitySubcomponent.Builder> loginSubcomponentFactory;
  private Provider<ResetPasswordActivitySubcomponent.Builder> resetPasswordSubcomponentFactory;
  private Provider<MainActivitySubcomponent.Builder> mainSubcomponentFactory;
  private Provider<PickupRequestDetailsActivitySubcomponent.Builder> pickupRequestSubcomponentFactory;
  private Provider<NewPickupActivitySubcomponent.Builder> newPickupSubcomponentFactory;
  private Provider<OrdersReadyActivitySubcomponent.Builder> ordersReadySubcomponentFactory;
  private Provider<DeliveryRegionActivitySubcomponent.Builder> deliveryRegionSubcomponentFactory;
  private Provider<ProfileActivitySubcomponent.Builder> profileSubcomponentFactory;
  private Provider<ChangePasswordActivitySubcomponent.Builder> changePasswordSubcomponentFactory;
  private Provider<TransactionsActivitySubcomponent.Builder> transactionsSubcomponentFactory;
  private Provider<PastTripsActivitySubcomponent.Builder> pastTripsSubcomponentFactory;
  private Provider<LoginHistoryActivitySubcomponent.Builder> loginHistorySubcomponentFactory;
  private Provider<RatingActivitySubcomponent.Builder> ratingSubcomponentFactory;
  private Provider<PastPickupDetailsActivitySubcomponent.Builder> pastPickupDetailsSubcomponentFactory;
  private Provider<EarningDetailsActivitySubcomponent.Builder> earningDetailsSubcomponentFactory;
  private Provider<ChangeLanguageActivitySubcomponent.Builder> changeLanguageSubcomponentFactory;
  private Provider<InboxMessageActivitySubcomponent.Builder> inboxSubcomponentFactory;
  private Provider<WebPageActivitySubcomponent.Builder> webPageSubcomponentFactory;
  private Provider<AccountFragmentSubcomponent.Builder> accountFragmentSubcomponentFactory;
  private Provider<OrdersFragmentSubcomponent.Builder> ordersFragmentSubcomponentFactory;
  private Provider<EarningsFragmentSubcomponent.Builder> earningsFragmentSubcomponentFactory;
  private Provider<OrdersReadyFragmentSubcomponent.Builder> ordersReadyFragmentSubcomponentFactory;
  private Provider<ResetPasswordFragmentSubcomponent.Builder> resetPasswordFragmentSubcomponentFactory;
  private Provider<MainForegroundServiceSubcomponent.Builder> foregroundServiceSubcomponentFactory;
  private Provider<FoodMessagingServiceSubcomponent.Builder> messagingServiceSubcomponentFactory;
  /**
   * From here on, a field assigned through DoubleCheck.provider caches its first result for the
   * life of this component. A field assigned straight from a factory gets no caching from this
   * component. Which field is which is decided only by the assignments in initialize, not by the
   * field type.
   */
  private Provider<Gson> gsonProvider;
  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
  /**
   * Wraps the exact FoodApplication given to the Builder. InstanceFactory returns that same object
   * on every get().
   */
  private Provider<FoodApplication> applicationProvider;
  private Provider<Context> contextProvider;
  private Provider<SharedPreferences> preferencesProvider;
  /**
   * The two session fields form a pair. The implementation provider is uncached, and
   * sessionStoreProvider caches the SessionStore built over it. Consumers that must share session
   * state are wired to sessionStoreProvider; that is how the authorization interceptor and the
   * socket repository see one store.
   */
  private Provider<SharedPreferencesSessionStore> sharedPreferencesSessionStoreProvider;
  private Provider<SessionStore> sessionStoreProvider;
  private Provider<AuthorizationInterceptor> authorizationInterceptorProvider;
  private Provider<OkHttpClient> httpClientProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<FoodApi> foodApiProvider;
  /**
   * userManagerProvider is cached but appConfigProvider is not. Each AppConfig handed to the user
   * repository is therefore obtained afresh from the one shared UserManager.
   */
  private Provider<UserManager> userManagerProvider;
  private Provider<AppConfig> appConfigProvider;
  private Provider<AppDatabase> appDatabaseProvider;
  private Provider<AppEventDao> appEventDaoProvider;
  /**
   * Same split as the session fields: UserRepositoryImpl is uncached, and profileApiProvider
   * caches the object built over it. profileApiProvider is the value that eleven view models, the
   * error handler, the event repository and the location tracker take, and both services receive
   * it through injectUserRepository.
   */
  private Provider<UserRepositoryImpl> userRepositoryImplProvider;
  private Provider<ProfileApi> profileApiProvider;
  /**
   * appEventRepositoryImplProvider is uncached. appEventRepositoryProvider caches the EventService
   * over it and is shared by the lifecycle listener, the socket repository, the connectivity
   * listener, AccountFragment and MainForegroundService.
   */
  private Provider<AppEventRepositoryImpl> appEventRepositoryImplProvider;
  private Provider<EventService> appEventRepositoryProvider;
  /**
   * appErrorHandlerProvider is uncached. errorHandlerProvider caches the ErrorHandler over it, and
   * every activity and fragment subcomponent reads that cached one.
   */
  private Provider<AppErrorHandler> appErrorHandlerProvider;
  private Provider<ErrorHandler> errorHandlerProvider;
  private Provider<SplashViewModel> splashViewModelProvider;
  private Provider<LoginViewModel> loginViewModelProvider;
  private Provider<MainViewModel> mainViewModelProvider;
  /**
   * orderRepositoryImplProvider is uncached, and orderRepositoryProvider caches the ApiService
   * built over it. Seventeen of the twenty view model providers take the cached one.
   */
  private Provider<FoodRepositoryImpl> orderRepositoryImplProvider;
  private Provider<ApiService> orderRepositoryProvider;
  /**
   * Application-typed value derived from applicationProvider. AccountViewModel,
   * NewPickupViewModel, PickupRequestDetailsViewModel, ProfileViewModel, ChangeLanguageViewModel
   * and the connectivity manager take it.
   */
  private Provider<Application> androidApplicationProvider;
  private Provider<AccountViewModel> accountViewModelProvider;
  /**
   * Cached socket repository shared by OrdersViewModel, OrdersReadyViewModel and
   * MainForegroundService.
   */
  private Provider<EventSocketRepository> socketRepositoryProvider;
  private Provider<OrdersViewModel> ordersViewModelProvider;
  private Provider<EarningsViewModel> earningsViewModelProvider;
  /**
   * Location store pair: an uncached implementation over preferences and Gson, and a cached
   * LocationStore over it that the two pickup view models and MainForegroundService share.
   */
  private Provider<SharedPreferencesLocationStore> sharedPreferencesLocationStoreProvider;
  private Provider<LocationStore> locationStoreProvider;
  private Provider<NewPickupViewModel> newPickupViewModelProvider;
  private Provider<PickupRequestDetailsViewModel> pickupRequestViewModelProvider;
  private Provider<OrdersReadyViewModel> ordersReadyViewModelProvider;
  private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;
  private Provider<PastTripsViewModel> pastTripsViewModelProvider;
  private Provider<DeliveryRegionViewModel> deliveryRegionViewModelProvider;
  private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;
  private Provider<LoginHistoryViewModel> loginHistoryViewModelProvider;
  private Provider<ProfileViewModel> profileViewModelProvider;
  private Provider<RatingViewModel> ratingViewModelProvider;
  private Provider<EarningDetailsViewModel> earningDetailsViewModelProvider;
  private Provider<InboxViewModel> inboxViewModelProvider;
  private Provider<TransactionsViewModel> transactionsViewModelProvider;
  private Provider<ChangeLanguageViewModel> changeLanguageViewModelProvider;
  /**
   * Class-keyed map of view model providers. It is built once in initialize and read only by the
   * factory behind viewModelFactoryProvider.
   */
  private Provider<Map<Class<? extends ViewModel>,Provider<ViewModel>>> viewModelFactoriesMap;
  /**
   * One ViewModelFactory per component. Every activity and fragment that takes a view model
   * factory receives this same cached object.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;
  /**
   * connectivityManagerProvider is uncached. connectivityListenerProvider caches one listener,
   * which is handed to MainForegroundService.
   */
  private Provider<ConnectivityManager> connectivityManagerProvider;
  private Provider<ConnectivityListener> connectivityListenerProvider;
  /**
   * Kept so provideApplication can reach the application outside the provider fields. The
   * constructor sets it before initialize runs.
   */
  private final FoodApplication application;

  /**
   * Only Builder.build calls this. The three modules are not kept as fields. initialize hands them
   * to the factories it creates, and nothing in this class reads them afterwards.
   */
  private FoodAppComponent(RepositoryModule repositoryModule, AppModule appModule,
      NetworkModule networkModule, FoodApplication application) {
    this.application = application;
    // Every provider field stays null until this call returns, so no method of this component can
    // be used before construction finishes.
    initialize(repositoryModule, appModule, networkModule, application);

  }

  /**
   * Entry point for creating the graph. Callers must set both the NetworkModule and the
   * FoodApplication on the returned builder before calling build().
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Called once per injectApplication. The event repository comes from the cached provider, so the
   * listener wraps the same EventService the screens and services use, while the listener object
   * itself is new on each call.
   */
  private AppLifecycleListener createAppLifecycleListener() {
    return AppLifecycleListenerFactory.create(appEventRepositoryProvider.get());
  }

  /**
   * Used only by createLocationTracker. It goes through the stored application field rather than
   * androidApplicationProvider, though both paths convert through ApplicationFactory.
   */
  private Application provideApplication() {
    return ApplicationFactory.provideApplication(application);
  }

  /**
   * Builds a new DispatchingAndroidInjector with a new map on every call, which happens once per
   * application, activity and fragment injection. The builder providers inside are shared fields,
   * so only the map and the injector objects are new. The empty second map registers no
   * string-keyed factories, so lookups use class keys only.
   */
  private DispatchingAndroidInjector<Object> createDispatchingInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(createInjectorFactoryMap(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * Registers twenty-six class keys: nineteen activities, five fragments and two services,
   * matching the size hint of 26. The raw Provider casts turn off compile-time checking of each
   * pairing. A class placed next to the wrong builder provider still compiles and fails only when
   * that class is injected. A class left out of this map has no factory for the dispatcher to
   * find.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createInjectorFactoryMap() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(26).put(SplashActivity.class, (Provider) splashSubcomponentFactory).put(LoginActivity.class, (Provider) loginSubcomponentFactory).put(ResetPasswordActivity.class, (Provider) resetPasswordSubcomponentFactory).put(MainActivity.class, (Provider) mainSubcomponentFactory).put(PickupRequestDetailsActivity.class, (Provider) pickupRequestSubcomponentFactory).put(NewPickupActivity.class, (Provider) newPickupSubcomponentFactory).put(OrdersReadyActivity.class, (Provider) ordersReadySubcomponentFactory).put(DeliveryRegionActivity.class, (Provider) deliveryRegionSubcomponentFactory).put(ProfileActivity.class, (Provider) profileSubcomponentFactory).put(ChangePasswordActivity.class, (Provider) changePasswordSubcomponentFactory).put(TransactionsActivity.class, (Provider) transactionsSubcomponentFactory).put(PastTripsActivity.class, (Provider) pastTripsSubcomponentFactory).put(LoginHistoryActivity.class, (Provider) loginHistorySubcomponentFactory).put(RatingActivity.class, (Provider) ratingSubcomponentFactory).put(PastPickupDetailsActivity.class, (Provider) pastPickupDetailsSubcomponentFactory).put(EarningDetailsActivity.class, (Provider) earningDetailsSubcomponentFactory).put(ChangeLanguageActivity.class, (Provider) changeLanguageSubcomponentFactory).put(InboxMessageActivity.class, (Provider) inboxSubcomponentFactory).put(WebPageActivity.class, (Provider) webPageSubcomponentFactory).put(AccountFragment.class, (Provider) accountFragmentSubcomponentFactory).put(OrdersFragment.class, (Provider) ordersFragmentSubcomponentFactory).put(EarningsFragment.class, (Provider) earningsFragmentSubcomponentFactory).put(OrdersReadyFragment.class, (Provider) ordersReadyFragmentSubcomponentFactory).put(ResetPasswordVerificationFragment.class, (Provider) resetPasswordFragmentSubcomponentFactory).put(MainForegroundService.class, (Provider) foregroundServiceSubcomponentFactory).put(FoodMessagingService.class, (Provider) messagingServiceSubcomponentFactory).build();
  }

  /**
   * Every provider field must be assigned before any later line passes it to a factory. The
   * factories keep the Provider reference they are handed at create time, so reading a field that
   * is still null here would store null, and the failure would only show on the first get(). When
   * adding a binding, place it after everything it depends on. For example, errorHandlerProvider must
   * come after appErrorHandlerProvider, and viewModelFactoriesMap after all twenty view model
   * providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final RepositoryModule repositoryModule, final AppModule appModule,
      final NetworkModule networkModule, final FoodApplication application) {
    // Each anonymous provider holds no state and returns a brand-new builder per get(). The
    // builder's create then null-checks the target and returns a subcomponent for it.
    this.splashSubcomponentFactory = new Provider<SplashActivitySubcomponent.Builder>() {
      @Override
      public SplashActivitySubcomponent.Builder get() {
        return new SplashSubcomponentBuilder();
      }
    };
    this.loginSubcomponentFactory = new Provider<LoginActivitySubcomponent.Builder>() {
      @Override
      public LoginActivitySubcomponent.Builder get() {
        return new LoginSubcomponentBuilder();
      }
    };
    this.resetPasswordSubcomponentFactory = new Provider<ResetPasswordActivitySubcomponent.Builder>() {
      @Override
      public ResetPasswordActivitySubcomponent.Builder get() {
        return new ResetPasswordActivitySubcomponentBuilder();
      }
    };
    this.mainSubcomponentFactory = new Provider<MainActivitySubcomponent.Builder>() {
      @Override
      public MainActivitySubcomponent.Builder get() {
        return new MainSubcomponentBuilder();
      }
    };
    this.pickupRequestSubcomponentFactory = new Provider<PickupRequestDetailsActivitySubcomponent.Builder>() {
      @Override
      public PickupRequestDetailsActivitySubcomponent.Builder get() {
        return new PickupRequestSubcomponentBuilder();
      }
    };
    this.newPickupSubcomponentFactory = new Provider<NewPickupActivitySubcomponent.Builder>() {
      @Override
      public NewPickupActivitySubcomponent.Builder get() {
        return new NewPickupSubcomponentBuilder();
      }
    };
    this.ordersReadySubcomponentFactory = new Provider<OrdersReadyActivitySubcomponent.Builder>() {
      @Override
      public OrdersReadyActivitySubcomponent.Builder get() {
        return new OrdersReadyActivitySubcomponentBuilder();
      }
    };
    this.deliveryRegionSubcomponentFactory = new Provider<DeliveryRegionActivitySubcomponent.Builder>() {
      @Override
      public DeliveryRegionActivitySubcomponent.Builder get() {
        return new DeliveryRegionSubcomponentBuilder();
      }
    };
    this.profileSubcomponentFactory = new Provider<ProfileActivitySubcomponent.Builder>() {
      @Override
      public ProfileActivitySubcomponent.Builder get() {
        return new ProfileSubcomponentBuilder();
      }
    };
    this.changePasswordSubcomponentFactory = new Provider<ChangePasswordActivitySubcomponent.Builder>() {
      @Override
      public ChangePasswordActivitySubcomponent.Builder get() {
        return new ChangePasswordSubcomponentBuilder();
      }
    };
    this.transactionsSubcomponentFactory = new Provider<TransactionsActivitySubcomponent.Builder>() {
      @Override
      public TransactionsActivitySubcomponent.Builder get() {
        return new TransactionsSubcomponentBuilder();
      }
    };
    this.pastTripsSubcomponentFactory = new Provider<PastTripsActivitySubcomponent.Builder>() {
      @Override
      public PastTripsActivitySubcomponent.Builder get() {
        return new PastTripsSubcomponentBuilder();
      }
    };
    this.loginHistorySubcomponentFactory = new Provider<LoginHistoryActivitySubcomponent.Builder>() {
      @Override
      public LoginHistoryActivitySubcomponent.Builder get() {
        return new LoginHistorySubcomponentBuilder();
      }
    };
    this.ratingSubcomponentFactory = new Provider<RatingActivitySubcomponent.Builder>() {
      @Override
      public RatingActivitySubcomponent.Builder get() {
        return new RatingSubcomponentBuilder();
      }
    };
    this.pastPickupDetailsSubcomponentFactory = new Provider<PastPickupDetailsActivitySubcomponent.Builder>() {
      @Override
      public PastPickupDetailsActivitySubcomponent.Builder get() {
        return new PastPickupDetailsSubcomponentBuilder();
      }
    };
    this.earningDetailsSubcomponentFactory = new Provider<EarningDetailsActivitySubcomponent.Builder>() {
      @Override
      public EarningDetailsActivitySubcomponent.Builder get() {
        return new EarningDetailsSubcomponentBuilder();
      }
    };
    this.changeLanguageSubcomponentFactory = new Provider<ChangeLanguageActivitySubcomponent.Builder>() {
      @Override
      public ChangeLanguageActivitySubcomponent.Builder get() {
        return new ChangeLanguageSubcomponentBuilder();
      }
    };
    this.inboxSubcomponentFactory = new Provider<InboxMessageActivitySubcomponent.Builder>() {
      @Override
      public InboxMessageActivitySubcomponent.Builder get() {
        return new InboxSubcomponentBuilder();
      }
    };
    this.webPageSubcomponentFactory = new Provider<WebPageActivitySubcomponent.Builder>() {
      @Override
      public WebPageActivitySubcomponent.Builder get() {
        return new WebPageSubcomponentBuilder();
      }
    };
    // The five fragment entries follow the activity pattern. Their subcomponents set the
    // fragment's injector through DaggerFragment_MembersInjector rather than
    // ActivityInjectorMembers.
    this.accountFragmentSubcomponentFactory = new Provider<AccountFragmentSubcomponent.Builder>() {
      @Override
      public AccountFragmentSubcomponent.Builder get() {
        return new AccountFragmentSubcomponentBuilder();
      }
    };
    this.ordersFragmentSubcomponentFactory = new Provider<OrdersFragmentSubcomponent.Builder>() {
      @Override
      public OrdersFragmentSubcomponent.Builder get() {
        return new OrdersFragmentSubcomponentBuilder();
      }
    };
    this.earningsFragmentSubcomponentFactory = new Provider<EarningsFragmentSubcomponent.Builder>() {
      @Override
      public EarningsFragmentSubcomponent.Builder get() {
        return new EarningsFragmentSubcomponentBuilder();
      }
    };
    this.ordersReadyFragmentSubcomponentFactory = new Provider<OrdersReadyFragmentSubcomponent.Builder>() {
      @Override
      public OrdersReadyFragmentSubcomponent.Builder get() {
        return new OrdersReadyFragmentSubcomponentBuilder();
      }
    };
    this.resetPasswordFragmentSubcomponentFactory = new Provider<ResetPasswordFragmentSubcomponent.Builder>() {
      @Override
      public ResetPasswordFragmentSubcomponent.Builder get() {
        return new ResetPasswordFragmentSubcomponentBuilder();
      }
    };
    // The two service entries differ from the screens. Their subcomponents set no error handler
    // and no dispatching injector, only the values each service declares.
    this.foregroundServiceSubcomponentFactory = new Provider<MainForegroundServiceSubcomponent.Builder>() {
      @Override
      public MainForegroundServiceSubcomponent.Builder get() {
        return new MainForegroundServiceSubcomponentBuilder();
      }
    };
    this.messagingServiceSubcomponentFactory = new Provider<FoodMessagingServiceSubcomponent.Builder>() {
      @Override
      public FoodMessagingServiceSubcomponent.Builder get() {
        return new FoodMessagingServiceSubcomponentBuilder();
      }
    };
    // Gson and the logging interceptor depend on nothing but networkModule, so they come first.
    // Both are cached, and the same Gson later feeds Retrofit, UserManager, the location store,
    // OrdersViewModel and MainForegroundService.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(networkModule));
    this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorFactory.create(networkModule));
    // Must be set before contextProvider and androidApplicationProvider, since both are built over
    // it.
    this.applicationProvider = InstanceFactory.create(application);
    // Not cached here. Its consumers in this graph, the preferences, the OkHttpClient and the
    // database providers, are all cached.
    this.contextProvider = ContextFactory.create(applicationProvider);
    // The one SharedPreferences object of this component. The session store, UserManager, the
    // location store and MainForegroundService all read from it.
    this.preferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(appModule, contextProvider));
    this.sharedPreferencesSessionStoreProvider = SharedPreferencesSessionStore_Factory.create(preferencesProvider);
    // Caches the SessionStore built from the uncached implementation on the line above. Every
    // later consumer therefore sees one store.
    this.sessionStoreProvider = DoubleCheck.provider(SessionStoreFactory.create(repositoryModule, sharedPreferencesSessionStoreProvider));
    // Uncached, but its only consumer here is the cached OkHttpClient provider on the next line,
    // which is why it must be assigned before that line.
    this.authorizationInterceptorProvider = AuthorizationInterceptorFactory.create(networkModule, sessionStoreProvider);
    // The OkHttpClient needs the logging interceptor, the authorization interceptor and the
    // context, so it must follow all three. Retrofit depends on it and FoodApi on Retrofit, giving
    // the chain preferences, session store, interceptor, client, Retrofit, API.
    this.httpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, loggingInterceptorProvider, authorizationInterceptorProvider, contextProvider));
    // Retrofit combines the cached Gson with the cached client. Reordering this above either of
    // them would hand the factory a null provider.
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, gsonProvider, httpClientProvider));
    // One cached FoodApi feeds the user, event and order repositories.
    this.foodApiProvider = DoubleCheck.provider(FoodApiFactory.create(networkModule, retrofitProvider));
    // UserManager reads the same preferences and Gson as the session store and the location store.
    this.userManagerProvider = DoubleCheck.provider(UserManagerFactory.create(preferencesProvider, gsonProvider));
    this.appConfigProvider = AppConfigFactory.create(appModule, userManagerProvider);
    // The database and its DAO are both cached. The DAO provider must follow the database
    // provider, and the user and event repositories both take this DAO.
    this.appDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(appModule, contextProvider));
    this.appEventDaoProvider = DoubleCheck.provider(AppDaoFactory.create(appModule, appDatabaseProvider));
    // Needs foodApiProvider, appConfigProvider, sessionStoreProvider and appEventDaoProvider, so
    // it sits after all four.
    this.userRepositoryImplProvider = UserRepositoryImpl_Factory.create(foodApiProvider, appConfigProvider, sessionStoreProvider, appEventDaoProvider);
    // This provider is the hub of the graph. The event repository, the error handler, eleven view
    // models, the location tracker and both services take it, so it must be assigned before any of
    // them.
    this.profileApiProvider = DoubleCheck.provider(UserRepositoryFactory.create(repositoryModule, userRepositoryImplProvider));
    // The event repository reuses the cached user repository, the same DAO and the same FoodApi.
    this.appEventRepositoryImplProvider = AppEventRepositoryImpl_Factory.create(profileApiProvider, appEventDaoProvider, foodApiProvider);
    // Cached EventService. The socket repository, the connectivity listener, the lifecycle
    // listener, AccountFragment and MainForegroundService all get this one instance.
    this.appEventRepositoryProvider = DoubleCheck.provider(AppEventRepositoryFactory.create(repositoryModule, appEventRepositoryImplProvider));
    // The error handler is built over the user repository, and the next line caches the result.
    this.appErrorHandlerProvider = AppErrorHandlerFactory.create(profileApiProvider);
    // Example: two activities opened one after the other both call errorHandlerProvider.get(). The
    // first call runs the factory chain, and the second returns the stored handler.
    this.errorHandlerProvider = DoubleCheck.provider(ErrorHandlerFactory.create(appErrorHandlerProvider));
    // View model providers are uncached, so each lookup through the factory creates a new view
    // model from the same cached repositories. These first three depend only on the user
    // repository.
    this.splashViewModelProvider = SplashViewModel_Factory.create(profileApiProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(profileApiProvider);
    this.mainViewModelProvider = MainViewModel_Factory.create(profileApiProvider);
    // The order repository pair can come after the user repository because it needs only FoodApi.
    this.orderRepositoryImplProvider = OrderRepositoryImpl_Factory.create(foodApiProvider);
    // Caches the ApiService. From here on, every view model that takes an order repository shares
    // this one.
    this.orderRepositoryProvider = DoubleCheck.provider(OrderRepositoryFactory.create(repositoryModule, orderRepositoryImplProvider));
    // Must precede AccountViewModel on the next line and the later view models that take an
    // Application.
    this.androidApplicationProvider = ApplicationFactory.create(applicationProvider);
    // AccountViewModel takes the user repository, the order repository and the Application, so all
    // three must already be assigned.
    this.accountViewModelProvider = AccountViewModel_Factory.create(profileApiProvider, orderRepositoryProvider, androidApplicationProvider);
    // The socket repository takes the session store and the event repository and is cached. It
    // must precede the two view models that use it.
    this.socketRepositoryProvider = DoubleCheck.provider(SocketRepositoryFactory.create(networkModule, sessionStoreProvider, appEventRepositoryProvider));
    // OrdersViewModel takes four dependencies: the order repository, the user repository, the
    // socket repository and Gson. It is the only view model here that uses Gson.
    this.ordersViewModelProvider = OrdersViewModel_Factory.create(orderRepositoryProvider, profileApiProvider, socketRepositoryProvider, gsonProvider);
    this.earningsViewModelProvider = EarningsViewModel_Factory.create(orderRepositoryProvider);
    // Built over the same preferences and Gson as UserManager. The next line caches it behind
    // LocationStore.
    this.sharedPreferencesLocationStoreProvider = SharedPreferencesLocationStore_Factory.create(preferencesProvider, gsonProvider);
    this.locationStoreProvider = DoubleCheck.provider(PickupRepositoryFactory.create(repositoryModule, sharedPreferencesLocationStoreProvider));
    // NewPickupViewModel and PickupRequestDetailsViewModel are the only view models that take the
    // location store, so both must follow locationStoreProvider.
    this.newPickupViewModelProvider = NewPickupViewModel_Factory.create(orderRepositoryProvider, profileApiProvider, locationStoreProvider, androidApplicationProvider);
    this.pickupRequestViewModelProvider = PickupRequestDetailsViewModel_Factory.create(orderRepositoryProvider, locationStoreProvider, androidApplicationProvider);
    // OrdersReadyViewModel is the second view model that shares the socket repository with
    // OrdersViewModel.
    this.ordersReadyViewModelProvider = OrdersReadyViewModel_Factory.create(orderRepositoryProvider, socketRepositoryProvider, profileApiProvider);
    // The remaining view models depend on at most the order repository, the user repository and
    // the Application. Each new one must also get a key in the map built below.
    this.changePasswordViewModelProvider = ChangePasswordViewModel_Factory.create(profileApiProvider);
    this.pastTripsViewModelProvider = PastTripsViewModel_Factory.create(orderRepositoryProvider);
    this.deliveryRegionViewModelProvider = DeliveryRegionViewModel_Factory.create(orderRepositoryProvider);
    this.resetPasswordViewModelProvider = ResetPasswordViewModel_Factory.create(profileApiProvider);
    this.loginHistoryViewModelProvider = LoginHistoryViewModel_Factory.create(orderRepositoryProvider);
    this.profileViewModelProvider = ProfileViewModel_Factory.create(profileApiProvider, orderRepositoryProvider, androidApplicationProvider);
    this.ratingViewModelProvider = RatingViewModel_Factory.create(orderRepositoryProvider);
    this.earningDetailsViewModelProvider = EarningDetailsViewModel_Factory.create(orderRepositoryProvider);
    this.inboxViewModelProvider = InboxViewModel_Factory.create(orderRepositoryProvider, profileApiProvider);
    this.transactionsViewModelProvider = TransactionsViewModel_Factory.create(orderRepositoryProvider);
    this.changeLanguageViewModelProvider = ChangeLanguageViewModel_Factory.create(orderRepositoryProvider, androidApplicationProvider);
    // Each entry pairs a class key with its unscoped provider, so every lookup builds a fresh
    // instance. Only the factory that reads the map is shared. The size hint of 20 equals the
    // number of puts and should be updated along with them. NewPickupViewModel_Factory builds the
    // NewPickupViewModel, keyed by the class NewPickupActivity asks for; every value must be a
    // ViewModel subtype for the raw cast to hold at runtime.
    this.viewModelFactoriesMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(20).put(SplashViewModel.class, (Provider) splashViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(AccountViewModel.class, (Provider) accountViewModelProvider).put(OrdersViewModel.class, (Provider) ordersViewModelProvider).put(EarningsViewModel.class, (Provider) earningsViewModelProvider).put(NewPickupViewModel.class, (Provider) newPickupViewModelProvider).put(PickupRequestDetailsViewModel.class, (Provider) pickupRequestViewModelProvider).put(OrdersReadyViewModel.class, (Provider) ordersReadyViewModelProvider).put(ChangePasswordViewModel.class, (Provider) changePasswordViewModelProvider).put(PastTripsViewModel.class, (Provider) pastTripsViewModelProvider).put(DeliveryRegionViewModel.class, (Provider) deliveryRegionViewModelProvider).put(ResetPasswordViewModel.class, (Provider) resetPasswordViewModelProvider).put(LoginHistoryViewModel.class, (Provider) loginHistoryViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(RatingViewModel.class, (Provider) ratingViewModelProvider).put(EarningDetailsViewModel.class, (Provider) earningDetailsViewModelProvider).put(InboxViewModel.class, (Provider) inboxViewModelProvider).put(TransactionsViewModel.class, (Provider) transactionsViewModelProvider).put(ChangeLanguageViewModel.class, (Provider) changeLanguageViewModelProvider).build();
    // Wraps the factory over the map in DoubleCheck so that one ViewModelFactory serves all
    // screens. The raw cast skips the compile-time check of the provided type.
    this.viewModelFactoryProvider = DoubleCheck.provider((Provider) ViewModelFactoryProvider.create(viewModelFactoriesMap));
    // Last in order because the connectivity listener needs both the connectivity manager and the
    // cached event repository, and nothing else in initialize reads either of them.
    this.connectivityManagerProvider = ConnectivityManagerFactory.create(androidApplicationProvider);
    // Cached listener. Its one consumer here is MainForegroundService, so every service injection
    // shares it.
    this.connectivityListenerProvider = DoubleCheck.provider(AppEventListenerFactory.create(connectivityManagerProvider, appEventRepositoryProvider));
  }

  /**
   * Nothing checks that the argument is the same object given to the Builder. The instance
   * returned by injectApplication is dropped.
   */
  @Override
  public void inject(FoodApplication application) {
    injectApplication(application);
  }

  private FoodApplication injectApplication(FoodApplication instance) {
    // Sets the application's dispatcher over all twenty-six class keys.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, createDispatchingInjector());
    // The lifecycle listener is created fresh here, so calling inject twice produces two listeners
    // over the one cached event repository.
    FoodApplicationInjector.injectAppLifecycleListener(instance, createAppLifecycleListener());
    return instance;
  }

  /**
   * Collects the two values the caller supplies. RepositoryModule and AppModule are created inside
   * build and cannot be replaced from outside.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private NetworkModule networkModule;

    private FoodApplication application;

    @Override
    public ApplicationComponent build() {
      // Both required values are checked before anything is built. A builder used without
      // setApplication or setNetworkModule throws here rather than producing a half-initialized graph.
      Preconditions.checkBuilderRequirement(application, FoodApplication.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // Each build call creates a new component with its own fresh modules and its own cached
      // instances. Two builds therefore give two separate graphs with separate singletons.
      return new FoodAppComponent(new RepositoryModule(), new AppModule(), networkModule, application);
    }

    @Override
    public ApplicationComponent.Builder setNetworkModule(NetworkModule networkModule) {
      // Rejects null at once with a NullPointerException. A second call replaces the earlier
      // module.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public ApplicationComponent.Builder setApplication(FoodApplication application) {
      // Follows the same rule as setNetworkModule: null is refused immediately, and the last value
      // set wins.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Subcomponent builders hold no fields. create only rejects a null activity. The activity is not
   * stored, because inject receives it again as its own argument.
   */
  private final class MainSubcomponentBuilder implements MainActivitySubcomponent.Builder {
    @Override
    public MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainSubcomponentImpl(arg0);
    }
  }

  /**
   * The constructor discards its argument, so this subcomponent writes into whatever MainActivity
   * is passed to inject. All values come from the outer component's fields.
   */
  private final class MainSubcomponentImpl implements MainActivitySubcomponent {
    private MainSubcomponentImpl(MainActivity arg0) {
    }

    /**
     * Writes three fields: the cached ErrorHandler, a new dispatcher over the full class map, and
     * the cached ViewModelFactory. The first get() on errorHandlerProvider requests the handler
     * that initialize built over the user repository.
     */
    private MainActivity injectActivity(MainActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      // Each activity gets its own dispatcher object, built over the same shared builder
      // providers.
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      MainActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectActivity(arg0);
    }
  }

  /**
   * Same shape as the MainActivity pair. The builder null-checks the splash activity, and the
   * subcomponent writes the error handler, a new dispatcher and the shared view model factory.
   */
  private final class SplashSubcomponentBuilder implements SplashActivitySubcomponent.Builder {
    @Override
    public SplashActivitySubcomponent create(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashSubcomponentImpl(arg0);
    }
  }

  private final class SplashSubcomponentImpl implements SplashActivitySubcomponent {
    private SplashSubcomponentImpl(SplashActivity arg0) {
    }

    private SplashActivity injectActivity(SplashActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      // The splash screen gets the same ViewModelFactory object as every other screen.
      SplashActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectActivity(arg0);
    }
  }

  /**
   * Login pair. Same three writes as the other activities, through LoginActivityInjector for the
   * view model factory.
   */
  private final class LoginSubcomponentBuilder implements LoginActivitySubcomponent.Builder {
    @Override
    public LoginActivitySubcomponent create(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginSubcomponentImpl(arg0);
    }
  }

  private final class LoginSubcomponentImpl implements LoginActivitySubcomponent {
    private LoginSubcomponentImpl(LoginActivity arg0) {
    }

    private LoginActivity injectActivity(LoginActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      LoginActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginActivity arg0) {
      injectActivity(arg0);
    }
  }

  /**
   * Serves the activity class ResetPasswordActivity. The verification fragment has its own pair,
   * ResetPasswordFragmentSubcomponentBuilder, further down.
   */
  private final class ResetPasswordActivitySubcomponentBuilder implements ResetPasswordActivitySubcomponent.Builder {
    @Override
    public ResetPasswordActivitySubcomponent create(ResetPasswordActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ResetPasswordActivitySubcomponentImpl(arg0);
    }
  }

  private final class ResetPasswordActivitySubcomponentImpl implements ResetPasswordActivitySubcomponent {
    private ResetPasswordActivitySubcomponentImpl(ResetPasswordActivity arg0) {
    }

    private ResetPasswordActivity injectActivity(ResetPasswordActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      ResetPasswordActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ResetPasswordActivity arg0) {
      injectActivity(arg0);
    }
  }

  /**
   * Stored in the dispatcher map under PickupRequestDetailsActivity. Its view model factory is
   * written through PickupRequestDetailsInjector.
   */
  private final class PickupRequestSubcomponentBuilder implements PickupRequestDetailsActivitySubcomponent.Builder {
    @Override
    public PickupRequestDetailsActivitySubcomponent create(PickupRequestDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PickupRequestSubcomponentImpl(arg0);
    }
  }

  private final class PickupRequestSubcomponentImpl implements PickupRequestDetailsActivitySubcomponent {
    private PickupRequestSubcomponentImpl(PickupRequestDetailsActivity arg0) {
    }

    private PickupRequestDetailsActivity injectActivity(PickupRequestDetailsActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      PickupRequestDetailsInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PickupRequestDetailsActivity arg0) {
      injectActivity(arg0);
    }
  }

  private final class NewPickupSubcomponentBuilder implements NewPickupActivitySubcomponent.Builder {
    @Override
    public NewPickupActivitySubcomponent create(NewPickupActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewPickupSubcomponentImpl(arg0);
    }
  }

  private final class NewPickupSubcomponentImpl implements NewPickupActivitySubcomponent {
    private NewPickupSubcomponentImpl(NewPickupActivity arg0) {
    }

    private NewPickupActivity injectActivity(NewPickupActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      NewPickupActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(NewPickupActivity arg0) {
      injectActivity(arg0);
    }
  }

  /**
   * Activity counterpart of OrdersReadyFragmentSubcomponentBuilder. Both write the same cached
   * view model factory.
   */
  private final class OrdersReadyActivitySubcomponentBuilder implements OrdersReadyActivitySubcomponent.Builder {
    @Override
    public OrdersReadyActivitySubcomponent create(OrdersReadyActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OrdersReadyActivitySubcomponentImpl(arg0);
    }
  }

  private final class OrdersReadyActivitySubcomponentImpl implements OrdersReadyActivitySubcomponent {
    private OrdersReadyActivitySubcomponentImpl(OrdersReadyActivity arg0) {
    }

    private OrdersReadyActivity injectActivity(OrdersReadyActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      OrdersReadyActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(OrdersReadyActivity arg0) {
      injectActivity(arg0);
    }
  }

  private final class DeliveryRegionSubcomponentBuilder implements DeliveryRegionActivitySubcomponent.Builder {
    @Override
    public DeliveryRegionActivitySubcomponent create(DeliveryRegionActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeliveryRegionSubcomponentImpl(arg0);
    }
  }

  private final class DeliveryRegionSubcomponentImpl implements DeliveryRegionActivitySubcomponent {
    private DeliveryRegionSubcomponentImpl(DeliveryRegionActivity arg0) {
    }

    private DeliveryRegionActivity injectActivity(DeliveryRegionActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      // Here DeliveryRegionActivity_MembersInjector writes the view model factory, where the other
      // activities use their own injector helpers. The value is the same cached factory.
      DeliveryRegionActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DeliveryRegionActivity arg0) {
      injectActivity(arg0);
    }
  }

  /**
   * Profile pair. The profile view model it can obtain is built over the user repository, the
   * order repository and the Application.
   */
  private final class ProfileSubcomponentBuilder implements ProfileActivitySubcomponent.Builder {
    @Override
    public ProfileActivitySubcomponent create(ProfileActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileSubcomponentImpl(arg0);
    }
  }

  private final class ProfileSubcomponentImpl implements ProfileActivitySubcomponent {
    private ProfileSubcomponentImpl(ProfileActivity arg0) {
    }

    private ProfileActivity injectActivity(ProfileActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      ProfileActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileActivity arg0) {
      injectActivity(arg0);
    }
  }

  /**
   * Change-password pair. Apart from the helper class, it is identical to the other activity
   * subcomponents.
   */
  private final class ChangePasswordSubcomponentBuilder implements ChangePasswordActivitySubcomponent.Builder {
    @Override
    public ChangePasswordActivitySubcomponent create(ChangePasswordActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangePasswordSubcomponentImpl(arg0);
    }
  }

  private final class ChangePasswordSubcomponentImpl implements ChangePasswordActivitySubcomponent {
    private ChangePasswordSubcomponentImpl(ChangePasswordActivity arg0) {
    }

    private ChangePasswordActivity injectActivity(ChangePasswordActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      ChangePasswordActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ChangePasswordActivity arg0) {
      injectActivity(arg0);
    }
  }

  /**
   * Transactions pair, registered under TransactionsActivity in the dispatcher map.
   */
  private final class TransactionsSubcomponentBuilder implements TransactionsActivitySubcomponent.Builder {
    @Override
    public TransactionsActivitySubcomponent create(TransactionsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransactionsSubcomponentImpl(arg0);
    }
  }

  private final class TransactionsSubcomponentImpl implements TransactionsActivitySubcomponent {
    private TransactionsSubcomponentImpl(TransactionsActivity arg0) {
    }

    private TransactionsActivity injectActivity(TransactionsActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      TransactionsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(TransactionsActivity arg0) {
      injectActivity(arg0);
    }
  }

  /**
   * Past-trips pair. Its view model factory is written through PastTripsInjector.
   */
  private final class PastTripsSubcomponentBuilder implements PastTripsActivitySubcomponent.Builder {
    @Override
    public PastTripsActivitySubcomponent create(PastTripsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PastTripsSubcomponentImpl(arg0);
    }
  }

  private final class PastTripsSubcomponentImpl implements PastTripsActivitySubcomponent {
    private PastTripsSubcomponentImpl(PastTripsActivity arg0) {
    }

    private PastTripsActivity injectActivity(PastTripsActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      PastTripsInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PastTripsActivity arg0) {
      injectActivity(arg0);
    }
  }

  /**
   * Login-history pair, registered under LoginHistoryActivity.
   */
  private final class LoginHistorySubcomponentBuilder implements LoginHistoryActivitySubcomponent.Builder {
    @Override
    public LoginHistoryActivitySubcomponent create(LoginHistoryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginHistorySubcomponentImpl(arg0);
    }
  }

  private final class LoginHistorySubcomponentImpl implements LoginHistoryActivitySubcomponent {
    private LoginHistorySubcomponentImpl(LoginHistoryActivity arg0) {
    }

    private LoginHistoryActivity injectActivity(LoginHistoryActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      LoginHistoryActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginHistoryActivity arg0) {
      injectActivity(arg0);
    }
  }

  /**
   * Rating pair, registered under RatingActivity.
   */
  private final class RatingSubcomponentBuilder implements RatingActivitySubcomponent.Builder {
    @Override
    public RatingActivitySubcomponent create(RatingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RatingSubcomponentImpl(arg0);
    }
  }

  private final class RatingSubcomponentImpl implements RatingActivitySubcomponent {
    private RatingSubcomponentImpl(RatingActivity arg0) {
    }

    private RatingActivity injectActivity(RatingActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      RatingActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(RatingActivity arg0) {
      injectActivity(arg0);
    }
  }

  private final class PastPickupDetailsSubcomponentBuilder implements PastPickupDetailsActivitySubcomponent.Builder {
    @Override
    public PastPickupDetailsActivitySubcomponent create(PastPickupDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PastPickupDetailsSubcomponentImpl(arg0);
    }
  }

  private final class PastPickupDetailsSubcomponentImpl implements PastPickupDetailsActivitySubcomponent {
    private PastPickupDetailsSubcomponentImpl(PastPickupDetailsActivity arg0) {
    }

    private PastPickupDetailsActivity injectActivity(PastPickupDetailsActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      // PastPickupDetailsActivity receives the shared ViewModelFactory through
      // PastPickupDetailsInjector, like the other screens.
      PastPickupDetailsInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PastPickupDetailsActivity arg0) {
      injectActivity(arg0);
    }
  }

  /**
   * Earning-details pair, registered under EarningDetailsActivity.
   */
  private final class EarningDetailsSubcomponentBuilder implements EarningDetailsActivitySubcomponent.Builder {
    @Override
    public EarningDetailsActivitySubcomponent create(EarningDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EarningDetailsSubcomponentImpl(arg0);
    }
  }

  private final class EarningDetailsSubcomponentImpl implements EarningDetailsActivitySubcomponent {
    private EarningDetailsSubcomponentImpl(EarningDetailsActivity arg0) {
    }

    private EarningDetailsActivity injectActivity(EarningDetailsActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      EarningDetailsActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(EarningDetailsActivity arg0) {
      injectActivity(arg0);
    }
  }

  /**
   * Change-language pair. Its view model provider is one of those that takes the Application.
   */
  private final class ChangeLanguageSubcomponentBuilder implements ChangeLanguageActivitySubcomponent.Builder {
    @Override
    public ChangeLanguageActivitySubcomponent create(ChangeLanguageActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangeLanguageSubcomponentImpl(arg0);
    }
  }

  private final class ChangeLanguageSubcomponentImpl implements ChangeLanguageActivitySubcomponent {
    private ChangeLanguageSubcomponentImpl(ChangeLanguageActivity arg0) {
    }

    private ChangeLanguageActivity injectActivity(ChangeLanguageActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      ChangeLanguageActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ChangeLanguageActivity arg0) {
      injectActivity(arg0);
    }
  }

  /**
   * Inbox pair, keyed under InboxMessageActivity, which this subcomponent injects.
   */
  private final class InboxSubcomponentBuilder implements InboxMessageActivitySubcomponent.Builder {
    @Override
    public InboxMessageActivitySubcomponent create(InboxMessageActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new InboxSubcomponentImpl(arg0);
    }
  }

  private final class InboxSubcomponentImpl implements InboxMessageActivitySubcomponent {
    private InboxSubcomponentImpl(InboxMessageActivity arg0) {
    }

    private InboxMessageActivity injectActivity(InboxMessageActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      InboxMessageActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(InboxMessageActivity arg0) {
      injectActivity(arg0);
    }
  }

  private final class WebPageSubcomponentBuilder implements WebPageActivitySubcomponent.Builder {
    @Override
    public WebPageActivitySubcomponent create(WebPageActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebPageSubcomponentImpl(arg0);
    }
  }

  private final class WebPageSubcomponentImpl implements WebPageActivitySubcomponent {
    private WebPageSubcomponentImpl(WebPageActivity arg0) {
    }

    /**
     * The web page activity receives only the error handler and a dispatcher. It gets no view
     * model factory.
     */
    private WebPageActivity injectActivity(WebPageActivity instance) {
      ErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ActivityInjectorMembers.injectDispatchingInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      return instance;
    }

    @Override
    public void inject(WebPageActivity arg0) {
      injectActivity(arg0);
    }
  }

  private final class AccountFragmentSubcomponentBuilder implements AccountFragmentSubcomponent.Builder {
    @Override
    public AccountFragmentSubcomponent create(AccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AccountFragmentSubcomponentImpl(arg0);
    }
  }

  /**
   * Fragment subcomponent. As with the activities, the fragment passed to create is null-checked
   * and then dropped.
   */
  private final class AccountFragmentSubcomponentImpl implements AccountFragmentSubcomponent {
    private AccountFragmentSubcomponentImpl(AccountFragment arg0) {
    }

    /**
     * Besides the shared error handler and view model factory, this fragment receives the app
     * event repository singleton through injectAppEventRepository.
     */
    private AccountFragment injectFragment(AccountFragment instance) {
      // Fragments set their dispatcher first, through DaggerFragment_MembersInjector, and the
      // error handler second, through FragmentErrorHandlerInjector. This is the reverse of the
      // activity order. Each fragment also gets a new dispatcher object.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      FragmentErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      AccountFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      AccountFragmentInjector.injectAppEventRepository(instance, appEventRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(AccountFragment arg0) {
      injectFragment(arg0);
    }
  }

  private final class OrdersFragmentSubcomponentBuilder implements OrdersFragmentSubcomponent.Builder {
    @Override
    public OrdersFragmentSubcomponent create(OrdersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OrdersFragmentSubcomponentImpl(arg0);
    }
  }

  private final class OrdersFragmentSubcomponentImpl implements OrdersFragmentSubcomponent {
    private OrdersFragmentSubcomponentImpl(OrdersFragment arg0) {
    }

    /**
     * Same writes as AccountFragment, without the event repository.
     */
    private OrdersFragment injectFragment(OrdersFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      FragmentErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      OrdersFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(OrdersFragment arg0) {
      injectFragment(arg0);
    }
  }

  private final class EarningsFragmentSubcomponentBuilder implements EarningsFragmentSubcomponent.Builder {
    @Override
    public EarningsFragmentSubcomponent create(EarningsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EarningsFragmentSubcomponentImpl(arg0);
    }
  }

  private final class EarningsFragmentSubcomponentImpl implements EarningsFragmentSubcomponent {
    private EarningsFragmentSubcomponentImpl(EarningsFragment arg0) {
    }

    /**
     * Earnings fragment. Its view model provider takes only the order repository.
     */
    private EarningsFragment injectFragment(EarningsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      FragmentErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      EarningsFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(EarningsFragment arg0) {
      injectFragment(arg0);
    }
  }

  private final class OrdersReadyFragmentSubcomponentBuilder implements OrdersReadyFragmentSubcomponent.Builder {
    @Override
    public OrdersReadyFragmentSubcomponent create(OrdersReadyFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OrdersReadyFragmentSubcomponentImpl(arg0);
    }
  }

  private final class OrdersReadyFragmentSubcomponentImpl implements OrdersReadyFragmentSubcomponent {
    private OrdersReadyFragmentSubcomponentImpl(OrdersReadyFragment arg0) {
    }

    /**
     * Orders-ready fragment. It shares the cached view model factory with its activity
     * counterpart.
     */
    private OrdersReadyFragment injectFragment(OrdersReadyFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      FragmentErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      OrdersReadyFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(OrdersReadyFragment arg0) {
      injectFragment(arg0);
    }
  }

  private final class ResetPasswordFragmentSubcomponentBuilder implements ResetPasswordFragmentSubcomponent.Builder {
    @Override
    public ResetPasswordFragmentSubcomponent create(ResetPasswordVerificationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ResetPasswordFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ResetPasswordFragmentSubcomponentImpl implements ResetPasswordFragmentSubcomponent {
    private ResetPasswordFragmentSubcomponentImpl(ResetPasswordVerificationFragment arg0) {
    }

    /**
     * Registered in the map under ResetPasswordVerificationFragment, the class this subcomponent
     * injects.
     */
    private ResetPasswordVerificationFragment injectFragment(ResetPasswordVerificationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, FoodAppComponent.this.createDispatchingInjector());
      FragmentErrorHandlerInjector.injectErrorHandler(instance, errorHandlerProvider.get());
      ResetPasswordVerificationFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ResetPasswordVerificationFragment arg0) {
      injectFragment(arg0);
    }
  }

  private final class MainForegroundServiceSubcomponentBuilder implements MainForegroundServiceSubcomponent.Builder {
    @Override
    public MainForegroundServiceSubcomponent create(MainForegroundService arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainForegroundServiceSubcomponentImpl(arg0);
    }
  }

  /**
   * Service subcomponent. It writes no error handler and no dispatcher, only the eight values the
   * service takes.
   */
  private final class MainForegroundServiceSubcomponentImpl implements MainForegroundServiceSubcomponent {
    private MainForegroundServiceSubcomponentImpl(MainForegroundService arg0) {
    }

    /**
     * Builds a new LocationTracker on each call from the application and the cached user
     * repository. It is not behind a provider field, so nothing else shares it.
     */
    private LocationTracker createLocationTracker() {
      return new LocationTracker(FoodAppComponent.this.provideApplication(), profileApiProvider.get());
    }

    /**
     * The service receives the shared
     * socket repository, the shared Gson, the user repository, the location store, the app event
     * repository, the shared ConnectivityListener, the shared SharedPreferences, and a
     * LocationTracker. Only the LocationTracker is created per injection.
     */
    private MainForegroundService injectService(MainForegroundService instance) {
      // These values come from cached providers. The socket repository here is the same object
      // that OrdersViewModel and OrdersReadyViewModel are built over, and the location store is
      // the one the pickup view models use.
      MainForegroundServiceInjector.injectSocketManager(instance, socketRepositoryProvider.get());
      MainForegroundServiceInjector.injectGson(instance, gsonProvider.get());
      MainForegroundServiceInjector.injectUserRepository(instance, profileApiProvider.get());
      MainForegroundServiceInjector.injectLocationStore(instance, locationStoreProvider.get());
      MainForegroundServiceInjector.injectAppEventRepository(instance, appEventRepositoryProvider.get());
      MainForegroundServiceInjector.injectConnectivityListener(instance, connectivityListenerProvider.get());
      MainForegroundServiceInjector.injectSharedPreferences(instance, preferencesProvider.get());
      MainForegroundServiceInjector.injectLocationTracker(instance, createLocationTracker());
      return instance;
    }

    @Override
    public void inject(MainForegroundService arg0) {
      injectService(arg0);
    }
  }

  private final class FoodMessagingServiceSubcomponentBuilder implements FoodMessagingServiceSubcomponent.Builder {
    @Override
    public FoodMessagingServiceSubcomponent create(FoodMessagingService arg0) {
      Preconditions.checkNotNull(arg0);
      return new FoodMessagingServiceSubcomponentImpl(arg0);
    }
  }

  /**
   * Smallest subcomponent. The messaging service takes only the cached user repository, with no
   * error handler, dispatcher or view model factory.
   */
  private final class FoodMessagingServiceSubcomponentImpl implements FoodMessagingServiceSubcomponent {
    private FoodMessagingServiceSubcomponentImpl(FoodMessagingService arg0) {
    }

    /**
     * Any further field this service takes must be written here from an outer provider, the way
     * the foreground service subcomponent does it.
     */
    private FoodMessagingService injectService(FoodMessagingService instance) {
      FoodMessagingServiceInjector.injectUserRepository(instance, profileApiProvider.get());
      return instance;
    }

    @Override
    public void inject(FoodMessagingService arg0) {
      injectService(arg0);
    }
  }
}
