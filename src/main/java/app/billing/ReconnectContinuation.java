/*
 * Keeps the state of a suspended BillingManager.queryPurchases call; invokeSuspend stores the
 * resumed result, flags label's top bit, and calls queryPurchases again with this continuation so
 * it resumes.
 */
package app.billing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReconnectContinuation extends ContinuationImpl {
    public Object result;
    public final BillingManager manager;
    public int label;

    public ReconnectContinuation(BillingManager manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return manager.queryPurchases(null, this);
    }
}
