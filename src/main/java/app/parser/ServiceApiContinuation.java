package app.parser;

import nf.Continuation;
import pf.ContinuationImpl;

/**
 * Suspension state for PriorityRequester.request; endpoint holds the endpoint in use across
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
     * Resumes request with the stored result; the high bit on label marks this call as a
     * resumption.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.request(null, this);
    }
}
