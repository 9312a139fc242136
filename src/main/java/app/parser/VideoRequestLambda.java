/*
 * Coroutine body that runs a prepared Retrofit Call synchronously. It reports the source's host as
 * failed on some HTTP error codes, and returns the parsed VideoOriginalBean on success or null
 * otherwise. create copies the call and the source into a new instance for each launch, and invoke
 * creates and starts that instance in one step.
 */
package app.parser;

import kotlin.collections.CollectionsKt;

import downloader.tk.model.video_.VideoOriginalBean;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import retrofit2.Call;
import retrofit2.Response;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import prefs.PrefsUtil;
import kotlin.jvm.functions.Function2;

public final class VideoRequestLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // Rethrows at once if the coroutine was resumed with a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        Response response;
        try {
            // execute blocks the calling thread until the response arrives, and I/O errors are
            // rethrown unchecked. Every instance made by create shares this one Call, and a
            // Retrofit Call can run only once.
            response = this.call.execute();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        int code = response.raw().code();
        StringBuilder sb = new StringBuilder();
        sb.append("tk req http code is : ");
        sb.append(code);
        // Only 400, 403, 404 and 500 mark the host as failed; a 429 or a 502, for example, returns
        // null with no report.
        if (CollectionsKt.listOf(new Integer[]{new Integer(400), new Integer(403), new Integer(404), new Integer(500)}).contains(new Integer(code))) {
            String host = this.source.getHost();
            // The source must have a host at this point, or checkNotNull throws.
            kotlin.jvm.internal.Intrinsics.checkNotNull(host);
            PrefsUtil.INSTANCE.reportFailedHost(host);
        }
        // Any 2xx code returns the body, which can itself be null.
        if (response.raw().isSuccessful()) {
            return (VideoOriginalBean) response.body();
        }
        return null;
    }
}
