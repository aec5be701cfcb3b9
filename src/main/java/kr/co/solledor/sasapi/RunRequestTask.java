/*
 * Runs one parallel request in a separate worker manager and reports its outcome through the
 * owner. The constructor counts the request under the SASManager.class lock, and run counts the
 * result under the same lock just before handing it on.
 */
package kr.co.solledor.sasapi;

/**
 * One request of a job configured as parallel: runs on the manager's thread pool in its own
 * direct-mode manager and delivers the output through the owning manager. The request is counted
 * when the task is made and the result when it is delivered, so the owner can shut the pool down
 * once both counts match.
 */
public class RunRequestTask implements Runnable {

	public final SASManager owner;
	public final int index;
	public final String input;

	public RunRequestTask(SASManager owner, int index, String input) {
		this.owner = owner;
		this.index = index;
		this.input = input;
		// The count is raised when the task is created, so a task still waiting in the pool
		// already counts as pending.
		synchronized (SASManager.class) {
			SASManager.setRequestCount(SASManager.getRequestCount() + 1);
		}
	}

	@Override
	public void run() {
		SASManager worker = null;
		String output;
		try {
			worker = SASManager.getInstance(false);
			// A cancel on the owner is copied onto the worker before it runs.
			if (SASManager.isCancelled(owner)) {
				worker.cancel();
			}
			worker.setSession(owner.getSession());
			output = worker.run(index, input);
		} catch (Throwable e) {
			e.printStackTrace();
			// A failure still counts as a result, keeping the counts balanced, and is reported as
			// an error for this index and input.
			synchronized (SASManager.class) {
				SASManager.setResultCount(SASManager.getResultCount() + 1);
			}
			SASManager.finishWithErrorFor(owner, index, input);
			return;
		} finally {
			// The worker is released on both paths, before the error return and before delivery.
			if (worker != null) {
				try {
					worker.release();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// The result is counted before delivery, so the counts already match when the owner
		// receives the last output.
		synchronized (SASManager.class) {
			SASManager.setResultCount(SASManager.getResultCount() + 1);
		}
		SASManager.deliverResultFor(owner, index, output);
	}
}
