/*
 * Keeps the state of a suspended PayViewModel.queryPurchases call; invokeSuspend records the
 * resumed result, sets label's top bit to mark a resumption, and re-enters queryPurchases on
 * owner2 with this continuation.
 */
package app.billing;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public PayViewModel viewModel;
    public int label;
    public Object result;
    public final PayViewModel owner2;

    public ViewModelContinuation(PayViewModel owner, Continuation completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner2.queryPurchases(this);
    }
}
