package downloader.tk;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app's Application: one instance, reachable in every form its callers use
 * (fields instance, context and application; instance(), getInstance(), getTTApp(), getContext()).
 * It records the first start time (first_open_t) and applies the saved appearance.
 */
public class TTApp extends Application {
    public static final String PREFS = "tt2_setting";

    public static TTApp instance;
    public static Context context;
    public static Application application;
    /** VIP state when the app started: 1 VIP, 0 not. */
    public static int vipFlag;

    public static TTApp instance() {
        return instance;
    }

    public static TTApp getInstance() {
        return instance;
    }

    public static TTApp getTTApp() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getContext0() {
        return context;
    }

    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /** The User-Agent that media downloads send. */
    public final String headerValue = System.getProperty("http.agent", "Mozilla/5.0 (Linux; Android)");

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        application = this;
        SharedPreferences sp = getSp();
        if (sp.getLong("first_open_t", 0L) == 0L) {
            long now = System.currentTimeMillis();
            sp.edit().putLong("first_open_t", now).putLong("first_open_t_v160", now).apply();
        }
        vipFlag = sp.getBoolean("tk_life_time", false) || sp.getBoolean("tk_vip_year", false)
                || sp.getBoolean("tk_vip_month", false) ? 1 : 0;
        String appearance = sp.getString("appearance", null);
        // as the appearance dialog applies it: only "black" is night
        if (appearance != null) {
            setNightMode("black".equals(appearance)
                    ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    public SharedPreferences getSp() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getPrefInt(String key, int def) {
        return getSp().getInt(key, def);
    }
}
