/*
 * Coroutine body that clears the selection on a download page. It unmarks every video in the
 * owner's list and then posts 0 as the selected count.
 */
package app.download3;

import downloader.tk.model.VideoBean;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseDownloadPageFragment owner;

    public ClearSelectionCoroutine(BaseDownloadPageFragment owner, Continuation $completion) {
        super(2, $completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object $this$launch, Object $completion) {
        return ((ClearSelectionCoroutine) create($this$launch, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation continuation2 = new ClearSelectionCoroutine(this.owner, completion);
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The beans are changed in place, and nothing here tells the list adapter to redraw.
        Iterator it = this.owner.getVideoList().iterator();
        while (it.hasNext()) {
            VideoBean v = (VideoBean) it.next();
            v.set_selected(false);
        }
        DownloadPageViewModel downloadPageViewModel = this.owner.viewModel;
        if (downloadPageViewModel != null) {
            // postValue, unlike setValue, may be called off the main thread; observers receive the
            // 0 on a later main-thread pass.
            downloadPageViewModel.selectCount.postValue(0);
            return Unit.INSTANCE;
        }
        // A null viewModel throws an uninitialized-property exception, but only after every bean
        // has already been unmarked.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
