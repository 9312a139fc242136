package com.melrenia.rtb.ad.view.base

import androidx.lifecycle.MutableLiveData
import com.melrenia.rtb.model.NativeBean

/**
 * The native response's assets for the native layouts, by the asset ids NativeGenerate asks
 * for: 1 title, 2 icon, 3 main image, 4 description, 5 sponsor.
 */
class BaseNativeViewModel {
    val title = MutableLiveData<String?>()
    val desc = MutableLiveData<String?>()
    val iconUrl = MutableLiveData<String?>()
    var mainImgUrl: MutableLiveData<String?>? = MutableLiveData()
    val sponsor = MutableLiveData<String?>()

    fun parseData(nativeBean: NativeBean) {
        nativeBean.native?.assets?.forEach { asset ->
            asset.title?.text?.let { title.value = it }
            asset.img?.let { img ->
                if (asset.id == 2) iconUrl.value = img.url else mainImgUrl?.value = img.url
            }
            asset.data?.let { data ->
                if (asset.id == 5) sponsor.value = data.value else desc.value = data.value
            }
        }
    }
}
