package app.download2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener
{
    public final wf.l_2 callback;
    
    public TaskCompleteListener(wf.l_2 callback) {
        this.callback = callback;
    }
    
    @Override
    public final void onComplete(Task task) {
        final wf.l_2 callback = this.callback;
        sd.a_2.I(callback, "$callback");
        sd.a_2.I(task, "task");
        // Passes only success or failure on; the task's result and exception are dropped.
        callback.invoke(task.isSuccessful());
    }
}
