package business.login.view;

/**
 * Final splash step: bound accounts go to reminder navigation, others to login.
 */
class StartupFinishRunnable implements Runnable {
    final FragmentStartup startup;

    StartupFinishRunnable(FragmentStartup startup) {
        this.startup = startup;
    }

    @Override
    public void run() {
        if (startup.loggedIn) {
            startup.goRemindNavigation();
        } else {
            startup.goLogin();
        }
    }
}
