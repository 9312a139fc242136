package app.download2;

import com.applovin.impl.lv;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.List;

import app.holders.u3_2;

public final class ApiKeyStore
{
    public static final jf.f_2 instance$delegate;
    public final m9.b_2 remoteConfig;
    
    public ApiKeyStore() {
        final f8.g_2 app = f8.g_2.b();
        app.a();
        final m9.b_2 config = ((m9.i_2)app.d.a(m9.i_2.class)).c();
        sd.a_2.H(config, "getInstance()");
        this.remoteConfig = config;
    }
    
    // Each loader returns the built-in keys unless remote config supplies a non-empty list.
    public final List loadRapidApiKeys() {
        final HashSet set = com.google.android.play.core.appupdate.b_2.u(new String[]{"YOUR_RAPIDAPI_KEY"});
        final String value = this.remoteConfig.b("rapidapi_keys");
        // Gson returns null for a missing or empty value, which keeps the defaults. Malformed JSON
        // throws out of this method.
        final JsonArray array = new Gson().fromJson(value, JsonArray.class);
        int n;
        if (array != null) {
            n = array.size();
        }
        else {
            n = 0;
        }
        // Defaults are dropped only when the remote array has at least one entry. An empty array
        // keeps them.
        if (n > 0) {
            set.clear();
        }
        if (array != null) {
            for (final JsonElement jsonElement : array) {
                // Duplicates collapse in the set. A non-primitive element makes getAsString throw.
                set.add(jsonElement.getAsString());
            }
        }
        // Order follows HashSet iteration, not the order in the config.
        return kf.n_2.i1(set);
    }
    
    public final List loadRapidApiKeysSecondary() {
        final HashSet set = com.google.android.play.core.appupdate.b_2.u(new String[]{"YOUR_RAPIDAPI_KEY_2A",
                "YOUR_RAPIDAPI_KEY_2B"});
        final String value = this.remoteConfig.b("rapidapi_keys_2");
        final JsonArray array = new Gson().fromJson(value, JsonArray.class);
        int n;
        if (array != null) {
            n = array.size();
        }
        else {
            n = 0;
        }
        // Same rule as above: any non-empty remote list fully replaces both defaults.
        if (n > 0) {
            set.clear();
        }
        if (array != null) {
            for (final JsonElement jsonElement : array) {
                set.add(jsonElement.getAsString());
            }
        }
        return kf.n_2.i1(set);
    }
    
    public final List loadTikwmKeys() {
        final HashSet set = com.google.android.play.core.appupdate.b_2.u(new String[]{"YOUR_TIKWM_KEY_1",
                "YOUR_TIKWM_KEY_2"});
        final String value = this.remoteConfig.b("tikwm_keys");
        final JsonArray array = new Gson().fromJson(value, JsonArray.class);
        int n;
        if (array != null) {
            n = array.size();
        }
        else {
            n = 0;
        }
        // Same rule as above: any non-empty remote list fully replaces both defaults.
        if (n > 0) {
            set.clear();
        }
        if (array != null) {
            for (final JsonElement jsonElement : array) {
                set.add(jsonElement.getAsString());
            }
        }
        return kf.n_2.i1(set);
    }
    
    // Fetches and activates remote config, then reports success to the callback.
    public final void fetchRemoteConfig(final wf.l_2 callback) {
        final m9.b_2 remoteConfig = this.remoteConfig;
        final n9.e_2 fetchHandler = remoteConfig.f;
        final n9.g_2 metadata = fetchHandler.h;
        // Throws at once if metadata is null.
        metadata.getClass();
        final long defaultInterval = n9.e_2.j;
        // The stored minimum interval wins; the default applies only when none was saved.
        final long minimumInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        Task fetchTask = fetchHandler.f.b();
        final lv fetchContinuation = new lv(fetchHandler, minimumInterval, 4);
        fetchTask = fetchTask.continueWithTask(fetchHandler.c, fetchContinuation).onSuccessTask(new u3_2(23));
        final m9.a_2 activate = new m9.a_2(remoteConfig);
        // Activation runs only after a successful fetch, so a failure in either step reaches the
        // callback as false.
        fetchTask.onSuccessTask(remoteConfig.c, activate).addOnCompleteListener(new TaskCompleteListener(callback));
    }
    
    static {
        instance$delegate = le.a_2.m0(jf.g_2.SYNCHRONIZED, u9.a_2.L);
    }
}
