/*
 * Builds the option lists for the settings dialogs as a zero-argument function, where the mode
 * given at construction decides which list invoke returns. Each option pairs a stored code with a
 * display label. The appearance labels and the follow-system entry come from the activity's string
 * resources, and the language names are fixed text. Each call builds a new list.
 */
package cf

import android.content.Context
import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R
import downloader.tk.userinterface.setting.ConfigActivity
import kotlin.jvm.internal.Lambda
import options.LanguageOption

class OptionsProvider(private val activity: ConfigActivity, val mode: Int): Lambda<List<LanguageOption>>(0), () -> List<LanguageOption> {
    override fun invoke(): List<LanguageOption> {
        // Mode 0 gives the two appearance options. Every other mode, not only 1, gives the
        // language list.
        return when (mode) {
            0 -> getAppearanceOptions()
            else -> getLanguageOptions()
        }
    }
    // appearance
    fun getAppearanceOptions(): List<LanguageOption> {
        val ctx: Context = activity
        val options = listOf(
            LanguageOption("black", ctx.getString(R.string.black)),
            LanguageOption("purple", ctx.getString(R.string.purple)),
        )
        return options
    }

    fun getLanguageOptions(): List<LanguageOption> {
        val ctx: Context = activity
        // The first entry, code sys, has a label that follows the current locale. The other labels
        // are written in their own language, so they read the same whatever locale is active. The
        // order here becomes the order of the options in the list.
        val options = listOf(
            LanguageOption("sys", ctx.getString(R.string.follow_system)),
            LanguageOption("en", "English"),
            LanguageOption("af", "Afrikaans"),
            LanguageOption("az", "Azərbaycan"),
            LanguageOption("de", "Deutsch"),
            LanguageOption("es", "español"),
            LanguageOption("fil", "Filipino"),
            LanguageOption("fr", "Français"),
            LanguageOption("in", "Indonesia"),
            LanguageOption("sw", "kiswahili"),
            LanguageOption("pt", "Português"),
            LanguageOption("ru", "Русский"),
            LanguageOption("tr", "Türk"),
            LanguageOption("vi", "Tiếng Việt"),
            LanguageOption("am", "\u12a0\u121b\u122d\u129b"),
            LanguageOption("bn", "বাংলা"),
            LanguageOption("hi", "हिंदी"),
            LanguageOption("my", "\u1019\u103c\u1014\u103a\u1019\u102c"),
            LanguageOption("ne", "नेपाली"),
            LanguageOption("ar", "عرب"),
            LanguageOption("fa", "\u0641\u0627\u0631\u0633\u06cc"),
            LanguageOption("ur", "اردو"),
            LanguageOption("ja", "日本語"),
            LanguageOption("ko", "한국인"),
            LanguageOption("zh", "中文")
        )
        return options
    }

}
