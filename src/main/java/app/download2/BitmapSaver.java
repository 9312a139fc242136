package app.download2;

import android.graphics.Bitmap;

import androidx.lifecycle.v0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the loaded bitmap as PNG only when outputFile does not exist yet. An existing file is
 * never overwritten.
 */
public final class BitmapSaver implements k3.f_2 {
    public final File outputFile;

    public BitmapSaver(File file) {
        this.outputFile = file;
    }

    @Override
    public final boolean b(x2.b0_2 error, l3.e_2 target) {
        sd.a_2.I(target, "target");
        return false;
    }

    @Override
    public final boolean h(Object obj, Object model, v2.a_2 dataSource) {
        try {
            Bitmap bitmap = (Bitmap) obj;
            sd.a_2.I(model, "model");
            sd.a_2.I(dataSource, "dataSource");
            // The exists check runs before the lock is taken. The lock on v0_2.u is shared by all
            // instances.
            if (!this.outputFile.exists()) {
                v0_2 lock = v0_2.u;
                File file = this.outputFile;
                synchronized (lock) {
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        // The mkdirs result is ignored. A missing directory shows up as an
                        // IOException from the stream, which is printed and not rethrown.
                        parentFile.mkdirs();
                    }

                    FileOutputStream fileOutputStream = null;
                    try {
                        try {
                            fileOutputStream = new FileOutputStream(file);
                            // PNG is lossless, so the quality value 100 has no effect.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } finally {
                        if (fileOutputStream != null) {
                            // An IOException from close is outside the inner catch and leaves h
                            // through sneakyThrow.
                            fileOutputStream.close();
                        }
                    }
                }

                sd.a_2.I("save file to " + this.outputFile.getAbsolutePath(), "str");
            }

            // Returns false whether or not anything was written.
            return false;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown unchanged even though h declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
