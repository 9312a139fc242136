package util

import android.content.Context
import android.widget.Toast

/** Shows a short toast with the given string. */
fun Context.toast(resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}
