/*
 * Contract for running a task on a caller-supplied Executor with a TaskCallback.
 */
package async;

import java.util.concurrent.Executor;

public interface TaskRunner
{

    void onFinished(TaskCallback callback);

    void execute(Executor executor, TaskCallback callback);

}
