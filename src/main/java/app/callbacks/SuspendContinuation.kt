/*
 * Keeps the state of StoreOperation.execute across suspensions: each resume stores the result,
 * sets the sign bit of resultState and passes this same frame back into execute.
 */
package app.callbacks

import app.continuation.Continuation2
import app.coroutines.ContinuationFrame

class SuspendContinuation (
  val owner: StoreOperation,
  completion: Continuation2<Any?>?
) : ContinuationFrame(completion) {

  var suspendResult: Any? = null
  var resultState: Int = 0
  var ref: kotlin.jvm.internal.x_2? = null
  var firstArg: Any? = null
  var secondArg: Any? = null
  var thirdArg: Any? = null
  var store: FileDataStore? = null

  public final override fun invokeSuspend(result: Any?): Any? {
    suspendResult = result
    resultState = resultState or Int.MIN_VALUE
    return owner.execute(null, this)
  }
}
