package app.parser

import android.util.Log

/** The debug log the parsers write to (tag "parser"). */
object LogUtil {
    fun d(msg: String) {
        Log.d("parser", msg)
    }
}
