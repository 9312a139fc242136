package interad

import androidx.lifecycle.MutableLiveData
import videoad.VideoAdViewModel

/** The interstitial screen's view model; hasVideo is the binding's visible flag. */
class InterViewModel : VideoAdViewModel() {
    val hasVideo: MutableLiveData<Boolean> get() = visible
}
