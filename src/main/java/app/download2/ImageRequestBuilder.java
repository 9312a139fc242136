/*
 * Glide RequestBuilder subclass whose overrides delegate to the superclass and cast the result
 * back to ImageRequestBuilder. This keeps the subclass type across chained calls. Most overrides
 * call the same-named super method. The file, model and string overloads route through O, and b,
 * clone and d_5 reuse E_2 and G_2. ImageRequestManager.b is what creates instances.
 */
package app.download2;

import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;

import java.io.File;

public final class ImageRequestBuilder extends RequestBuilder {
    @Override
    public final k3.a_2 B(e3.h_2 strategy) {
        // Passes true as the second argument to A and narrows the result.
        return (ImageRequestBuilder) A(strategy, true);
    }

    @Override
    public final k3.a_2 C() {
        // Each cast holds only when the superclass call returns an ImageRequestBuilder at runtime;
        // otherwise it throws ClassCastException.
        return (ImageRequestBuilder) super.C();
    }

    @Override
    public final RequestBuilder E_2(k3.a_2 options) {
        return (ImageRequestBuilder) super.E_2(options);
    }

    @Override
    public final RequestBuilder G_2() {
        return (ImageRequestBuilder) super.G_2();
    }

    @Override
    public final RequestBuilder K(Uri uri) {
        return (ImageRequestBuilder) super.K(uri);
    }

    @Override
    public final RequestBuilder L(File file) {
        // The File, Object and String overloads all funnel through O rather than their same-named
        // super methods.
        return (ImageRequestBuilder) O(file);
    }

    @Override
    public final RequestBuilder M(Object model) {
        return (ImageRequestBuilder) O(model);
    }

    @Override
    public final RequestBuilder N(String str) {
        return (ImageRequestBuilder) O(str);
    }

    @Override
    public final RequestBuilder Q(f3.d_2 value) {
        return (ImageRequestBuilder) super.Q(value);
    }

    @Override
    public final k3.a_2 b(k3.a_2 options) {
        // Overrides b but delegates to E_2, so both entry points behave alike.
        return (ImageRequestBuilder) super.E_2(options);
    }

    @Override
    public final Object clone() {
        // clone and d_5 both go through G_2 rather than Object.clone.
        return (ImageRequestBuilder) super.G_2();
    }

    @Override
    public final k3.a_2 d_5() {
        return (ImageRequestBuilder) super.G_2();
    }

    @Override
    public final k3.a_2 e(Class cls) {
        return (ImageRequestBuilder) super.e(cls);
    }

    @Override
    public final k3.a_2 f(x2.o_2 option) {
        return (ImageRequestBuilder) super.f(option);
    }

    @Override
    public final k3.a_2 g(e3.m_2 mode) {
        return (ImageRequestBuilder) super.g(mode);
    }

    @Override
    public final k3.a_2 k() {
        // Sets the inherited flag L directly and returns this, without calling the superclass
        // method.
        L = true;
        return this;
    }

    @Override
    public final k3.a_2 l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public final k3.a_2 m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public final k3.a_2 n() {
        return (ImageRequestBuilder) super.n();
    }

    @Override
    public final k3.a_2 p(int width, int height) {
        return (ImageRequestBuilder) super.p(width, height);
    }

    @Override
    public final k3.a_2 r() {
        return (ImageRequestBuilder) super.r();
    }

    @Override
    public final k3.a_2 u(v2.l_2 option, Object value) {
        return (ImageRequestBuilder) super.u(option, value);
    }

    @Override
    public final k3.a_2 v(v2.j_2 key) {
        return (ImageRequestBuilder) super.v(key);
    }

    @Override
    public final k3.a_2 w() {
        return (ImageRequestBuilder) super.w();
    }

    @Override
    public final k3.a_2 x(Resources.Theme theme) {
        return (ImageRequestBuilder) super.x(theme);
    }

    @Override
    public final ImageRequestBuilder D(k3.f_2 requestListener) {
        return (ImageRequestBuilder) super.D(requestListener);
    }

    @Override
    public final ImageRequestBuilder h(int resId) {
        return (ImageRequestBuilder) super.h(resId);
    }

    @Override
    public final ImageRequestBuilder J(k3.f_2 requestListener) {
        return (ImageRequestBuilder) super.J(requestListener);
    }

    @Override
    public final ImageRequestBuilder q(int placeholderId) {
        return (ImageRequestBuilder) super.q(placeholderId);
    }

    /**
     * Passes all four arguments through unchanged; the fields the manager supplies come from
     * ImageRequestManager.b.
     */
    protected ImageRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, android.content.Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
