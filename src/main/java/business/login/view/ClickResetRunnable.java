/*
 * Zeroes the owner's tap count, which closes the three-tap window that AboutClickListener posts
 * 500 ms after a first tap.
 */
package business.login.view;

class ClickResetRunnable implements Runnable {
    final AboutClickListener owner;

    ClickResetRunnable(AboutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.clickCount = 0;
    }
}
