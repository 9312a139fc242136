/*
 * Glide listener for a request that downloads to a File. On success it copies that file to a
 * chosen target path and reports true to an optional callback. On failure it reports false. Both
 * callbacks return false, so Glide's normal delivery to the target still happens.
 */
package app.download2;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileCopyListener implements RequestListener {
    public final kotlin.jvm.functions.Function1 onComplete;
    public final File targetFile;

    public FileCopyListener(kotlin.jvm.functions.Function1 function1, File file) {
        this.onComplete = function1;
        this.targetFile = file;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        kotlin.jvm.functions.Function1 function1 = this.onComplete;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }

        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Kotlin's copyTo creates missing parent directories, and with overwrite true it replaces
        // an existing target. It copies through an 8192-byte buffer. If the copy throws, the
        // exception propagates and onComplete is not called.
        kotlin.io.FilesKt.copyTo(file, targetFile, true, 8192);
        kotlin.jvm.functions.Function1 function1 = this.onComplete;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }

        return false;
    }
}
