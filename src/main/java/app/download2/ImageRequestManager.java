/*
 * Glide RequestManager subclass whose builder factory and typed load methods return
 * ImageRequestBuilder instead of the base builder. s makes sure the options handed to the
 * superclass are always an ImageRequestOptions, wrapping any other kind.
 */
package app.download2;

import android.net.Uri;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

public final class ImageRequestManager extends RequestManager {
    @Override
    public final RequestBuilder b(Class resourceClass) {
        // Every builder this manager creates comes from this factory, so the casts in the other
        // overrides hold when they route through it.
        return new ImageRequestBuilder(n, this, resourceClass, t);
    }

    @Override
    public final RequestBuilder k() {
        return (ImageRequestBuilder) super.k();
    }

    @Override
    public final RequestBuilder n(Uri uri) {
        return (ImageRequestBuilder) super.n(uri);
    }

    @Override
    public final RequestBuilder o(File file) {
        return (ImageRequestBuilder) super.o(file);
    }

    @Override
    public final RequestBuilder p(String str) {
        return (ImageRequestBuilder) super.p(str);
    }

    @Override
    public final void s(k3.g_2 requestOptions) {
        if (requestOptions instanceof ImageRequestOptions) {
            super.s(requestOptions);
        } else {
            // Options of another class go into a fresh ImageRequestOptions through its b method,
            // so the superclass only ever receives this subclass.
            super.s(new ImageRequestOptions().b(requestOptions));
        }
    }

    @Override
    public final ImageRequestBuilder h() {
        return (ImageRequestBuilder) super.h();
    }

    protected ImageRequestManager() {
        // All four superclass arguments are null here.
        super(null, null, null, null);
    }
}
