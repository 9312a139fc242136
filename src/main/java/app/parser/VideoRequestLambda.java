package app.parser;

import com.google.android.play.core.appupdate.CollectionHelpers;

import downloader.tk.model.video_.VideoOriginalBean;

import gg.CoroutineScope;
import jf.Unit;
import nf.Continuation;
import of.CoroutineSingletons;
import oh.Call;
import oh.Response;
import pf.SuspendLambda;
import prefs.PrefsUtil;
import sd.Checks;
import wf.Function2;

/**
 * Runs a prepared aweme feed Call, blocking the coroutine's thread until the response arrives.
 */
public final class VideoRequestLambda extends SuspendLambda implements Function2 {
    public final Call call;
    public final TkAwemeSource source;

    public VideoRequestLambda(Call call, TkAwemeSource source, Continuation continuation) {
        super(2, continuation);
        this.call = call;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoRequestLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoRequestLambda(this.call, this.source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure.
        Checks.throwOnFailure(obj);
        Response response = this.call.execute();
        int code = response.rawResponse.code;
        StringBuilder sb = new StringBuilder();
        sb.append("tk req http code is : ");
        sb.append(code);
        Checks.checkNotNullParameter(sb.toString(), "str");
        // Only these four codes mark the host as failed; other error codes, such as 502, do not.
        if (CollectionHelpers.listOf(new Integer[]{new Integer(400), new Integer(403), new Integer(404), new Integer(500)}).contains(new Integer(code))) {
            String host = this.source.host;
            // Throws when the source has no host set, before anything is reported.
            Checks.checkNotNull(host);
            PrefsUtil.reportFailedHost(host);
        }
        // Returns the body only for a 2xx response and null otherwise.
        if (response.rawResponse.isSuccessful()) {
            return (VideoOriginalBean) response.body;
        }
        return null;
    }
}
