package app.parser;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Objects;

import jf.Lazy;
import le.Coroutines;
import oh.Retrofit;
import ph.GsonConverterFactory;
import sd.Checks;
import u9.LazyInitializers;
import wg.OkHttpClient;

/**
 * Builds Retrofit instances that all share one lazily created OkHttpClient.
 */
public abstract class RetrofitFactory {

    public static final Lazy client = Coroutines.lazy(LazyInitializers.okHttpClient);
    // One Retrofit instance per base url
    public static final HashMap retrofits = new HashMap();

    /**
     * The cache key is the exact string, so urls that differ only by a trailing slash get separate
     * instances. Retrofit rejects a base url without a trailing slash.
     */
    public static Retrofit getRetrofit(String baseUrl) {
        Checks.checkNotNullParameter(baseUrl, "baseUrl");
        Retrofit retrofit = (Retrofit) retrofits.get(baseUrl);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
            builder.converterFactories.add(converterFactory);
            OkHttpClient okHttpClient = (OkHttpClient) RetrofitFactory.client.getValue();
            Objects.requireNonNull(okHttpClient, "client == null");
            builder.callFactory = okHttpClient;
            retrofit = builder.build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
