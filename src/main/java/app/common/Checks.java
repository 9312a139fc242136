package app.common;

import android.widget.Toast;

import app.holders.AppContext;
import kotlin.jvm.internal.Intrinsics;

/** The Kotlin runtime checks (and a toast) that the Downloads tab's Java listeners call under this name. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void showToast(int resId) {
        Toast.makeText(AppContext.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
