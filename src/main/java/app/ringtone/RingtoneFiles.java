package app.ringtone;

import java.io.File;
import java.util.Locale;

import app.holders.AppContext;

/** The file the ringtone music is copied to, and the size label of the quality dialog. */
public final class RingtoneFiles {
    private RingtoneFiles() {
    }

    /** <external files>/ringtone/ringtone.mp3: the copy that goes into MediaStore. */
    public static File getRingtoneFile() {
        return new File(AppContext.get().getExternalFilesDir(null), "ringtone/ringtone.mp3");
    }

    /** A byte count as "12.3 MB" (or KB below 1 MB). */
    public static String formatSize(long bytes) {
        if (bytes < 1024L * 1024L) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }
}
