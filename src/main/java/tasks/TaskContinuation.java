package tasks;

import connectivity.ConnectivityTask;

/** Turns a finished task into a value for the request that owns it. */
public interface TaskContinuation {
    Object then(TaskResult task) throws Exception;

    Object getTarget(ConnectivityTask container);
}
