/*
 * Keeps the suspended state of VideoDownloadViewModel.fetchAndDownload between resumptions. On
 * resume, invokeSuspend saves the result, sets the top bit of state, and calls fetchAndDownload
 * again with null as its first argument and this object as its continuation.
 */
package app.batch;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckContinuation extends ContinuationImpl {
    public VideoDownloadViewModel viewModel;
    public final VideoDownloadViewModel owner;
    public Object result;
    public int state;

    public CheckContinuation(VideoDownloadViewModel videoDownloadViewModel, Continuation continuation2) {
        super(continuation2);
        this.owner = videoDownloadViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchAndDownload(null, this);
    }
}
