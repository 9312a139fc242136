/*
 * Shows one author's header and video list for a VideoBean passed serialized under "bean".
 * onCreate closes the screen when the bean or its author_id is missing. Otherwise it puts the
 * author into AlbumListViewModel and hosts an AuthorVideoFragment given P_TYPE 1 and the author
 * id, asking it to load once the transaction has run. The toolbar fades in as the app bar
 * collapses, and the cover loads into a per-author PNG under filesDir.
 */
package downloader.tk.userinterface.download

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import app.download3.CoverLoader
import base.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import app.binding.AuthorHeaderBinding
import download.AlbumListViewModel
import download.AuthorVideoFragment
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean
import java.io.File

class AlbumListActivity : BaseActivity(1) {
    private var authorId: String? = null
    private var bean: VideoBean? = null
    private lateinit var binding: AuthorHeaderBinding
    private lateinit var viewModel: AlbumListViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_album_list, null, false)
        setContentView(binding.root)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[AlbumListViewModel::class.java]
        // A missing extra ends the activity and returns, so no fragment or view setup below runs
        // without a bean.
        bean = intent.getSerializableExtra("bean") as VideoBean? ?: run {
            finish()
            return
        }
        authorId = bean?.author_id
        if (authorId.isNullOrEmpty()) {
            finish()
            return
        }
        viewModel.author.value = bean?.author
        val bundle = Bundle().apply {
            putInt("P_TYPE", 1)
        }
        val fragment = AuthorVideoFragment().apply {
            arguments = bundle
            // The empty-string fallback is not reached, because the isNullOrEmpty check above
            // already returned on empty ids.
            setAuthorId(authorId ?: "")
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()

        // commit only schedules the transaction, so loadData is posted to the container's queue to
        // run after the fragment is attached.
        binding.fragmentContainer.post {
            fragment.loadData()
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        val appbarlayout: AppBarLayout = findViewById<AppBarLayout>(R.id.appbarlayout)!!
        appbarlayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val visibleHeight = binding.fragmentContainer.measuredHeight + verticalOffset

            val showAt = appbarlayout.measuredHeight - binding.toolbar.measuredHeight

            // Alpha rises as verticalOffset goes negative, each pixel of collapse adding 1/appbar
            // height: with a 600 px app bar, scrolling 60 px further raises alpha by 0.1.
            val alpha = (appbarlayout.measuredHeight - (visibleHeight + showAt)) / appbarlayout.measuredHeight.toFloat()

            binding.toolbar.alpha = alpha

        })
        binding.collapsingToolbar.title= "@${bean?.author_id}"
        bean?.author_id?.let {
            val url = bean?.author_cover
            // The parent folder is created first so CoverLoader has a directory for the file named
            // after the author id.
            val file = File(filesDir, "images/author/$it.png")
            if ((file.parentFile == null || file.parentFile?.exists() == false)) {
                file.parentFile?.mkdirs()
            }
            CoverLoader.load(url, file, binding.authorCover, 0)
        }
        binding.jumpAuthor.setOnClickListener {

        }
    }

    companion object{
        const val defaultFlag: Int = 0
    }
}
