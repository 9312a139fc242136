/*
 * Holds the suspension state of TikwmSource.fetchData: the saved owner, the last resumed result
 * and the state label. It calls fetchData again on resumption.
 */
package app.parser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelApiContinuation extends ContinuationImpl {
    public TikwmSource savedOwner;
    public Object result;
    public int label;
    public final TikwmSource owner;

    public ChannelApiContinuation(TikwmSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the next fetchData call as a resumption with this
        // continuation.
        this.label |= 0x80000000;
        return this.owner.fetchData(this);
    }
}
