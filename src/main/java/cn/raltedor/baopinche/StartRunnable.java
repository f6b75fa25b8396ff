/*
 * Wraps StartActivity.enterApp as a Runnable so it can be scheduled and run later.
 */
package cn.raltedor.baopinche;

class StartRunnable implements Runnable {
	final StartActivity activity;

	StartRunnable(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.enterApp();
	}
}
