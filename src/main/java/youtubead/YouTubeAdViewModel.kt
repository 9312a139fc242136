package youtubead

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lib.def_ad_lib.model.DefaultAdItem

/** The reward ad's item and whether it has a video (ui.adbinding.RewardAdBinding). */
open class YouTubeAdViewModel : ViewModel() {
    @JvmField
    val adItem = MutableLiveData<DefaultAdItem>()

    @JvmField
    val hasVideo = MutableLiveData<Boolean>()
}
