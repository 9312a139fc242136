package app.batch;

import downloader.tk.model.VideoBean;

import continuation.Continuation2;
import continuationimpl.BaseContinuation;

/**
 * Stores the state of downloadVideo so it can resume after suspending.
 */
public final class RequestContinuation extends BaseContinuation {
    public final VideoDownloadViewModel owner;
    public Object result;
    public int state;
    public VideoBean video;

    public RequestContinuation(VideoDownloadViewModel videoDownloadViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.owner = videoDownloadViewModel;
    }

    @Override // continuationimpl.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        // The sign bit set above tells downloadVideo that it is resuming with this object.
        return this.owner.downloadVideo(null, false, this);
    }
}
