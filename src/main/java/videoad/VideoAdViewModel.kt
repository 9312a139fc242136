package videoad

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lib.def_ad_lib.model.DefaultAdItem

/**
 * The interstitial's item; visible true shows the video player and hides the content card
 * (ui.adbinding.VideoAdBinding).
 */
open class VideoAdViewModel : ViewModel() {
    @JvmField
    val adItem = MutableLiveData<DefaultAdItem>()

    @JvmField
    val visible = MutableLiveData<Boolean>()
}
