/*
 * DiffUtil callback that compares two lists of VideoBean for a RecyclerView update. Items match by
 * video_id. Contents match only when the whole items are equal. For matched items whose contents
 * differ, the payload is the new item's selection flag, boxed as a Boolean.
 */
package app.download2;

import androidx.recyclerview.widget.DiffUtil;

import downloader.tk.model.VideoBean;

import java.util.List;

public final class VideoDiffCallback extends DiffUtil.Callback {
    /**
     * Both lists must hold VideoBean; the casts below throw ClassCastException otherwise.
     */
    public final List oldItems;
    public final List newItems;

    public VideoDiffCallback(List oldList, List newList) {
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object item1 = this.oldItems.get(oldItemPosition);
        Object item2 = this.newItems.get(newItemPosition);
        // Compares whole items with equals.
        return java.util.Objects.equals(item1, item2);
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        String id1 = ((VideoBean) this.oldItems.get(oldItemPosition)).getVideo_id();
        String id2 = ((VideoBean) this.newItems.get(newItemPosition)).getVideo_id();
        // Objects.equals also treats two null ids as the same item.
        boolean typeMatch = java.util.Objects.equals(id1, id2);
        // Matches when the video ids are equal; a selection change is reported through the payload.
        return typeMatch;
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        VideoBean oldSelection = (VideoBean) this.oldItems.get(oldItemPosition);
        VideoBean newSelection = (VideoBean) this.newItems.get(newItemPosition);
        boolean oldSelected = oldSelection.is_selected();
        boolean newSelected = newSelection.is_selected();
        // Both branches give the new flag: if the flags differ it is returned directly, and if
        // they match the old flag equals it. Example: old false, new true gives true; old true,
        // new true gives true.
        return oldSelected != newSelected ? newSelection.is_selected() : oldSelection.is_selected();
    }
}
