/*
 * Caches one Retrofit instance per base URL. All of them convert with Gson and share a single
 * lazily built OkHttpClient that carries the interceptor. getRetrofit is synchronized on the
 * class, so the plain HashMap is read and written only under that lock, and concurrent callers
 * with the same URL get the same instance.
 */
package app.parser;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitFactory {

    // StandIn.INTERCEPTOR: the setting tt.standin points the hosts at a local stand-in
    public static final Lazy client = LazyKt.lazy(() -> new OkHttpClient.Builder().addInterceptor(StandIn.INTERCEPTOR).build());
    // One Retrofit instance per base url
    public static final HashMap retrofits = new HashMap();

    public static synchronized Retrofit getRetrofit(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Retrofit retrofit = (Retrofit) retrofits.get(baseUrl);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            builder.addConverterFactory(converterFactory);
            // Reading the lazy builds the shared client on the first call; every later Retrofit
            // reuses it.
            OkHttpClient okHttpClient = (OkHttpClient) RetrofitFactory.client.getValue();
            Objects.requireNonNull(okHttpClient, "client == null");
            builder.callFactory(okHttpClient);
            retrofit = builder.build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
