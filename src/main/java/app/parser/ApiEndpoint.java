/*
 * Base for remote video-parsing endpoints. A subclass supplies the base URL, a retry count and the
 * suspending fetch, and fetchIfEnabled calls fetch only when this endpoint's slot in an on/off
 * list is true. The name and the toggle index are both computed lazily on first read, through
 * SiteParserGetterFn with selectors 0 and 1.
 */
package app.parser;

import com.google.android.play.core.appupdate.CollectionHelpers;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import app.download2.ApiKeyStore;
import app.holders.AppContext;
import jf.Lazy;
import le.Coroutines;
import nf.Continuation;
import pf.ContinuationImpl;
import sd.Checks;

public abstract class ApiEndpoint {
    public final Lazy apiName;
    public final Lazy toggleIndex;

    public ApiEndpoint() {
        this.toggleIndex = Coroutines.lazy(new SiteParserGetterFn(this, 1));
        this.apiName = Coroutines.lazy(new SiteParserGetterFn(this, 0));
    }

    public abstract String getBaseUrl();

    public abstract Object fetch(String str, Continuation continuation);

    public abstract int getMaxRetries();

    public final String getApiName() {
        return (String) this.apiName.getValue();
    }

    public final Object fetchIfEnabled(String str, ContinuationImpl continuation) {
        // toggleIndex counts from 1, so an index of 3 reads list position 2; an index of 0 would
        // give -1, and get would then throw.
        int intValue = ((Number) this.toggleIndex.getValue()).intValue() - 1;
        Object instanceHolder = ApiKeyStore.instance;
        ApiKeyStore store = AppContext.getApiKeyStore();
        // Default on/off state per api; remote config replaces it only when it lists more than six entries
        ArrayList boolList = CollectionHelpers.arrayListOf(new Boolean[]{Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, Boolean.TRUE, Boolean.TRUE});
        String raw_json = store.remoteConfig.getString("api_toggle");

        // A null parse result leaves the seven defaults as they are.
        JsonArray jArray = new Gson().fromJson(raw_json, JsonArray.class);
        int keyNum = jArray != null ? jArray.size() : 0;
        // With six or fewer remote entries the defaults stay, and the remote values are appended
        // after them at positions 7 and up, so they never override a default; for example, three
        // entries give a list of ten.
        if(keyNum > 6){
            boolList.clear();
        }

        if(jArray != null){
             for(JsonElement key : jArray){
                boolList.add(key.getAsBoolean());
             }
        }
        // An index past the end of the list counts as enabled.
        if (intValue >= boolList.size() || ((Boolean) boolList.get(intValue)).booleanValue()) {
            return fetch(str, continuation);
        }
        // When the endpoint is disabled, a message is built and null is returned without calling
        // fetch.
        StringBuilder sb = new StringBuilder();
        sb.append("api is closed: ");
        sb.append(getApiName());
        Checks.checkNotNullParameter(sb.toString(), "str");
        return null;
    }
}
