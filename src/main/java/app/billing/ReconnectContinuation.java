package app.billing;

import async.Continuation2;

import continuations.BaseContinuationImpl;

/**
 * Resumption frame for BillingManager.queryPurchases. The sign bit set below marks it as resumed.
 */
public final class ReconnectContinuation extends BaseContinuationImpl {
    public Object result;
    public final BillingManager manager;
    public int label;

    public ReconnectContinuation(BillingManager manager, Continuation2 completion) {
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
