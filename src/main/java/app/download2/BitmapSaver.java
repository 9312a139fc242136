/*
 * Writes a Glide-loaded Bitmap to a fixed file as a PNG once the load succeeds, acting as a
 * request listener that leaves display to Glide. A successful load calls onResourceReady, which
 * skips the write when the file already exists and otherwise creates parent directories and
 * streams the compressed image inside a class-wide lock. A failed load only checks its argument.
 * Both callbacks return false, so Glide still delivers the result or failure to its target.
 */
package app.download2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaver implements RequestListener {
    public final File outputFile;

    public BitmapSaver(File file) {
        this.outputFile = file;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(target, "target");
        // Nothing is written on failure, and returning false keeps Glide's own error handling.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        try {
            // The cast assumes the request decodes to Bitmap; any other resource type throws
            // ClassCastException, which the outer catch rethrows.
            Bitmap bitmap = (Bitmap) obj;
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(dataSource, "dataSource");
            // The exists check runs before the lock is taken. The lock on BitmapSaver.class is shared by all
            // instances.
            if (!this.outputFile.exists()) {
                Object lock = BitmapSaver.class;
                File file = this.outputFile;
                synchronized (lock) {
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        // The mkdirs result is ignored; if the directory still can't be made,
                        // opening the stream fails with an IOException, which is caught below.
                        parentFile.mkdirs();
                    }

                    FileOutputStream fileOutputStream = null;
                    try {
                        try {
                            fileOutputStream = new FileOutputStream(file);
                            // PNG is lossless, so Android ignores the quality value of 100.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Deletes the partial file so the exists check above won't treat a
                            // broken write as done on a later load.
                            file.delete();
                        }
                    } finally {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    }
                }

                Intrinsics.checkNotNullParameter("save file to " + this.outputFile.getAbsolutePath(), "str");
            }

            // Returning false lets Glide still hand the bitmap to the target.
            return false;
        } catch (Throwable thrown) {
            // close() can throw a checked IOException outside the inner catch; sneakyThrow
            // rethrows it unchanged even though onResourceReady declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
