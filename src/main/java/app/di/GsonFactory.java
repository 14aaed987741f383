package app.di;

/**
 * Needs only the module; every get() has it build a new value with both type adapters registered.
 */
public final class GsonFactory implements g.b.d<f.d.c.f_2> {
    private final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        this.module = module;
    }

    public static GsonFactory create(NetworkModule module) {
        return new GsonFactory(module);
    }

    public static f.d.c.f_2 provideGson(NetworkModule module) {
        f.d.c.f_2 gson = module.provideGson();
        g.b.h_2.c(gson, "Cannot return null from a non-@Nullable @Provides method");
        return gson;
    }

    @Override
    public f.d.c.f_2 get() {
        return provideGson(module);
    }
}
