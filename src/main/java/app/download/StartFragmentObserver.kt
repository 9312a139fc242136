/*
 * One observer class serves every start-tab LiveData, switching on the kind fixed at construction
 * to update the fragment's binding or open a dialog. Prompt answers loop back through the same
 * class: kinds 9 and 13 build an OK/cancel prompt whose buttons feed a new observer of kind 7 or
 * 12.
 */
package app.download

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import billing.BillingState
import com.bumptech.glide.Glide
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.model.VideoBean
import downloader.tk.userinterface.home.StartFragment

/**
 * The start tab's observers by kind: 0 the home ad's shown state (HomeAdController.onStateChanged),
 * 1 progressFinished, 2 failState, 3 resultVisible (a result is shown), 4 isLoading (batch tab),
 * 5 readyState, 6 currentVideo, 7 the share prompt's answer, 8 hdSelected (the quality choice),
 * 9 shareDialogState, 10 ratingDialogState, 11 ratingPromptState, 12 the mp3 prompt's answer,
 * 13 mp3DialogState.
 */
class StartFragmentObserver(private val fragment: StartFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            // VIP users see no change to the input card; for others only true shows it, and false
            // or null hides it.
            0 -> if (!BillingState.isVip()) binding.inputCard.visibility = if (value == true) View.VISIBLE else View.GONE
            1 -> if (value == true) fragment.refreshAds()
            // A null activity also skips the prompt, because null compared with false is not
            // equal.
            2 -> if (value == true && fragment.viewModel.pendingUrl != null && fragment.activity?.isDestroyed == false) {
                AlertDialog.Builder(fragment.requireContext()).setMessage(R.string.retry_parse)
                    .setPositiveButton(R.string.retry, StartFragmentClickListener(fragment, 1))
                    .setNegativeButton(R.string.cancel, null).show()
            }
            3 -> binding.footer.visibility = if (value == true) View.VISIBLE else View.GONE
            4 -> binding.tvType.setText(if (value == true) R.string.paste_batch_tips else R.string.paste_tips)
            // Only an explicit false hides the label, so null leaves it visible; kind 3 is the
            // reverse, where only true shows the footer.
            5 -> binding.tvType.visibility = if (value == false) View.GONE else View.VISIBLE
            6 -> (value as VideoBean?)?.let {
                binding.title.text = it.desc
                binding.author.text = it.author
                // A null cover becomes an empty string before it is rewritten.
                Glide.with(fragment).load(app.parser.StandIn.rewrite(it.video_cover ?: "")).into(binding.ivSetting)
                fragment.refreshAds()
            }
            7, 12 -> if (value == true) {
                // Kind 12 replays the mp3 button's click, and kind 7 opens the store page of this
                // app's own package.
                if (kind == 12) binding.downloadMp3.performClick() else fragment.openPlayStore(fragment.requireContext().packageName)
            }
            8 -> if (value == true) chooseQuality()
            9, 13 -> if (value == true && fragment.activity?.isDestroyed == false) {
                // Both buttons share this answer observer, which acts only on a true value.
                val answer = StartFragmentObserver(fragment, if (kind == 9) 7 else 12)
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage(if (kind == 9) R.string.rating_tips else R.string.buy_vip_tips)
                    .setPositiveButton(R.string.ok, CallbackClickListener(1, answer))
                    .setNegativeButton(R.string.cancel, CallbackClickListener(0, answer)).show()
            }
            10 -> if (value == true) StartFragment.showRatingDialog(fragment, false)
            11 -> if (value == true) StartFragment.showRatingDialog(fragment, true)
        }
    }

    /** SD or HD for the current video: OK downloads the checked one, cancel closes the dialog. */
    private fun chooseQuality() {
        // With no current video, no dialog is shown.
        val bean = fragment.viewModel.currentVideo.value ?: return
        val dialog = Dialog(fragment.requireContext())
        dialog.setContentView(R.layout.layout_video_choose)
        dialog.findViewById<android.widget.TextView>(R.id.title)!!.setText(R.string.hd_or_sd)
        dialog.findViewById<View>(R.id.cancel)!!.setOnClickListener(DialogDismissListener(dialog, 0))
        dialog.findViewById<View>(R.id.ok)!!.setOnClickListener {
            dialog.dismiss()
            // The HD radio is read when OK is pressed, so an unchecked HD downloads SD.
            fragment.viewModel.startDownload(bean, dialog.findViewById<RadioButton>(R.id.hd)!!.isChecked)
        }
        dialog.show()
    }
}
