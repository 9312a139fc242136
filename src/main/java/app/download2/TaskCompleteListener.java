/*
 * Adapts the completion of a Play services Task to a Kotlin Function1. Only whether the task
 * succeeded is passed on, as a Boolean; the task's result and exception are not.
 */
package app.download2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener
{
    public final kotlin.jvm.functions.Function1 callback;
    
    public TaskCompleteListener(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onComplete(Task task) {
        final kotlin.jvm.functions.Function1 callback = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // isSuccessful is false both when the task failed and when it was cancelled.
        callback.invoke(task.isSuccessful());
    }
}
