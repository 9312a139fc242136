package events

import android.os.Bundle

/** An analytics event's parameters, gathered into [bundle]. */
class EventParams(val kind: Int, val flags: Int) {
    val bundle = Bundle()

    fun put(key: String, value: String) {
        bundle.putString(key, value)
    }
}
