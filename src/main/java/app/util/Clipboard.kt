package app.util

import android.content.ClipboardManager
import android.content.Context
import prefs.PrefsUtil

// The clipboard link the home tab may take up, and the mark that it was handled (pref "clip_handled").

/** The clipboard's text, or null when it is empty or was already handled. */
fun Context.readClipboardText(): String? {
    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val text = cm.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(this)?.toString()
    if (text.isNullOrEmpty() || text == PrefsUtil.getPrefs(this).getString("clip_handled", null)) return null
    return text
}

fun Context.markClipboardHandled() {
    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val text = cm.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(this)?.toString()
    PrefsUtil.getPrefs(this).edit().putString("clip_handled", text).apply()
}
