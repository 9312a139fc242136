/*
 * Toggles the selection of one batch item when its cover is tapped. Downloaded items are ignored.
 * For any other item, the checkbox, the bean's selected flag and, if present, the adapter's
 * Function2 callback are all updated with the new state and the item's bound position.
 */
package app.batch;

import android.view.View;
import android.widget.CompoundButton;

import downloader.tk.model.VideoBean;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemCheckListener implements View.OnClickListener {
    public final BatchAdapter adapter;
    public final VideoBean bean;
    public final ItemHolder holder;
    public final int position;

    public ItemCheckListener(VideoBean videoBean, ItemHolder itemHolder, BatchAdapter batchAdapter, int i) {
        this.bean = videoBean;
        this.holder = itemHolder;
        this.adapter = batchAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoBean videoBean = this.bean;
        Intrinsics.checkNotNullParameter(videoBean, "$bean");
        ItemHolder itemHolder = this.holder;
        Intrinsics.checkNotNullParameter(itemHolder, "$holder");
        BatchAdapter batchAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(batchAdapter, "this$0");
        if (videoBean.getDownloaded()) {
            return;
        }
        CompoundButton checkBox = itemHolder.checkBox;
        // The new state comes from the checkbox, not the bean. Writing it back to the bean means a
        // rebind, which reads is_selected, shows the same state.
        boolean isChecked = !checkBox.isChecked();
        checkBox.setChecked(isChecked);
        videoBean.set_selected(isChecked);
        // A null source means there is no listener. The toggle still takes effect on the checkbox
        // and the bean.
        Function2 function2 = (Function2) batchAdapter.source;
        if (function2 != null) {
            function2.invoke(Integer.valueOf(this.position), Boolean.valueOf(isChecked));
        }
    }
}
