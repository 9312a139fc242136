/*
 * Pre-draw hook whose kind picks its owner: kinds 0 and 1 defer to j3_2 and k0_2, and any other
 * kind caps a LineClampController's MaxLinesTextView at the lines that fit. Returning false
 * cancels this draw so layout reruns with the new limit; true lets drawing go on.
 */
package app.dispatch;

import android.text.Layout;
import android.view.ViewTreeObserver;

import com.inmobi.media.j3_2;
import com.vungle.ads.internal.k0_2;

import helpers.Coroutines;
import lines.LineClampController;
import runtime.Checks;
import widget.MaxLinesTextView;

public final class MaxLinesPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    public final int kind;

    public MaxLinesPreDrawListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                return j3_2.a((j3_2) obj);
            case 1:
                return k0_2.a((k0_2) obj);
            default:
                LineClampController controller = (LineClampController) obj;
                Checks.checkNotNull(controller, "this$0");
                if (controller.enabled) {
                    MaxLinesTextView textView = (MaxLinesTextView) controller.textView;
                    int height = (textView.getHeight() - textView.getCompoundPaddingTop()) - textView.getCompoundPaddingBottom();
                    Layout layout = textView.getLayout();
                    // Keep only the lines that fit into the visible text height.
                    int lineForVertical = layout == null ? 0 : textView.getLayout().getLineForVertical(height);
                    // The line under the bottom edge may be cut off, so as a max-lines count it
                    // keeps only the lines above it; one more is kept when the height
                    // heightForLine reports for nextLine still fits.
                    int nextLine = lineForVertical + 1;
                    if (height >= Coroutines.heightForLine(textView, nextLine)) {
                        lineForVertical = nextLine;
                    }
                    // Fewer fitting lines than the text has means the limit is applied; otherwise
                    // onAllLinesFit runs and the draw proceeds.
                    if (lineForVertical < ((MaxLinesTextView) controller.textView).getLineCount()) {
                        ((MaxLinesTextView) controller.textView).setMaxLines(lineForVertical);
                        return false;
                    }
                    controller.onAllLinesFit();
                    return true;
                }
                return true;
        }
    }
}
