package observers

import androidx.lifecycle.Observer

/** An Observer that hands each value to a function (the kind 8 of the app's observers). */
class FunctionObserver(val kind: Int, val function: Function1<Any?, Any?>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
