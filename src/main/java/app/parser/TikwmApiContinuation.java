/*
 * Holds the suspension state of SnapDouyinParser.fetch, keeping the URL, the user agent and the
 * parser across a suspension. When resumed, it calls fetch again with a null string.
 */
package app.parser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TikwmApiContinuation extends ContinuationImpl {
    public SnapDouyinParser savedOwner;
    public String savedUrl;
    public String savedUserAgent;
    public SnapDouyinParser savedParser;
    public Object result;
    public int label;
    public final SnapDouyinParser owner;

    public TikwmApiContinuation(SnapDouyinParser owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks the re-entry as a resumption.
        this.label |= 0x80000000;
        return this.owner.fetch(null, this);
    }
}
