/*
 * Provides a base download-list page whose subclasses supply loading, selection, download, play
 * and delete operations, which this class wires to a RecyclerView, EventBus and the
 * activity-shared HomeViewModel. onCreateView inflates the binding and creates a fragment-scoped
 * DownloadPageViewModel. onViewCreated then registers for events, stores P_TYPE in viewModel.type,
 * and builds the adapter and its callbacks. onDestroyView unregisters. Reloads happen on resume,
 * on matching PageEvent or NewDownloadedEvent, and on return from any launched activity. Each
 * reload calls loadAll on lifecycleScope, hands the list to the adapter, clears the page spinner
 * and sets selectAll when the list is empty. videoList is indexed by adapter position in
 * toggleSelection and moreAction.
 */
package app.download3

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.binding.RecyclerProgressBinding
import app.events.NewDownloadedEvent
import app.events.PageEvent
import app.holders.AppContext
import app.main.HomeViewModel
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseDownloadPageFragment : Fragment() {
    abstract suspend fun loadAll(): List<VideoBean>
    abstract suspend fun loadDownloading(): List<VideoBean>
    abstract suspend fun loadFailed(): List<VideoBean>
    abstract suspend fun loadDownloaded(): List<VideoBean>
    abstract fun updateVideoSelection(video: VideoBean, isSelected: Boolean)
    abstract fun downloadVideo(video: VideoBean)
    abstract fun playVideo(video: VideoBean)
    abstract suspend fun deleteSelected(selectedVideos: ArrayList<VideoBean>, alsoDeleteFile: Boolean)

    lateinit var binding : RecyclerProgressBinding
    /**
     * Scoped to the host activity, so every page in that activity sees the same listType, loading,
     * selectAll and refreshing values.
     */
    val downloadViewModel: HomeViewModel by activityViewModels()
    lateinit var viewModel: DownloadPageViewModel
    var currentVideo: VideoBean? = null
    var videoList: List<VideoBean> = emptyList()
    /**
     * Holds the state of the last PageEvent aimed at this page, and starts at 3 until one arrives.
     */
    var eventState = 3
    var adapter: DownloadListAdapter? = null
    /**
     * Read only in onViewCreated, so it must be set before the view is created to hide the author
     * in the list.
     */
    var filterText: String = ""
    /**
     * Registered as a property initializer because the result API must be set up before the
     * fragment is created; any result, including a cancel, reloads the list.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { reloadList() }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        // hasAttached is set here and never reset, so after the first attach it stays true.
        hasAttached = true
    }

    var hasAttached: Boolean = false

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent and attachToRoot false; the container places the returned root
        // itself.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_download_page_list,
            null,
            false
        )
        // Scoped to this fragment, so each page instance has its own type, loading, selectAll and
        // selectCount.
        viewModel = ViewModelProvider(this)[DownloadPageViewModel::class.java]
        binding.setViewModel(this.viewModel)
        // Lets the layout's data bindings follow LiveData changes while this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events reach the page only while its
        // view exists.
        EventBus.getDefault().unregister(this)
    }

    fun refreshIfVisible() {
        Log.d(
            "BaseDownloadPageFragment",
            "download_page onShow hasAttach: $hasAttached, is visible: $isVisible, del toggle: ${adapter?.selectMode}"
        )
        Log.d("BaseDownloadPageFragment", "download_page onShow isAdded: $isAdded , isHidden: $isHidden")
        // In select mode no reload happens, so the list being selected is not replaced.
        if (adapter?.selectMode == true) {
            return
        }
        // Hidden or detached pages skip the load and refresh at their next onResume.
        if (hasAttached && isVisible) {
            lifecycleScope.launch {
                videoList = loadAll()
                adapter?.setData(videoList)
                viewModel.loading.value = false
                // An empty list sets selectAll to true.
                viewModel.selectAll.value = videoList.isEmpty()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusEvent(event: PageEvent) {
        // A null type means onViewCreated has not run yet, so the event is ignored.
        val value: Int? = viewModel.type.value
        // Only events whose uiType equals this page's type reload it; for example, an event with
        // uiType 2 leaves a type-1 page unchanged.
        if (value != null && event.uiType == value) {
            eventState = event.state
            reloadList()
            lifecycleScope.launch {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * Same load as refreshIfVisible but without the select-mode and visibility checks, so it runs
     * even while rows are selected.
     */
    fun reloadList() {
        lifecycleScope.launch {
            videoList = loadAll()
            adapter?.setData(videoList)
            viewModel.loading.value = false
            viewModel.selectAll.value = videoList.isEmpty()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNewDownloaded(event: NewDownloadedEvent) {
        // Types 1, 2 and 3 each reload only a page of the same type, and any other uiType is
        // ignored; e.g. uiType 2 on a type-3 page falls through to the type != 3 return.
        val type = event.uiType
        if (type == 1 && viewModel.type.value == 1) {
            reloadList()
            return
        }
        if (type == 2 && viewModel.type.value == 2) {
            reloadList()
            return
        }
        if (type != 3) {
            return
        }
        if (viewModel.type.value == 3) {
            reloadList()
        }
    }

    final override fun onPause() {
        super.onPause()
        Log.d("BaseDownloadPageFragment", "download_page onPause : ${downloadViewModel.pageIndex.value}")
        // Clears the selection flags in the data only; the adapter is not notified and selectCount
        // is not reset here.
        for (video in videoList) {
            video.is_selected = false
        }
    }

    final override fun onResume() {
        super.onResume()
        Log.d("BaseDownloadPageFragment", "download_page onResume : ${downloadViewModel.pageIndex.value}")
        refreshIfVisible()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // A missing P_TYPE argument makes this a type-1 page.
        val uiType = arguments?.getInt("P_TYPE") ?: 1
        viewModel.type.value = uiType
        System.currentTimeMillis()
        // The adapter starts with the current shared list type, or 1 when it has no value yet.
        adapter = DownloadListAdapter(uiType, downloadViewModel.listType.value ?: 1)
        // Set once here, so a later change to filterText does not affect this adapter.
        if (filterText.isNotEmpty()) adapter?.hideAuthor = true

        downloadViewModel.listType.observe(viewLifecycleOwner) { DownloadPageLambda(0, this)(it) }
        // The shared loading flag is select mode (Back clears it), refreshing shows the select-all
        // bar, selectAll is its toggle. The page's spinner is bound to its own viewModel.loading.
        downloadViewModel.loading.observe(viewLifecycleOwner) { DownloadPageLambda(1, this)(it) }
        downloadViewModel.selectAll.observe(viewLifecycleOwner) { DownloadPageLambda(2, this)(it) }
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // "Delete (n)": the dialog, then the selected rows (and files) go.
        binding.actionButton.setOnClickListener {
            showDeleteConfirmDialog(DownloadPageLambda(3, this))
        }
        adapter?.onItemSelect = MoreClickLambda(this)
        // Author taps open the author's page; other taps toggle (select mode) or open the item.
        adapter?.onLongClick = DownloadPageLambda(4, this)
        adapter?.onItemClick = DownloadPageLambda(5, this)
        // A long press starts select mode.
        adapter?.onItemLongPress = { _: Any? ->
            downloadViewModel.refreshing.value = true
            downloadViewModel.loading.value = true
        }
    }

    /**
     * Flips one row and adjusts the count by one each way; e.g. a count of 2 with an unselected
     * row gives 3. If selectCount is null it stays null, and index must be within videoList.
     */
    fun toggleSelection(index: Int) {
        videoList[index].is_selected = !videoList[index].is_selected
        adapter?.notifyItemChanged(index)
        if (videoList[index].is_selected) {
            viewModel.selectCount.value = viewModel.selectCount.value?.plus(1)
        } else {
            viewModel.selectCount.value = viewModel.selectCount.value?.minus(1)
        }
    }

    fun moreAction(anchor: View, menuRes: Int, position: Int) {
        val popup = PopupMenu(requireContext(), anchor, 0)
        popup.menuInflater.inflate(menuRes, popup.menu)
        // Optional icons can only be enabled through MenuBuilder, so other menu types show their
        // defaults.
        if (popup.menu is MenuBuilder) {
            val menu = popup.menu as MenuBuilder
            menu.setOptionalIconsVisible(true)
            val scale = 8f
            // Converts 8dp to pixels; at density 3.0 this gives 24 px of inset on each side of
            // every icon.
            val sideMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                scale,
                resources.displayMetrics
            ).toInt()
            val items = menu.visibleItems
            for (item in items) {
                val icon = item.icon
                if (icon != null) {
                    // Newer API levels pad the icon with an InsetDrawable; older ones wrap it in
                    // InsetSquareDrawable with the same margin.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        item.icon = InsetDrawable(icon, sideMargin, 0, sideMargin, 0)
                    } else {
                        item.icon =
                            InsetSquareDrawable(icon, sideMargin)
                    }
                    // Every visible icon is tinted black, whatever its drawable colour.
                    item.iconTintList = ColorStateList.valueOf(Color.BLACK)
                }
            }
        }

        // position indexes videoList directly, so it must match the adapter's current list.
        val video = videoList[position]
        popup.setOnMenuItemClickListener(app.popup.DownloadMenuClickListener(this, video, position, 3))
        popup.show()
    }

    /**
     * Passes the checkbox state as a Boolean to onDelete only when OK is pressed; Cancel closes
     * the dialog without calling it.
     */
    fun showDeleteConfirmDialog(onDelete : (Any?) -> Unit) {
        val checkbox = MaterialCheckBox(requireContext(), null)
        // The checkbox starts checked, so files are also deleted unless the user unticks it.
        checkbox.isChecked = true
        val container = LinearLayout(requireContext())
        val displayMetrics = AppContext.get().resources.displayMetrics
        // Converts 18dp to pixels and rounds; at density 2.0, 36 + 0.5 truncates to 36 px of left
        // padding.
        val horizontalPadding = (displayMetrics.density * 18 + 0.5f).toInt()
        container.setPadding(
            horizontalPadding,
            container.paddingTop,
            container.paddingRight,
            container.paddingBottom
        )
        container.addView(checkbox)
        checkbox.setText(getString(R.string.also_delete_the_downloaded_files))
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.delete_the_selected_download_history))
            .setView(container)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { _, _ ->
                onDelete.invoke(checkbox.isChecked)
            }.show()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
