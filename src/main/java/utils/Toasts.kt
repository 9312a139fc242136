package utils

import android.widget.Toast
import downloader.tk.TTApp

/** A short toast of a string resource, on the application context. */
fun showToast(resId: Int) {
    Toast.makeText(TTApp.context, resId, Toast.LENGTH_SHORT).show()
}
