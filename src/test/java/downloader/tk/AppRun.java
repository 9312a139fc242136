package downloader.tk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import downloader.tk.userinterface.home.StartFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import standin.ParseServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app as Android does: the manifest's launcher activity, then each activity it starts, until
 * the main screen is up. For each screen it writes target/app-run/N-Name.png and N-Name.txt (the view tree).
 * Run: mvn -B -o test -Dtest=AppRun [-Dlink=https://www.tiktok.com/@user/video/1] ; the link is shared to
 * the app as an ACTION_SEND text/plain intent once the main screen is up. Without -Dtt.standin, the stand-in
 * parse server (stubs/standin) is started on a free port and the app's hosts point at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    private final File out = new File("target/app-run");
    private int screen;
    private final Map<String, ActivityController<? extends Activity>> controllers = new HashMap<>();

    @Test
    public void run() throws Exception {
        ParseServer server = null;
        if (System.getProperty("tt.standin") == null) {
            server = new ParseServer(0, Paths.get("stubs/standin/catalog.json")).start();
            System.setProperty("tt.standin", server.baseUrl());
        }
        try {
            runApp();
        } finally {
            if (server != null) {
                System.clearProperty("tt.standin");
                server.stop();
            }
        }
    }

    private void runApp() throws Exception {
        out.mkdirs();
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names no launcher activity", launch);
        Activity activity = start(launch);
        // Follow the activities the app starts (splash -> main), up to 10 s of app time each.
        for (int hop = 0; hop < 5; hop++) {
            Intent next = null;
            for (int ms = 0; ms < 10_000 && next == null; ms += 100) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) break;
            System.out.println("AppRun: " + activity.getClass().getSimpleName() + " started " + next.getComponent());
            activity = start(next);
        }
        String link = System.getProperty("link");
        if (link != null && !link.isEmpty()) {
            // To the activity whose filter takes a shared text; a running single-task one gets it as onNewIntent.
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
            ResolveInfo handler = app.getPackageManager().resolveActivity(share, 0);
            assertNotNull("no activity takes a shared text", handler);
            share.setClassName(app, handler.activityInfo.name);
            ActivityController<? extends Activity> running = controllers.get(handler.activityInfo.name);
            if (running == null) {
                start(share);
            } else {
                // As Android delivers it: pause, onNewIntent, resume.
                running.pause().newIntent(share).resume();
                boolean answered = waitForParse(running.get());
                record(running.get());
                assertTrue("the start tab showed no parse of the shared link, nor a toast", answered);
            }
        }
    }

    /** Idles until the start tab shows the parsed title of the shared link, or a toast tells why not (20 s at most). */
    private static boolean waitForParse(Activity activity) throws InterruptedException {
        Toast before = ShadowToast.getLatestToast();
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (ShadowToast.getLatestToast() != before) return true;
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof StartFragment && ((StartFragment) f).getBinding().title.getText().length() > 0) return true;
            }
        }
        return false;
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(type.getName(), controller);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Activity activity = controller.get();
        record(activity);
        return activity;
    }

    private void record(Activity activity) throws IOException {
        screen++;
        String name = screen + "-" + activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        try (PrintWriter w = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            w.println(activity.getClass().getName() + " " + activity.getIntent());
            dump(root, "", w);
        }
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream o = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("AppRun: wrote " + new File(out, name).getPath() + ".png/.txt");
    }

    private static void dump(View view, String indent, PrintWriter w) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        w.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", w);
        }
    }
}
