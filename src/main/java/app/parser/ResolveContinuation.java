/*
 * Holds the suspension state of MediaHelper.resolve, keeping the owner, the resumed result and the
 * label. It re-enters resolve with a null argument.
 */
package app.parser;

import app.media.MediaHelper;
import nf.Continuation;
import pf.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public MediaHelper savedOwner;
    public Object result;
    public int label;
    public final MediaHelper owner;

    public ResolveContinuation(MediaHelper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label tells resolve that it is being resumed.
        this.label |= 0x80000000;
        return this.owner.resolve(null, this);
    }
}
