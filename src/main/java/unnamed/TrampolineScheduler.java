/*
 * Runs all work on the calling thread. scheduleDirect runs a task at once, or sleeps the caller
 * for the delay first. A worker queues tasks by due time and sequence. The enqueue call that finds
 * wip at zero drains the queue, running tasks, including ones added by nested calls, until the
 * queue is empty; delayed tasks sleep on that draining thread until due. dispose stops draining
 * and empties the queue.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class TrampolineScheduler extends Scheduler {

    public static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

    /**
     * @return Returns the singleton instance of the {@link TrampolineScheduler}.
     */
    public static TrampolineScheduler getInstance() {
        return INSTANCE;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new TrampolineWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run) {
        RxJavaPlugins.onSchedule(run).run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // On interrupt the flag is restored, the error goes to RxJavaPlugins and the task does not
        // run.
        try {
            unit.sleep(delay);
            RxJavaPlugins.onSchedule(run).run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ex);
        }
        return EmptyDisposable.INSTANCE;
    }

    public static final class TrampolineWorker extends Scheduler.Worker implements Disposable {

        /**
         * Ordered by TimedRunnable.compareTo, so the head is the earliest due task.
         */
        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<TimedRunnable>();
        /**
         * Counts pending enqueue calls; whichever call raises it from 0 becomes the sole drainer.
         */
        public final AtomicInteger wip = new AtomicInteger();

        /**
         * Gives each task a sequence number, so tasks with equal due times run in enqueue order.
         */
        public final AtomicInteger counter = new AtomicInteger();

        public volatile boolean disposed;

        public TrampolineWorker() {
        }

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            // The delayed task is queued at its due time and sleeps in DelayedRunnable if the
            // drain reaches it early.
            long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

            return enqueue(new DelayedRunnable(run, this, execTime), execTime);
        }

        public Disposable enqueue(Runnable run, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            TimedRunnable timedRunnable = new TimedRunnable(run, execTime, counter.incrementAndGet());
            queue.add(timedRunnable);

            // Only the first caller drains the queue; nested calls just enqueue
            if (wip.getAndIncrement() == 0) {
                int missed = 1;
                for (; ; ) {
                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }

                    TimedRunnable polled = queue.poll();
                    if (polled == null) {
                        // Subtracts the calls already accounted for. With wip at 2 after one
                        // nested enqueue, the first empty poll leaves 1 and loops, and the next
                        // leaves 0 and returns.
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                        continue;
                    }

                    if (!polled.disposed) {
                        polled.runnable.run();
                    }
                }
            }

            // Only nested or concurrent callers reach here; the draining caller returns
            // EmptyDisposable instead.
            return Disposable.fromRunnable(new TaskRemover(timedRunnable));
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        public final class TaskRemover implements Runnable {

            public final TimedRunnable task;

            public TaskRemover(TimedRunnable task) {
                this.task = task;
            }

            @Override
            public void run() {
                // Setting the flag also skips a task already polled but not yet started.
                task.disposed = true;
                queue.remove(task);
            }
        }

    }

    public static final class TimedRunnable implements Comparable<TimedRunnable> {

        public final Runnable runnable;

        public final long execTime;

        public final int sequence;

        public volatile boolean disposed;

        /**
         * execTime is a boxed Long, so passing null throws on unboxing.
         */
        public TimedRunnable(Runnable runnable, Long execTime, int sequence) {
            this.runnable = runnable;
            this.execTime = execTime;
            this.sequence = sequence;
        }

        @Override
        public int compareTo(TimedRunnable that) {
            // Earlier due time comes first, then lower sequence. Due times 100, 100 and 50 with
            // sequences 1, 2 and 3 run in the order 3, 1, 2.
            int result = Long.compare(execTime, that.execTime);
            if (result == 0) {
                return Integer.compare(sequence, that.sequence);
            }
            return result;
        }
    }


    public static final class DelayedRunnable implements Runnable {

        public final Runnable runnable;

        public final TrampolineWorker worker;

        public final long execTime;

        public DelayedRunnable(Runnable runnable, TrampolineWorker worker, long execTime) {
            this.runnable = runnable;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            // Disposal is checked before and after the sleep, so disposing during the wait cancels
            // the task.
            if (!worker.disposed) {
                long now = worker.now(TimeUnit.MILLISECONDS);
                if (execTime > now) {
                    try {
                        Thread.sleep(execTime - now);
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(ex);
                        return;
                    }
                }

                if (!worker.disposed) {
                    runnable.run();
                }
            }
        }
    }
}
