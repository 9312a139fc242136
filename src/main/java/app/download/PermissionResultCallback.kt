package app.download

import com.permissionx.guolindev.callback.RequestCallback
import downloader.tk.userinterface.home.StartFragment

/** The storage permission's answer (API 29 and below): granted, the link goes on to be parsed. */
class PermissionResultCallback(private val fragment: StartFragment, private val url: String) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (allGranted) {
            fragment.viewModel.submitLink(url)
        }
    }
}
