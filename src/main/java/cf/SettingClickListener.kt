/*
 * Handles taps on the settings screen, and the action number given at construction decides what a
 * tap does. Most actions finish the activity, start another screen, share the app or open a form,
 * and three build dialogs in code. The language and appearance dialogs fill a radio group from the
 * activity's option lists. They keep the user's pick in a Ref.ObjectRef through RadioCheckListener
 * and pass that reference to the confirm button's listener. The feedback dialog connects its edit
 * text to a text watcher and to a confirm listener.
 */
package cf

import app.download.DialogDismissListener
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.ump.UserMessagingPlatform
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.TTApp
import downloader.tk.billing.PayActivity
import downloader.tk.userinterface.setting.ConfigActivity
import downloader.tk.userinterface.tutorial.TutorialActivity
import analytics.Analytics
import kotlin.jvm.internal.Ref
import app.ringtone.RingtoneTaskHelper
import app.holders.VideoQualityCallbacks
import prefs.PrefsUtil
import app.dispatch.ClickListener
import consent.ConsentManager
import actions.ActionClickListener

class SettingClickListener(
    private val activity: ConfigActivity,
    private val action: Int,
) : View.OnClickListener {

    /**
     * Actions 0 and 8 both just finish the activity. Any action number that matches no case,
     * including negative ones, opens the feedback dialog.
     */
    override fun onClick(it: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                Analytics.logEvent("setting_language")
                val dialog = Dialog(activity)
                dialog.setContentView(R.layout.dialog_language)
                val radioGroup = dialog.findViewById<RadioGroup>(R.id.radio_group)!!
                // The stored language code is compared with each option's code to check one button
                // in advance. If no code matches, no button starts checked.
                val selectedLanguage = PrefsUtil.getLanguage()
                val options = activity.lazyPrimary
                val count = options.value.size

                // Each button's id is its position i, and RadioCheckListener uses that id as the
                // list index, so ids and list order must stay in step.
                for (i in 0..<count) {
                    // The button is inflated without a parent, so the layout params from the item
                    // XML's root are not applied. addView supplies the width and height instead.
                    val radioButton =
                        LayoutInflater.from(activity).inflate(
                            R.layout.layout_lang_radio_button,
                            null
                        ) as RadioButton
                    val option = options.value[i]
                    radioButton.apply {
                        text = option.label
                        id = i
                        if (selectedLanguage == option.code)
                            isChecked = true
                    }
                    radioGroup.addView(radioButton, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                }

                // The element starts as null. The listener is attached after the loop, so the
                // button checked in advance does not fill it. It stays null until the checked
                // button changes.
                val selectedLang = Ref.ObjectRef<Any?>()
                radioGroup.setOnCheckedChangeListener( RadioCheckListener(selectedLang, activity, 1))
                dialog.findViewById<TextView>(R.id.change)!!.setOnClickListener(
                    ActionClickListener(selectedLang, dialog, activity, 3)
                )

                dialog.show()

                // The width is the screen width less 80dp converted to pixels with the
                // application's density. For example, at 1080 px and density 2.75, 80 × 2.75 + 0.5
                // = 220.5, which truncates to 220 and gives a width of 860 px.
                val screenWidth = activity.resources.displayMetrics.widthPixels
                val margin =
                    (80 * TTApp.getInstance().resources.displayMetrics.density + 0.5f).toInt()
                val dialogWidth = screenWidth - margin

                // This uses integer math, so a 2400 px high screen gives 2400 × 2 / 3 = 1600 px.
                val height = activity.resources.displayMetrics.heightPixels * 2 / 3
                dialog.window?.setLayout(dialogWidth, height)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }

            2 -> {
                // This calls ConsentManager.showForm, and then also asks the User Messaging
                // Platform to show its privacy options form, with a listener that runs when the
                // form is dismissed.
                ConsentManager.showForm(activity)
                UserMessagingPlatform.showPrivacyOptionsForm(
                    activity,
                    PrivacyFormDismissListener()
                )
            }

            3 -> {
                Analytics.logEvent("setting_vip_click")
                activity.startActivity(Intent(activity, PayActivity::class.java))
            }

            4 -> {
                AppShare.shareApp(activity)
            }

            5 -> {
                RingtoneTaskHelper(activity).showVideoQualityDialog(
                    0,
                    0,
                    true,
                    VideoQualityCallbacks.DEFAULT
                )
            }

            6 -> {
                val dialog = Dialog(activity)
                dialog.setContentView(R.layout.dialog_appearance)
                val radioGroup = dialog.findViewById<RadioGroup>(R.id.radio_group)!!
                // Mode 0 is Context.MODE_PRIVATE. The appearance code defaults to black when
                // unset, and the elvis operator also covers a null from getString's nullable
                // result.
                val sharedPreferences = TTApp.getInstance().getSharedPreferences("tt2_setting", 0)
                val selectedAppearance = sharedPreferences.getString("appearance", "black") ?: "black"
                val options = activity.lazySecondary
                val count = options.value.size

                for (i in 0..<count) {
                    val radioButton =
                        LayoutInflater.from(activity).inflate(
                            R.layout.layout_lang_radio_button,
                            null
                        ) as RadioButton
                    val option = options.value[i]
                    radioButton.also {
                        it.text = option.label
                        it.id = i
                        if (selectedAppearance == option.code)
                            it.isChecked = true
                    }
                    radioGroup.addView(radioButton, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                }

                // RadioCheckListener in mode 0 fills this reference from lazySecondary, the same
                // list the buttons were built from. ClickListener action 5 receives the reference.
                val selectedAppr = Ref.ObjectRef<Any?>()
                radioGroup.setOnCheckedChangeListener(RadioCheckListener(selectedAppr, activity, 0))
                dialog.findViewById<TextView>(R.id.change)!!.setOnClickListener(
                    ClickListener(5, selectedAppr, dialog)
                )

                dialog.show()

                val width = activity.resources.displayMetrics.widthPixels - (80 * TTApp.getInstance().resources.displayMetrics.density + 0.5f)
                    .toInt()
                val height = activity.resources.displayMetrics.heightPixels * 2 / 3
                // Unlike the language dialog, the height wraps the content, and only the width
                // uses the 80dp inset.
                dialog.window?.setLayout(width, LayoutParams.WRAP_CONTENT)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            }

            7 -> {
                Analytics.logEvent("setting_how_to")
                activity.startActivity(Intent(activity, TutorialActivity::class.java))
            }

            8 -> {
                activity.finish()
            }

            9 -> {
                val webIntent = Intent(Intent.ACTION_VIEW)
                webIntent.data = Uri.parse("https://policy-site.example/private.html")
                // Starting the view intent can throw, for example when no app handles the link.
                // Any exception is dropped, so the tap then does nothing.
                try {
                    activity.startActivity(webIntent)
                } catch (_: Exception) {
                }
            }

            else -> {
                Analytics.logEvent("setting_feedback")
                val run = FeedbackSent()

                val dialog = Dialog(activity)
                dialog.setContentView(R.layout.dialog_feedback)
                val editText = dialog.findViewById<EditText>(R.id.ed_content)!!
                dialog.findViewById<TextView>(R.id.cancel)!!.setOnClickListener(
                    DialogDismissListener(dialog, 1)
                )
                // The confirm listener receives the FeedbackSent instance, the dialog and the edit
                // text.
                dialog.findViewById<TextView>(R.id.confirm)!!.setOnClickListener(
                    ActionClickListener(run, dialog, editText, 4)
                )
                // A FeedbackTextWatcher tied to the dialog sees every change to the typed text.
                editText.addTextChangedListener(FeedbackTextWatcher(dialog))
                dialog.show()
                // This is set after show. It stops touches outside the dialog from closing it, but
                // the back key can still close it.
                dialog.setCanceledOnTouchOutside(false)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                // The inset here is 60dp, smaller than the 80dp used by the language and
                // appearance dialogs, so this dialog comes out wider.
                val width =
                    activity.resources.displayMetrics.widthPixels - (60 * TTApp.getInstance().resources.displayMetrics.density + 0.5f).toInt()
                dialog.window?.setLayout(width, LayoutParams.WRAP_CONTENT)
            }
        }
    }
}
