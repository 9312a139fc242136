package app.download2;

import java.io.File;

/**
 * onComplete may be null. It gets FALSE after a failed load and TRUE after the copy.
 */
public final class FileCopyListener implements k3.f_2 {
    public final wf.l_2 onComplete;
    public final File targetFile;

    public FileCopyListener(wf.l_2 function1, File file) {
        this.onComplete = function1;
        this.targetFile = file;
    }

    @Override
    public final boolean b(x2.b0_2 error, l3.e_2 target) {
        sd.a_2.I(target, "target");
        wf.l_2 function1 = this.onComplete;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }

        return false;
    }

    @Override
    public final boolean h(Object obj, Object model, v2.a_2 dataSource) {
        File file = (File) obj;
        sd.a_2.I(model, "model");
        sd.a_2.I(dataSource, "dataSource");
        // If this call throws, onComplete is not invoked and the exception propagates.
        uf.k_2.i1(file, targetFile, true, 4);
        wf.l_2 function1 = this.onComplete;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }

        // Both paths return false.
        return false;
    }
}
