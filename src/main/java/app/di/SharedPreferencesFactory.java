package app.di;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each get() reads the context from its field and asks the module for the default preferences of
 * that context.
 */
public final class SharedPreferencesFactory implements g.b.d<SharedPreferences> {
    private final AppModule module;

    private final i.a.a<Context> contextProvider;

    public SharedPreferencesFactory(AppModule module, i.a.a<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SharedPreferencesFactory create(AppModule module, i.a.a<Context> contextProvider) {
        return new SharedPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences provideSharedPreferences(AppModule module, Context context) {
        SharedPreferences preferences = module.provideSharedPreferences(context);
        g.b.h_2.c(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(module, contextProvider.get());
    }
}
