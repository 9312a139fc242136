package app.billing;

import async.Continuation2;

import continuations.BaseContinuationImpl;

/**
 * Resumption frame for PayViewModel.queryPurchases. The sign bit set below marks it as resumed.
 */
public final class ViewModelContinuation extends BaseContinuationImpl {
    public PayViewModel viewModel;
    public int label;
    public Object result;
    public final PayViewModel owner2;

    public ViewModelContinuation(PayViewModel owner, Continuation2 completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PayViewModel.queryPurchases(this.owner2, this);
    }
}
