/*
 * Links a variable to a view in both directions. Kinds 0 and 1 use a slider frame, and other kinds
 * use a text input, so the untyped `owner`, `view` and `callback` fields mean different things per
 * kind. `onValueChanged` pushes the variable's value into the view. `setChangeListener` registers
 * a listener that reports user edits back to the observer.
 */
package bindings

import androidx.appcompat.widget.y2_2
import app.ui.binding.TextChangeListener
import app.ui.binding.ValueObserver
import core.DivView
import div.view.DivFrameLayout
import div.view.TextInputView
import inputs.TextState
import kotlin.jvm.internal.Ref
import variables.VariableCallbacks

class ObserverBinder(
    val kind: Int,
    val owner: Any,
    val view: Any,
    val callback: Any,
) : VariableCallbacks {
    fun applyValue(value: Long?) {
        when (kind) {
            // Kind 0 passes null through to the secondary value, while the primary value below
            // turns null into 0f.
            0 -> (owner as DivFrameLayout).setSecondaryValue(value?.toFloat(), false, true)
            else -> (owner as DivFrameLayout).setPrimaryValue(value?.toFloat() ?: 0f, false, true)
        }
    }

    override fun onValueChanged(newValue: Any?) {
        when (kind) {
            0 -> applyValue(newValue as Long?)
            1 -> applyValue(newValue as Long?)
            else -> {
                var text = newValue as String?
                val mediator = (owner as Ref.ObjectRef<TextState?>).element
                // Without a mediator, the raw text (possibly null) goes straight to the view.
                if (mediator != null) {
                    val callback = callback as Function1<Any?, Unit>
                    // Null becomes an empty string before it reaches the mediator.
                    if (text == null) {
                        text = ""
                    }
                    mediator.applyInput(text)
                    // The callback and the view both receive the mediator's processed value, not
                    // the raw incoming text.
                    callback.invoke(mediator.currentValue())
                    text = mediator.currentValue()
                }
                (view as TextInputView).setText(text)
            }
        }
    }

    override fun setChangeListener(observer: ValueObserver) {
        when (kind) {
            0 -> {
                val frame = owner as DivFrameLayout
                // For sliders, `view` holds the SliderBinder and `callback` holds the DivView, and
                // the kind is forwarded to mark the listener as secondary (0) or primary (1).
                val listener = SliderValueListener(view as SliderBinder, callback as DivView, frame, observer, 0)
                frame.listeners.add(listener)
            }
            1 -> {
                val frame = owner as DivFrameLayout
                val listener = SliderValueListener(view as SliderBinder, callback as DivView, frame, observer, 1)
                frame.listeners.add(listener)
            }
            else -> {
                val textView = view as TextInputView
                val mediator = owner as Ref.ObjectRef<TextState?>
                val callback = callback as Function1<Any?, Unit>
                val listener = TextChangeListener(mediator, observer, textView, callback, 10)
                // One shared watcher is installed the first time for each TextInputView. Later
                // binders only add to `textListeners`, so repeated registrations do not stack
                // watchers.
                if (textView.textWatcher == null) {
                    val watcher = y2_2(textView, 2)
                    textView.addTextChangedListener(watcher)
                    textView.textWatcher = watcher
                }
                textView.textListeners.add(listener)
            }
        }
    }
}
