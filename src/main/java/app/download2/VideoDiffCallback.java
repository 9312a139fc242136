package app.download2;

import downloader.tk.model.VideoBean;

import java.util.List;

public final class VideoDiffCallback extends sd.a_2 {
    public final List oldItems;
    public final List newItems;

    public VideoDiffCallback(List oldList, List newList) {
        sd.a_2.I(oldList, "oldList");
        sd.a_2.I(newList, "newList");
        this.oldItems = oldList;
        this.newItems = newList;
    }

    @Override
    public final int m0() {
        return this.newItems.size();
    }

    @Override
    public final int o0() {
        return this.oldItems.size();
    }

    @Override
    public final boolean k(int oldItemPosition, int newItemPosition) {
        Object item1 = this.oldItems.get(oldItemPosition);
        Object item2 = this.newItems.get(newItemPosition);
        // k compares whole items with sd.a_2.l.
        return sd.a_2.l(item1, item2);
    }

    @Override
    public final boolean m(int oldItemPosition, int newItemPosition) {
        // Both lists must hold only VideoBean; any other element throws ClassCastException here.
        String id1 = ((VideoBean) this.oldItems.get(oldItemPosition)).getVideo_id();
        String id2 = ((VideoBean) this.newItems.get(newItemPosition)).getVideo_id();
        boolean typeMatch = sd.a_2.l(id1, id2);
        boolean selected1 = ((VideoBean) this.oldItems.get(oldItemPosition)).is_selected();
        boolean selected2 = ((VideoBean) this.newItems.get(newItemPosition)).is_selected();
        // m matches only when the video ids are equal and the selection flag is unchanged.
        // Toggling selection therefore makes m false.
        return typeMatch && selected1 == selected2;
    }

    @Override
    public final Object k0(int oldItemPosition, int newItemPosition) {
        VideoBean oldSelection = (VideoBean) this.oldItems.get(oldItemPosition);
        VideoBean newSelection = (VideoBean) this.newItems.get(newItemPosition);
        boolean oldSelected = oldSelection.is_selected();
        boolean newSelected = newSelection.is_selected();
        // Both branches yield newSelection's flag. When the flags differ it is chosen directly,
        // and when they match old equals new.
        return oldSelected != newSelected ? newSelection.is_selected() : oldSelection.is_selected();
    }
}
