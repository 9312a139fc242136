/*
 * OkHttp interceptor that passes each request on unchanged. After the response arrives, it
 * assembles a line with the status code, the full URL and the host, then returns the response as
 * received.
 */
package app.parser;

import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
    public LoggingInterceptor() {
    }


    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        // proceed runs the rest of the chain, so the status code exists only after this call.
        Response response = realChain.proceed(request);
        StringBuilder sb = new StringBuilder();
        sb.append("status code is ");
        sb.append(response.code());
        sb.append(" , ");
        HttpUrl httpUrl = request.url();
        URL url;
        // Converting to java.net.URL can fail for forms that class rejects. The failure is
        // rethrown unchecked, which aborts the call even though a response was already received.
        try {
            url = new URL(httpUrl.toString());
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        sb.append(url);
        sb.append(" , ");
        URL url2;
        try {
            url2 = new URL(httpUrl.toString());
        } catch (MalformedURLException e2) {
            throw new RuntimeException(e2);
        }
        sb.append(url2.getHost());
        return response;
    }
}
