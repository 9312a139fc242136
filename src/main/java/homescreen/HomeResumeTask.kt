package homescreen

import app.download.clipboardLinkCheck
import downloader.tk.userinterface.home.StartFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The start tab's resume work: a share link on the clipboard goes into the link field. */
class HomeResumeTask(
    private val fragment: StartFragment,
    c: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        clipboardLinkCheck(fragment)
    }
}
