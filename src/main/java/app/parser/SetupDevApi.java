/*
 * Endpoint whose key list is read from the remote config value setupdev_keys, with one built-in
 * key when that array is absent or empty. Keys pass through a HashSet, so duplicates collapse and
 * devKeys has no defined order. fetch returns null at once, and getMaxRetries reports 4.
 */
package app.parser;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.List;

import app.download2.ApiKeyStore;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;

public final class SetupDevApi extends ApiEndpoint {

    public final List devKeys;

    public SetupDevApi() {
        String.valueOf(System.currentTimeMillis());
        Object instanceHolder = ApiKeyStore.instance$delegate;
        ApiKeyStore store = ApiKeyStore.getInstance();
        // Built-in key, replaced as soon as remote config supplies at least one key
        HashSet set = SetsKt.hashSetOf(new String[]{"YOUR_SETUPDEV_API_KEY"});
        String raw_json = store.remoteConfig.getString("setupdev_keys");

        // A null parse result leaves only the built-in key in the set.
        JsonArray jArray = new Gson().fromJson(raw_json, JsonArray.class);
        int keyNum = jArray != null ? jArray.size() : 0;
        if(keyNum > 0){
            set.clear();
        }


        if(jArray != null){
             for(JsonElement key : jArray){
                // Each array element must be a JSON string; getAsString throws on an element that
                // cannot be read as one.
                set.add(key.getAsString());
             }
        }
        // The list follows the set's iteration order, not the order the keys appear in the config.
        this.devKeys = CollectionsKt.toList(set);
    }

    @Override
    public final Object fetch(final String str, final Continuation continuation) {
        // Returns null directly, without suspending or making a request.
        return null;
    }

    @Override
    public final String getBaseUrl() {
        return "https://api.setpup-dev.com/";
    }

    @Override
    public final int getMaxRetries() {
        return 4;
    }
}
