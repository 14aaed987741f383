package app.di;

import android.content.Context;

import j.t.e0;

import java.util.concurrent.TimeUnit;

import k.c0;

import m.a.a.t;

import o.u;

import app.core.data.remote.AuthorizationInterceptor;
import app.core.data.remote.EventSocketRepository;
import app.core.data.remote.FoodApi;
import app.core.data.remote.RequestTypeAdapter;
import app.core.data.remote.ResponseTypeAdapter;
import app.repository.EventService;
import app.repository.SessionStore;

/**
 * Holds two separate base URLs and the logging flag for the module's lifetime. serverBaseUrl feeds
 * only provideRetrofit and socketBaseUrl feeds only provideEventSocketRepository, so they must not
 * be swapped.
 */
public final class NetworkModule {
    private final String serverBaseUrl;
    private final String socketBaseUrl;
    private final boolean loggingEnabled;

    public NetworkModule(String serverBaseUrl, String socketBaseUrl, boolean loggingEnabled) {
        j.y.d.i_2.g(serverBaseUrl, "serverBaseUrl");
        j.y.d.i_2.g(socketBaseUrl, "socketBaseUrl");
        this.serverBaseUrl = serverBaseUrl;
        this.socketBaseUrl = socketBaseUrl;
        this.loggingEnabled = loggingEnabled;
    }

    /**
     * Each call wraps the given session store in a new interceptor.
     */
    public final AuthorizationInterceptor provideAuthorizationInterceptor(SessionStore authorizationRepository) {
        j.y.d.i_2.g(authorizationRepository, "authorizationRepository");
        return new AuthorizationInterceptor(authorizationRepository);
    }

    public final FoodApi provideFoodApi(u retrofit) {
        j.y.d.i_2.g(retrofit, "retrofit");
        Object create = retrofit.b(FoodApi.class);
        j.y.d.i_2.c(create, "retrofit.create(FoodApi::class.java)");
        return (FoodApi) create;
    }

    public final f.d.c.f_2 provideGson() {
        f.d.c.g_2 builder = new f.d.c.g_2();
        builder.c(t.class, new RequestTypeAdapter());
        builder.c(t.class, new ResponseTypeAdapter());
        f.d.c.f_2 gson = builder.b();
        j.y.d.i_2.c(gson, "builder.create()");
        return gson;
    }

    public final k.n0.a provideLoggingInterceptor() {
        // The flag is read on every call: BODY when true, NONE otherwise.
        k.n0.a.a_2 level = loggingEnabled ? k.n0.a.a_2.BODY : k.n0.a.a_2.NONE;
        k.n0.a interceptor = new k.n0.a(null, 1, null);
        interceptor.d(level);
        return interceptor;
    }

    public final c0 provideOkHttpClient(k.n0.a loggingInterceptor, AuthorizationInterceptor authorizationInterceptor, Context context) {
        j.y.d.i_2.g(loggingInterceptor, "loggingInterceptor");
        j.y.d.i_2.g(authorizationInterceptor, "authorizationInterceptor");
        j.y.d.i_2.g(context, "context");
        c0.a clientBuilder = new c0.a();
        // The logging interceptor is added before the authorization one; keep that order in mind
        // when adding more.
        clientBuilder.a(loggingInterceptor);
        clientBuilder.a(authorizationInterceptor);
        f.a.a.a.b.a builder = new f.a.a.a.b.a(context);
        builder.c(new f.a.a.a.a(context, false, null, 6, null));
        builder.d(250000L);
        builder.e(e0.b());
        builder.a(false);
        clientBuilder.a(builder.b());
        // Both limits are 30 seconds, set separately; changing one leaves the other as it is.
        clientBuilder.d(30L, TimeUnit.SECONDS);
        clientBuilder.K(30L, TimeUnit.SECONDS);
        return clientBuilder.b();
    }

    public final EventSocketRepository provideEventSocketRepository(
            SessionStore authorizationRepository,
            EventService appEventRepository) {
        j.y.d.i_2.g(authorizationRepository, "authorizationRepository");
        j.y.d.i_2.g(appEventRepository, "appEventRepository");
        // Uses socketBaseUrl, not the server URL that provideRetrofit uses.
        return new EventSocketRepository(socketBaseUrl, authorizationRepository, appEventRepository);
    }

    public final u provideRetrofit(f.d.c.f_2 gson, c0 client) {
        j.y.d.i_2.g(gson, "gson");
        j.y.d.i_2.g(client, "client");
        u.b retrofitBuilder = new u.b();
        retrofitBuilder.f(client);
        retrofitBuilder.b(serverBaseUrl);
        retrofitBuilder.a(o.z.a.a.f(gson));
        u retrofit = retrofitBuilder.d();
        j.y.d.i_2.c(retrofit, "Retrofit.Builder()\n     …on))\n            .build()");
        return retrofit;
    }
}
