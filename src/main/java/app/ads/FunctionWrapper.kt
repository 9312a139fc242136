/*
 * Adapts a callback by kind. Kind 0 passes a Boolean argument and returns Unit. Any other kind
 * passes a Throwable and returns the callback's replacement only when that replacement's message
 * equals the original's message or string form.
 */
package app.ads

class FunctionWrapper(val kind: Int, val callback: Function1<Any?, Any?>?) : Function1<Any?, Any?> {
    override operator fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                callback?.invoke(o as Boolean)
                return Unit
            }
            else -> {
                val e = o as Throwable
                // the created exception is kept only if its message matches the original one
                return runCatching {
                    val res = callback!!.invoke(e) as Throwable
                    val validMessage = e.message == res.message || res.message == e.toString()
                    if (validMessage) res else null
                }.getOrNull()
            }
        }
    }
}
