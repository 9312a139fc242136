/*
 * Options subclass of k3.g_2 whose overrides delegate to the superclass and cast back to
 * ImageRequestOptions. This keeps the subclass type through chained option calls. B adds true as
 * A's second argument, clone reuses d_5, and k sets the inherited flag L and returns this.
 * ImageRequestManager.s wraps foreign options in this type with b.
 */
package app.download2;

import android.content.res.Resources;

public final class ImageRequestOptions extends k3.g_2 {
    @Override
    public final k3.a_2 B(e3.h_2 strategy) {
        // Calls A with true as its second argument, as the builder's B does.
        return (ImageRequestOptions) A(strategy, true);
    }

    @Override
    public final k3.a_2 C() {
        return (ImageRequestOptions) super.C();
    }

    @Override
    public final ImageRequestOptions b(k3.a_2 options) {
        // ImageRequestManager.s calls this on a fresh instance to bring in options of another
        // class.
        return (ImageRequestOptions) super.b(options);
    }

    @Override
    public final k3.a_2 c() {
        return (ImageRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        // clone goes through d_5, so both return the same kind of copy.
        return (ImageRequestOptions) super.d_5();
    }

    @Override
    public final k3.a_2 d_5() {
        // Each cast throws ClassCastException if the superclass returns something other than an
        // ImageRequestOptions.
        return (ImageRequestOptions) super.d_5();
    }

    @Override
    public final k3.a_2 e(Class cls) {
        return (ImageRequestOptions) super.e(cls);
    }

    @Override
    public final k3.a_2 f(x2.o_2 option) {
        return (ImageRequestOptions) super.f(option);
    }

    @Override
    public final k3.a_2 g(e3.m_2 mode) {
        return (ImageRequestOptions) super.g(mode);
    }

    @Override
    public final k3.a_2 h(int resId) {
        return (ImageRequestOptions) super.h(resId);
    }

    @Override
    public final k3.a_2 k() {
        // Sets the inherited flag L on this instance and returns it, without calling the
        // superclass method.
        L = true;
        return this;
    }

    @Override
    public final k3.a_2 l() {
        return (ImageRequestOptions) super.l();
    }

    @Override
    public final k3.a_2 m() {
        return (ImageRequestOptions) super.m();
    }

    @Override
    public final k3.a_2 n() {
        return (ImageRequestOptions) super.n();
    }

    @Override
    public final k3.a_2 p(int width, int height) {
        return (ImageRequestOptions) super.p(width, height);
    }

    @Override
    public final k3.a_2 q(int placeholderId) {
        return (ImageRequestOptions) super.q(placeholderId);
    }

    @Override
    public final k3.a_2 r() {
        return (ImageRequestOptions) super.r();
    }

    @Override
    public final k3.a_2 u(v2.l_2 option, Object value) {
        return (ImageRequestOptions) super.u(option, value);
    }

    @Override
    public final k3.a_2 v(v2.j_2 key) {
        return (ImageRequestOptions) super.v(key);
    }

    @Override
    public final k3.a_2 w() {
        return (ImageRequestOptions) super.w();
    }

    @Override
    public final k3.a_2 x(Resources.Theme theme) {
        return (ImageRequestOptions) super.x(theme);
    }
}
