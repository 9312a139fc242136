/*
 * Resolves a data-binding object for a view inflated from one of five default ad layouts. The
 * static table turns a layout resource id into a case number from 1 to 5. getDataBinder then
 * checks the view's tag against that layout's expected tag before building the matching binding,
 * and it returns null for layouts it does not know.
 */
package com.lib.def_ad_lib;

import android.util.SparseIntArray;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import databinding.BindingUtils;

import ui.adbinding.NativeAdSmallBinding;
import ui.adbinding.VideoAdBinding;
import ui.adbinding.NativeAdImageBinding;
import ui.adbinding.CardAdBinding;
import ui.adbinding.RewardAdBinding;

public class DataBinderMapperImpl extends DataBinderMapper
{
    /**
     * Keys are layout resource ids and values are case numbers 1 to 5, one for each of the five
     * entries put below.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(5);

    static
    {
        layoutIdMap.put(R.layout.layout_default_banner_view, 1);
        layoutIdMap.put(R.layout.layout_default_inter_view, 2);
        layoutIdMap.put(R.layout.layout_default_native_view, 3);
        layoutIdMap.put(R.layout.layout_default_open_view, 4);
        layoutIdMap.put(R.layout.layout_default_reward_view, 5);
    }

    @Override
    public final BindingUtils getDataBinder(DataBindingComponent component, View view, int i)
    {
        // SparseIntArray.get returns 0 for an id that is not in the table, so any value above 0
        // marks one of the five known layouts. For example, an unrelated layout id gives 0 and
        // falls through to return null.
        int view_id = layoutIdMap.get(i);
        if (view_id > 0)
        {
            // A view from a known layout must carry a tag, because the binding is chosen by
            // checking it; a missing tag fails at once instead of returning null.
            Object obj = view.getTag();
            if (obj == null)
                throw new RuntimeException("view must have a tag");

            // Each case accepts only the exact tag string for its layout, ending in _0, and builds
            // the binding class paired with that case. Any other tag throws, with the received
            // value in the message.
            switch (view_id)
            {
                case 1:
                    if ("layout/layout_default_banner_view_0".equals(obj))
                        return new NativeAdSmallBinding(view);
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_default_banner_view is invalid. Received: " /* android:tag="layout/layout_default_banner_view_0" */, obj));
                
                case 2:
                    if ("layout/layout_default_inter_view_0".equals(obj))
                        return new VideoAdBinding(view);
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_default_inter_view is invalid. Received: " /* android:tag="layout/layout_default_inter_view_0" */, obj));
                
                case 3:
                    if ("layout/layout_default_native_view_0".equals(obj))
                        return new NativeAdImageBinding(view);
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_default_native_view is invalid. Received: " /* android:tag="layout/layout_default_native_view_0" */, obj));
                
                case 4:
                    if ("layout/layout_default_open_view_0".equals(obj))
                        return new CardAdBinding(view);
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_default_open_view is invalid. Received: " /* android:tag="layout/layout_default_open_view_0" */, obj));
                
                case 5:
                    if ("layout/layout_default_reward_view_0".equals(obj))
                        return new RewardAdBinding(view);
                    throw new IllegalArgumentException(Intrinsics.stringPlus("The tag for layout_default_reward_view is invalid. Received: " /* android:tag="layout/layout_default_reward_view_0" */, obj));
            }
        }
        // Reached only for layout ids that are not in the table.
        return null;
    }

    @Override
    public final BindingUtils getDataBinder(DataBindingComponent component, View[] viewArr, int i)
    {
        // For a known layout whose first view has no tag this throws; in every other case it
        // returns null, so no binding is ever built from a view array.
        if (viewArr.length != 0 && layoutIdMap.get(i) > 0 && viewArr[0].getTag() == null)
        {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final List collectDependencies()
    {
        ArrayList arrayList = new ArrayList(1);
        // The base adapters mapper is the one dependency handed back to the data-binding
        // framework.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public int getLayoutId(String tag)
    {
        // Returns 0 for every tag, so this mapper resolves no layout id from a tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id)
    {
        // Returns null for every id, so no BR names are provided here.
        return null;
    }
}
