/*
 * Reads three lists of API keys from Firebase Remote Config and hands them out through one shared
 * instance. Each loader parses a remote string as a JSON array with Gson and uses the built-in
 * defaults when that array is absent or empty. fetchRemoteConfig pulls and activates fresh remote
 * values. It reports success as a Boolean through TaskCompleteListener, and the loaders see the
 * new values only after that activation.
 */
package app.download2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class ApiKeyStore
{
    /**
     * Kotlin Lazy built in the static block in SYNCHRONIZED mode, so concurrent first calls to
     * getInstance still construct only one store and one remote config reference.
     */
    public static final Lazy instance$delegate;
    public final FirebaseRemoteConfig remoteConfig;
    
    public ApiKeyStore() {
        final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        this.remoteConfig = config;
    }

    public static ApiKeyStore getInstance() {
        return (ApiKeyStore) instance$delegate.getValue();
    }
    
    // Each loader returns the built-in keys unless remote config supplies a non-empty list.
    public final List<String> loadRapidApiKeys() {
        // A HashSet collapses duplicate keys, so the returned list follows hash iteration order
        // rather than the JSON order.
        final HashSet set = SetsKt.hashSetOf(new String[]{"YOUR_RAPIDAPI_KEY"});
        final String value = this.remoteConfig.getString("rapidapi_keys");
        // If the string is not a JSON array, Gson throws and the exception reaches the caller. A
        // null parse result skips both the clear and the copy loop, so the defaults survive.
        final JsonArray array = new Gson().fromJson(value, JsonArray.class);
        int n;
        if (array != null) {
            n = array.size();
        }
        else {
            n = 0;
        }
        // Only a non-empty remote array replaces the defaults; "[]" keeps them. For example, the
        // remote value ["a","a","b"] clears the default and yields the two keys a and b.
        if (n > 0) {
            set.clear();
        }
        if (array != null) {
            for (final JsonElement jsonElement : array) {
                // getAsString throws for an element that is not a single primitive, such as a
                // nested array or object.
                set.add(jsonElement.getAsString());
            }
        }
        return CollectionsKt.toList(set);
    }
    
    public final List<String> loadRapidApiKeysSecondary() {
        // Follows the same steps as loadRapidApiKeys, but with two defaults and the remote key
        // rapidapi_keys_2.
        final HashSet set = SetsKt.hashSetOf(new String[]{"YOUR_RAPIDAPI_KEY_2A",
                "YOUR_RAPIDAPI_KEY_2B"});
        final String value = this.remoteConfig.getString("rapidapi_keys_2");
        final JsonArray array = new Gson().fromJson(value, JsonArray.class);
        int n;
        if (array != null) {
            n = array.size();
        }
        else {
            n = 0;
        }
        if (n > 0) {
            set.clear();
        }
        if (array != null) {
            for (final JsonElement jsonElement : array) {
                set.add(jsonElement.getAsString());
            }
        }
        return CollectionsKt.toList(set);
    }
    
    public final List<String> loadTikwmKeys() {
        // Follows the same steps again, with its own two defaults and the remote key tikwm_keys.
        final HashSet set = SetsKt.hashSetOf(new String[]{"YOUR_TIKWM_KEY_1",
                "YOUR_TIKWM_KEY_2"});
        final String value = this.remoteConfig.getString("tikwm_keys");
        final JsonArray array = new Gson().fromJson(value, JsonArray.class);
        int n;
        if (array != null) {
            n = array.size();
        }
        else {
            n = 0;
        }
        if (n > 0) {
            set.clear();
        }
        if (array != null) {
            for (final JsonElement jsonElement : array) {
                set.add(jsonElement.getAsString());
            }
        }
        return CollectionsKt.toList(set);
    }
    
    // Fetches and activates remote config, then reports success to the callback.
    public final void fetchRemoteConfig(final Function1 callback) {
        final FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        // A failed fetch does not throw here. The callback receives false from the task's
        // isSuccessful instead.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new TaskCompleteListener(callback));
    }
    
    static {
        instance$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ApiKeyStore::new);
    }
}
