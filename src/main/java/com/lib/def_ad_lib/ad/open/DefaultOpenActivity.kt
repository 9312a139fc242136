/*
 * Shows a card ad for the DefaultAdItem in the intent under "ad_item", exposed through an
 * OpenViewModel and decorated with this app's own icon and label read from PackageManager. Both
 * lookups catch NameNotFoundException, print it and fall back. In that case the icon keeps
 * whatever the layout set, and the title is empty. Tapping the text container finishes the
 * activity, and back presses are ignored.
 */
package com.lib.def_ad_lib.ad.open

import adbase.BaseActivity
import ui.adbinding.CardAdBindingBase
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.lib.def_ad_lib.model.DefaultAdItem
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import openad.OpenViewModel

class DefaultOpenActivity: BaseActivity(0) {
    lateinit var binding: CardAdBindingBase
    lateinit var viewModel: OpenViewModel

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_default_open_view)
        viewModel = ViewModelProvider(this).get(OpenViewModel::class.java)
        binding.viewModel = viewModel
        val serializableExtra = intent.getSerializableExtra("ad_item")
        if (serializableExtra == null) {
            finish()
            return
        }
        val adItem = serializableExtra as DefaultAdItem
        viewModel.adItem.value = adItem
        val packageManager = packageManager
        // Looks up the icon of this app's own package.
        val icon = try {
            packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        if (icon != null) {
            binding.iconView.setImageDrawable(icon)
        }
        // The label comes from this app's ApplicationInfo and is an empty string when the lookup
        // fails.
        val applicationName = try {
            val info = packageManager.getApplicationInfo(applicationInfo.packageName, 0)
            (if (info != null) packageManager.getApplicationLabel(info) else "") as String
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        binding.titleView.text = applicationName
        binding.textContainer.setOnClickListener { finish() }
        onAdViewReady()
    }

    /**
     * Empty override, so back does nothing.
     */
    override fun onBackPressed() {}
}
