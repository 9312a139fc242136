/*
 * Lays out two tutorial pages in a ViewPager2 whose tabs are linked to the pager by
 * TabLayoutMediator. The titles array and the tips array are indexed by the same position, so page
 * 0 pairs the single title with paste_tips and page 1 pairs the batch title with paste_batch_tips.
 */
package downloader.tk.userinterface.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import prefs.PrefsUtil

/**
 * How to use the app: one page for a single video's link and one for an author's batch, opened
 * once for a new user (MainActivity) and from settings. Once shown, has_show_guide is set.
 */
class TutorialActivity : BaseActivity(1) {

    /** The page titles (single, batch). */
    val titles by lazy { arrayOf(getString(R.string.single), getString(R.string.batch)) }

    /**
     * Must stay as long as titles, since getItemCount uses titles.size and a longer titles array
     * would index past this one.
     */
    private val tips = intArrayOf(R.string.paste_tips, R.string.paste_batch_tips)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        // Set when the screen opens rather than when it closes, so leaving at once still records
        // the guide as shown.
        PrefsUtil.putBoolean("has_show_guide", true)
        findViewById<MaterialToolbar>(R.id.toolbar)!!.setNavigationOnClickListener { finish() }
        val pager = findViewById<ViewPager2>(R.id.view_pager)!!
        pager.adapter = PageAdapter()
        // attach() throws if the pager has no adapter, so the adapter is set first. The mediator
        // then makes one tab per page and names each from titles.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout)!!, pager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The pages differ only in their tip text, so a single anonymous holder type serves both.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_tutorial_page, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<TextView>(R.id.tips)!!.setText(tips[position])
        }

        override fun getItemCount(): Int = titles.size
    }
}
