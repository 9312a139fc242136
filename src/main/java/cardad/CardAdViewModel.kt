package cardad

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lib.def_ad_lib.model.DefaultAdItem

/** The open (card) ad's item, bound by ui.adbinding.CardAdBinding. */
open class CardAdViewModel : ViewModel() {
    @JvmField
    val adItem = MutableLiveData<DefaultAdItem>()
}
