/*
 * Runs a piece of work off the calling thread and delivers its outcome back through a shared
 * Android Handler. A caller runs execute or executeOnExecutor once per instance: onPreExecute runs
 * on the caller's thread, then the FutureTask wrapping a TaskCallable goes to an executor. The
 * callable runs doInBackground and posts the result, and InternalHandler then calls finish on the
 * handler's thread. In finish, the cancelled flag selects onCancelledWithResult or onPostExecute,
 * after which status becomes FINISHED.
 */
package com.tencent.esecuresdk.common;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import com.tencent.esecuresdk.util.SdkVersions;

public abstract class AsyncTask
{
  protected abstract Object doInBackground(Object... params);
  
  protected void onPreExecute()
  {
  }
  
  protected void onPostExecute(Object result)
  {
  }
  
  protected void onProgressUpdate(Object... values)
  {
  }
  
  /**
   * The default implementation discards the result and delegates to onCancelled.
   */
  protected void onCancelledWithResult(Object result)
  {
    onCancelled();
  }
  
  protected void onCancelled()
  {
  }
  
  public final boolean isCancelled()
  {
    // Becomes true as soon as cancel is called, even when future.cancel returns false because the
    // work had already completed.
    return this.cancelled.get();
  }
  
  private static final ThreadFactory threadFactory = new DefaultThreadFactory();
  private static final BlockingQueue workQueue = new LinkedBlockingQueue(10);
  /**
   * Starts up to 5 core threads, then queues up to 10 tasks, then grows to 128 threads; past that,
   * DiscardOldestPolicy drops the oldest queued runnable so the new one can be queued.
   */
  public static final Executor threadPoolExecutor = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS, workQueue, threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());
  /**
   * When SdkVersions.hasHoneycomb() is true, tasks go one at a time into threadPoolExecutor;
   * otherwise they run on one dedicated thread.
   */
  public static final Executor serialExecutor = SdkVersions.hasHoneycomb() ? new SerialExecutor() : Executors.newSingleThreadExecutor(threadFactory);
  /**
   * Both worker threads come from the same shared factory, so thread names continue the numbering
   * used by the other pools.
   */
  public static final Executor fixedExecutor = Executors.newFixedThreadPool(2, threadFactory);
  /**
   * A no-argument Handler binds to the Looper of the thread that first loads this class, so every
   * finish and onProgressUpdate call runs on that thread.
   */
  private static final InternalHandler handler = new InternalHandler();
  /**
   * Holds the executor that execute uses; it starts as serialExecutor.
   */
  private static volatile Executor defaultExecutor = serialExecutor;
  private final FutureTask future;
  private volatile Status status = Status.PENDING;
  
  public static enum Status
  {
    PENDING,
    RUNNING,
    FINISHED
  }
  
  private final AtomicBoolean cancelled = new AtomicBoolean();
  /**
   * Set by TaskCallable when the call begins, so postResultIfNotInvoked posts only if the callable
   * never started and a result is not posted twice.
   */
  final AtomicBoolean taskInvoked = new AtomicBoolean();
  
  final void postResultIfNotInvoked(Object result)
  {
    if (!this.taskInvoked.get())
      postResult(result);
  }
  
  Object postResult(Object result)
  {
    // Message code 1 makes InternalHandler call finish with args[0]. The value is returned so the
    // callable can also hand it to the FutureTask.
    handler.obtainMessage(1, new TaskMessage(this, new Object[] { result })).sendToTarget();
    return result;
  }
  
  public final boolean cancel(boolean mayInterruptIfRunning)
  {
    // The flag is set before the future is cancelled so that finish, on the handler thread, routes
    // the result to onCancelledWithResult.
    this.cancelled.set(true);
    return this.future.cancel(mayInterruptIfRunning);
  }
  
  /**
   * Instance field initializers run before the constructor body, so worker is already set when the
   * constructor wraps it in the future.
   */
  private final ParamsCallable worker = new TaskCallable(this);
  
  public AsyncTask()
  {
    this.future = new TaskFuture(this, this.worker);
  }
  
  public final AsyncTask execute(Object... params)
  {
    return executeOnExecutor(defaultExecutor, params);
  }
  
  public final AsyncTask executeOnExecutor(Executor executor, Object... params)
  {
    // Only a PENDING task may start. A second call after completion, for example, finds FINISHED
    // and throws.
    if (this.status != Status.PENDING)
      switch (this.status)
      {
      case RUNNING: 
        throw new IllegalStateException("Cannot execute task: the task is already running.");
      case FINISHED: 
        throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
      default: 
        break;
      }
    this.status = Status.RUNNING;
    onPreExecute();
    // Params are stored on the callable before the future is submitted, so call() sees them when
    // it runs.
    this.worker.params = params;
    executor.execute(this.future);
    return this;
  }
  
  final void finish(Object result)
  {
    // Runs on the handler thread; status becomes FINISHED only after the callback returns.
    if (isCancelled())
      onCancelledWithResult(result);
    else
      onPostExecute(result);
    this.status = Status.FINISHED;
  }
}
