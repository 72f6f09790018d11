/*
 * run is final and only calls execute, so subclasses put their work in execute and cannot change
 * what run does.
 */
package app.common;

/**
 * A Runnable whose work is written in execute().
 */
public abstract class TaskRunnable implements Runnable {

    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
