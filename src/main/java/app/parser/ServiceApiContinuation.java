package app.parser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for PriorityRequester.fetchVideo; endpoint holds the endpoint in use across
 * suspension.
 */
public final class ServiceApiContinuation extends ContinuationImpl {
    public ApiEndpoint endpoint;
    public Object result;
    public int label;
    public final PriorityRequester owner;

    public ServiceApiContinuation(PriorityRequester owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Resumes fetchVideo with the stored result; the high bit on label marks this call as a
     * resumption.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.fetchVideo(null, this);
    }
}
