/*
 * Keeps the state of a suspended BillingManager.acknowledgePurchase call. invokeSuspend stores the
 * resumed result, sets label's top bit to mark the call as a resumption, and re-enters
 * acknowledgePurchase with this continuation and a null argument.
 */
package app.billing;

import kotlin.coroutines.Continuation;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseContinuation extends ContinuationImpl {
    public Purchase purchase;
    public BillingManager billingManager;
    public int label;
    public Object result;
    public final BillingManager manager;

    public PurchaseContinuation(BillingManager manager, Continuation completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return manager.acknowledgePurchase(null, this);
    }
}
