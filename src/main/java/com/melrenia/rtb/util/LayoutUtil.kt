/*
 * Data-binding adapter for the set_img_url attribute that loads the URL into an ImageView with
 * Glide.
 */
package com.melrenia.rtb.util

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

object LayoutUtil {

    @BindingAdapter(value = ["set_img_url"])
    @JvmStatic
    fun setImgUrl(view: ImageView, url: String?) {
        // A null url leaves the view unchanged, and any exception from Glide is printed and
        // swallowed.
        try {
            if (url != null && view.context != null) {
                Glide.with(view.context)
                    .load(url)
                    .into(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
