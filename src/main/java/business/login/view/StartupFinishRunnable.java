package business.login.view;

import common.sp.SettingSP;

/**
 * Final splash step: the first start shows the introduction, which moves on by itself; later
 * starts send bound accounts to reminder navigation, others to login.
 */
class StartupFinishRunnable implements Runnable {
    final FragmentStartup startup;

    StartupFinishRunnable(FragmentStartup startup) {
        this.startup = startup;
    }

    @Override
    public void run() {
        if (!SettingSP.isIntroductionShowed()) {
            SettingSP.setIntroductionShowed(true);
            startup.activity.clearCache();
            startup.openPage(null, FragmentIntroduction.class);
        } else if (startup.loggedIn) {
            startup.goRemindNavigation();
        } else {
            startup.goLogin();
        }
    }
}
