package gg

import android.content.Context

object AppUtils {
    /** The text of an asset file; throws if it can't be read. */
    fun readAsset(context: Context, name: String): String =
        context.assets.open(name).bufferedReader().use { it.readText() }
}
