/*
 * Splash-screen coroutine body that, when run, passes its scope and a new SplashDelayCoroutine to
 * le.a_2.k0 and stores the result in the activity's job field. create copies the delay and
 * activity into a fresh instance bound to the given value, and invoke runs that copy straight
 * away.
 */
package app.main;

import downloader.tk.SplashActivity;

import gg.b0_2;

import jf.x_2;

public final class SplashFinishCoroutine extends pf.h_2 implements wf.p_2 {
    public final SplashActivity activity;
    public final long delayMillis;
    /**
     * Set only by create; invokeSuspend casts it to b0_2.
     */
    public Object scope;

    public SplashFinishCoroutine(long delayMillis, SplashActivity activity, nf.d_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    @Override
    public final nf.d_2 create(Object value, nf.d_2 completion) {
        SplashActivity activity = this.activity;

        SplashFinishCoroutine coroutine = new SplashFinishCoroutine(delayMillis, activity, completion);
        // Must be set before invokeSuspend runs, since that method reads it as the scope.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke works on a fresh copy; this instance's own scope is left unchanged.
        SplashFinishCoroutine create = (SplashFinishCoroutine) create((b0_2) scope, (nf.d_2) completion);
        x_2 unit = x_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b0_2 scope = (b0_2) this.scope;
        SplashActivity splashActivity = activity;
        // Overwrites any job already stored on the activity, with the same delayMillis carried
        // through.
        splashActivity.job = le.a_2.k0(scope, null, 0, new SplashDelayCoroutine(delayMillis, splashActivity, null), 3);
        return x_2.a;
    }
}
