/*
 * Keeps the suspended state of VideoDownloadViewModel.downloadVideo, with video holding a
 * VideoBean for it. On resume, invokeSuspend stores the result, sets the top bit of state and
 * re-enters downloadVideo with null and false as its first two arguments and this object last.
 */
package app.batch;

import downloader.tk.model.VideoBean;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
    public final VideoDownloadViewModel owner;
    public Object result;
    public int state;
    public VideoBean video;

    public RequestContinuation(VideoDownloadViewModel videoDownloadViewModel, Continuation continuation2) {
        super(continuation2);
        this.owner = videoDownloadViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.downloadVideo(null, false, this);
    }
}
