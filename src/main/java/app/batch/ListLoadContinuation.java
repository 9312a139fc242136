/*
 * Keeps the suspended state of VideoDownloadViewModel.downloadNextVideo. The index, page, list,
 * video and file fields hold values for it across suspensions. On resume, invokeSuspend stores the
 * result, sets the top bit of state and calls downloadNextVideo again with this object.
 */
package app.batch;

import downloader.tk.model.VideoBean;

import java.io.File;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListLoadContinuation extends ContinuationImpl {
    public int index;
    public File file;
    public int page;
    public VideoBean video;
    public VideoDownloadViewModel viewModel;
    public final VideoDownloadViewModel owner;
    public List list;
    public Object result;
    public int state;

    public ListLoadContinuation(VideoDownloadViewModel videoDownloadViewModel, Continuation continuation2) {
        super(continuation2);
        this.owner = videoDownloadViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.downloadNextVideo(this);
    }
}
