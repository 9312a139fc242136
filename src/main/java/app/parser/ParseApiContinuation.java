/*
 * Holds the suspension state of RapidNoWatermarkSource.fetchData, keeping the owner, the resumed
 * result and the label. It re-enters fetchData on resumption.
 */
package app.parser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParseApiContinuation extends ContinuationImpl {
    public RapidNoWatermarkSource savedOwner;
    public Object result;
    public int label;
    public final RapidNoWatermarkSource owner;

    public ParseApiContinuation(RapidNoWatermarkSource owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells fetchData that this entry is a resumption.
        this.label |= 0x80000000;
        return this.owner.fetchData(this);
    }
}
