/*
 * Holds the suspension state of RapidApiParser.fetch: the owner, the resumed result and the label.
 * It re-enters fetch with a null string on resumption.
 */
package app.parser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamApiContinuation extends ContinuationImpl {
    public RapidApiParser savedOwner;
    public Object result;
    public int label;
    public final RapidApiParser owner;

    public StreamApiContinuation(RapidApiParser owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells fetch that this call is a resumption.
        this.label |= 0x80000000;
        return this.owner.fetch(null, this);
    }
}
