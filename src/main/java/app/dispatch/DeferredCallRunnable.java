/*
 * Holds four values and a selector so a call can be posted and run later; run() passes source,
 * text, enabled and extra, in that order, to a static method of h2_2.
 */
package app.dispatch;

import com.inmobi.media.e5_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.w1;

public final class DeferredCallRunnable implements Runnable {
    public final int kind;
    public final e5_2 source;
    public final String text;
    public final boolean enabled;
    public final w1 extra;

    public DeferredCallRunnable(e5_2 source, String str, boolean z, w1 extra, int i) {
        this.kind = i;
        this.source = source;
        this.text = str;
        this.enabled = z;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        String str = this.text;
        e5_2 source = this.source;
        w1 extra = this.extra;
        boolean z = this.enabled;
        // Kind 0 picks h2_2.a; every other value, not only 1, picks h2_2.b.
        switch (kind) {
            case 0:
                h2_2.a(source, str, z, extra);
                return;
            default:
                h2_2.b(source, str, z, extra);
                return;
        }
    }
}
