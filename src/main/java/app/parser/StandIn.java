package app.parser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * The setting that points the hosts the code names at a local stand-in: the system property
 * tt.standin (for example http://127.0.0.1:8089, see stubs/standin/ParseServer). When set, a request
 * to https://HOST/PATH goes to TT_STANDIN/HOST/PATH (loopback addresses stay); unset, every host stays
 * as the code names it.
 */
public final class StandIn {
    private StandIn() {
    }

    public static String rewrite(String url) {
        String base = System.getProperty("tt.standin", "");
        int start = url.indexOf("://");
        if (base.isEmpty() || start < 0 || url.startsWith("127.0.0.1", start + 3)) return url;
        return base + "/" + url.substring(start + 3);
    }

    /** Added where RetrofitFactory builds the shared client. */
    public static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            String to = rewrite(url);
            return chain.proceed(to.equals(url) ? request : request.newBuilder().url(to).build());
        }
    };
}
