package app.di;

import app.core.data.user.AppConfig;
import app.core.data.user.UserManager;

/**
 * Supplies AppConfig by handing back the UserManager from its field; the module returns it
 * unchanged, so AppConfig and UserManager are the same object.
 */
public final class BoundUserManagerFactory implements g.b.d<AppConfig> {
    private final AppModule module;

    private final i.a.a<UserManager> userManagerProvider;

    public BoundUserManagerFactory(AppModule module, i.a.a<UserManager> userManagerProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
    }

    public static BoundUserManagerFactory create(AppModule module,
            i.a.a<UserManager> userManagerProvider) {
        return new BoundUserManagerFactory(module, userManagerProvider);
    }

    public static AppConfig provideBoundUserManager(AppModule module, UserManager userManager) {
        AppConfig config = module.bindUserManager(userManager);
        g.b.h_2.c(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }

    @Override
    public AppConfig get() {
        return provideBoundUserManager(module, userManagerProvider.get());
    }
}
