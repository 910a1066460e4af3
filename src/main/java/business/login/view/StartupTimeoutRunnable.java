/*
 * Starts the startup hand-off with a null delay, which startMain turns into 2000 ms.
 */
package business.login.view;

class StartupTimeoutRunnable implements Runnable {
    final FragmentStartup startup;

    StartupTimeoutRunnable(FragmentStartup startup) {
        this.startup = startup;
    }

    public void run() {
        startup.startMain(null);
    }
}
