/*
 * Coroutine body that asks the owning fragment to reload its list and suspends at no point.
 */
package app.download3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseDownloadPageFragment owner;

    public RefreshCoroutine(BaseDownloadPageFragment baseDownloadPageFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = baseDownloadPageFragment;
    }

    /**
     * Each launch gets a new instance carrying the same owner; invoke builds one and runs it at
     * once with Unit as its input.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.owner, continuation);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((RefreshCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Always completes in one step with Unit, so the coroutine ends as soon as reloadList returns.
     */
    public final Object invokeSuspend(Object $result) {
        this.owner.reloadList();
        return Unit.INSTANCE;
    }
}
