/*
 * Configures the remote stack from three constructor values: the server base URL for Retrofit, the
 * socket base URL for the event socket repository, and a flag for HTTP body logging. The factories
 * chain these methods. The logging and authorization interceptors feed provideOkHttpClient. That
 * client and the Gson from provideGson feed provideRetrofit, which backs provideFoodApi. The
 * socket repository is built apart from this chain, from the session store and the event service.
 */
package app.di;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.threeten.bp.ZonedDateTime;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.api.FoodApi;
import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import app.core.data.remote.AuthorizationInterceptor;
import app.core.data.remote.RequestTypeAdapter;
import app.core.data.remote.ResponseTypeAdapter;
import app.repository.EventService;
import app.repository.SessionStore;
import app.data.source.socket.EventSocketRepository;

public final class NetworkModule {
    private final String serverBaseUrl;
    private final String socketBaseUrl;
    /**
     * True gives HttpLoggingInterceptor.Level.BODY, which logs headers and bodies; false gives
     * Level.NONE, which logs nothing.
     */
    private final boolean loggingEnabled;

    public NetworkModule(String serverBaseUrl, String socketBaseUrl, boolean loggingEnabled) {
        this.serverBaseUrl = serverBaseUrl;
        this.socketBaseUrl = socketBaseUrl;
        this.loggingEnabled = loggingEnabled;
    }

    public final AuthorizationInterceptor provideAuthorizationInterceptor(SessionStore authorizationRepository) {
        return new AuthorizationInterceptor(authorizationRepository);
    }

    public final FoodApi provideFoodApi(Retrofit retrofit) {
        return retrofit.create(FoodApi.class);
    }

    public final Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(ZonedDateTime.class, new RequestTypeAdapter());
        builder.registerTypeAdapter(ZonedDateTime.class, new ResponseTypeAdapter());
        return builder.create();
    }

    public final HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor.Level level = loggingEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(level);
        return interceptor;
    }

    public final OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor, AuthorizationInterceptor authorizationInterceptor, Context context) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added: logging, then
        // authorization, then Chucker. The logger therefore sees each request before the
        // authorization interceptor handles it.
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.addInterceptor(authorizationInterceptor);
        ChuckerInterceptor.Builder builder = new ChuckerInterceptor.Builder(context);
        builder.collector(new ChuckerCollector(context));
        // Chucker stores at most 250000 bytes of each captured body.
        builder.maxContentLength(250000L);
        // With an empty set, no header values are masked in the traffic Chucker records.
        builder.redactHeaders(kotlin.collections.SetsKt.emptySet());
        // False means Chucker reads a response body only if the app itself consumes it.
        builder.alwaysReadResponseBody(false);
        clientBuilder.addInterceptor(builder.build());
        // Connect and read timeouts are both 30 seconds; the write and call timeouts keep OkHttp's
        // defaults.
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        return clientBuilder.build();
    }

    public final EventSocketRepository provideEventSocketRepository(
            SessionStore authorizationRepository,
            EventService appEventRepository) {
        // The socket base URL is used only here, never by Retrofit.
        return new EventSocketRepository(socketBaseUrl, authorizationRepository, appEventRepository);
    }

    public final Retrofit provideRetrofit(Gson gson, OkHttpClient client) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(client);
        // Retrofit rejects a base URL whose path does not end in '/', so serverBaseUrl must follow
        // that rule or building fails.
        retrofitBuilder.baseUrl(serverBaseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        return retrofitBuilder.build();
    }
}
