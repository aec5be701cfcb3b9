/*
 * A Runnable whose run does nothing, for use where a task is required.
 */
package app.view;

public class EmptyRunnable implements Runnable {
    @Override
    public void run() {
    }
}
