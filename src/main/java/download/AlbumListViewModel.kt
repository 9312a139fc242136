package download

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/** The author page's state: the author's name. */
class AlbumListViewModel(app: Application) : AndroidViewModel(app) {
    val author = MutableLiveData<String?>()
}
