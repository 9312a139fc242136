/*
 * Routes fragment callbacks by the kind fixed at construction. Kind 0 switches between list and
 * grid layouts, 1 toggles select mode, 2 toggles select-all or refreshes, and 3 removes the
 * selected items; any other kind handles item taps. invoke and both helpers branch on kind again,
 * so one instance serves one callback. All state it reads and writes lives on the owner fragment,
 * its adapter and its view models.
 */
package app.download3

import android.content.Intent
import downloader.tk.userinterface.player.ImageActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.BillingState
import downloader.tk.userinterface.download.AlbumListActivity
import downloader.tk.userinterface.player.VideoActivity
import analytics.Analytics
import kotlinx.coroutines.launch
import java.io.Serializable

class DownloadPageLambda(
    private val kind: Int,
    private val owner: BaseDownloadPageFragment
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A null or unlisted mode leaves the layout as it is, and an argument of another
                // type makes the cast throw.
                val layoutMode = arg as Int?
                // 1 is the list layout, 2 the two-column grid
                if (layoutMode == 1) {
                    val layoutManager = LinearLayoutManager(owner.requireContext())
                    owner.binding.recyclerView.layoutManager = layoutManager
                    // The mode is copied to the adapter's viewType and then every existing row is
                    // rebound; an empty list has nothing to rebind.
                    owner.adapter?.viewType = layoutMode
                    if (owner.videoList.isNotEmpty()) {
                        owner.adapter?.notifyItemRangeChanged(0, owner.videoList.size)
                    }
                } else if (layoutMode == 2) {
                    val layoutManager = GridLayoutManager(owner.requireContext(), 2)
                    owner.binding.recyclerView.layoutManager = layoutManager
                    owner.adapter?.viewType = layoutMode
                    if (owner.videoList.isNotEmpty()) {
                        owner.adapter?.notifyItemRangeChanged(0, owner.videoList.size)
                    }
                }
            }
            // Kinds 1 and 2 share onDelSwitchChanged, which checks kind again to tell select-mode
            // toggling apart from select-all.
            1 -> onDelSwitchChanged(arg as Boolean?)
            2 -> onDelSwitchChanged(arg as Boolean?)
            3 -> {
                // A null argument makes this cast throw; the filter runs in the fragment's
                // lifecycleScope and is cancelled with it.
                val flag = arg as Boolean
                owner.lifecycleScope.launch { FilterSelectedCoroutine(owner, flag).run() }
            }
            // Any kind other than 0 to 3 ends up here, including negative ones, and any Number
            // argument is accepted.
            4 -> onItemClick((arg as Number).toInt())
            else -> onItemClick((arg as Number).toInt())
        }
    }

    /**
     * In select mode a tap only toggles that item; otherwise kind 4 opens an album or search, and
     * other kinds open a viewer picked by the page type.
     */
    fun onItemClick(position: Int) {
        when (kind) {
            4 -> {
                if (owner.adapter?.selectMode == true) {
                    owner.toggleSelection(position)
                } else {
                    // Outside select mode, tapping an item that has no author_id does nothing.
                    if (owner.videoList[position].author_id != null) {
                        // An active filter sends the user to search with that text instead of to
                        // the album screen.
                        if (owner.filterText.isNotEmpty()) {
                            BillingState.openSearch(owner.requireActivity(), owner.filterText)
                        } else {
                            val intent = Intent(owner.activity, AlbumListActivity::class.java)
                            intent.putExtra("bean", owner.videoList[position] as Serializable)
                            owner.startActivity(intent)
                        }
                    }
                }
            }
            else -> {
                if (owner.adapter?.selectMode == true) {
                    owner.toggleSelection(position)
                } else {
                    // The event is logged before the type check, so a type other than 1, 2 or 3 is
                    // logged but opens nothing.
                    Analytics.logEvent("to_play_at_list")
                    when (owner.viewModel.type.value) {
                        1 -> {
                            val intent = Intent(owner.context, VideoActivity::class.java)
                            // The whole list travels through the static sharedVideos and only the
                            // index goes in the intent; clearing first drops whatever list was
                            // left there earlier.
                            VideoActivity.sharedVideos.clear()
                            VideoActivity.sharedVideos.addAll(owner.videoList)
                            intent.putExtra("pos", position)
                            intent.putExtra("_type", owner.viewModel.type.value!!)
                            owner.startActivity(intent)
                            Analytics.logEvent("downloads_post_click")
                        }
                        3 -> {
                            // Unlike types 1 and 2, the image viewer gets only the tapped bean,
                            // not the whole list.
                            val intent = Intent(owner.context, ImageActivity::class.java)
                            intent.putExtra("bean", owner.videoList[position] as Serializable)
                            owner.startActivity(intent)
                            Analytics.logEvent("downloads_post_click_image")
                        }
                        2 -> {
                            val intent = Intent(owner.context, VideoActivity::class.java)
                            VideoActivity.sharedVideos.clear()
                            VideoActivity.sharedVideos.addAll(owner.videoList)
                            intent.putExtra("pos", position)
                            intent.putExtra("_type", owner.viewModel.type.value!!)
                            owner.startActivity(intent)
                            Analytics.logEvent("downloads_post_click_mp3")
                        }
                    }
                }
            }
        }
    }

    fun onDelSwitchChanged(flag: Boolean?) {
        when (kind) {
            1 -> {
                // A null flag throws here, before any state changes.
                owner.adapter?.selectMode = flag!!
                // Each toggle resets the count to zero but leaves every item's is_selected mark
                // unchanged.
                owner.viewModel.selectCount.value = 0
                val value = flag!!
                owner.binding.actionButton.visibility = if (value) View.VISIBLE else View.GONE
                if (value) {
                    // Only the page whose type matches the shown media type is redrawn.
                    if (owner.downloadViewModel.currentMediaType.value == owner.viewModel.type.value) {
                        owner.adapter?.notifyDataSetChanged()
                    }
                } else {
                    // Leaving select mode also turns off the shared refreshing flag.
                    owner.downloadViewModel.refreshing.value = false
                }
            }
            else -> {
                if (owner.adapter?.selectMode == true) {
                    if (owner.downloadViewModel.currentMediaType.value == owner.viewModel.type.value) {
                        // Select all items unless all are already selected, then clear the selection
                        val sortType = owner.viewModel.selectCount.value ?: 0
                        // Example with 5 items: a count of 3 selects all and sets the count to 5,
                        // while a count of 5 clears all and sets it to 0.
                        if (sortType < owner.videoList.size) {
                            for (videoBean in owner.videoList) {
                                videoBean.is_selected = true
                            }
                            owner.viewModel.selectCount.value = owner.videoList.size
                        } else {
                            for (videoBean in owner.videoList) {
                                videoBean.is_selected = false
                            }
                            owner.viewModel.selectCount.value = 0
                        }
                        owner.adapter?.notifyDataSetChanged()
                    }
                } else {
                    // Outside select mode this kind refreshes the list through
                    // RefreshListCoroutine instead.
                    owner.lifecycleScope.launch { RefreshListCoroutine(owner).run() }
                }
            }
        }
    }
}
