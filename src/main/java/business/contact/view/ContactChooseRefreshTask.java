/*
 * Runnable that calls the chooser fragment's loadData, so a load can be posted or scheduled
 * instead of called inline.
 */
package business.contact.view;

class ContactChooseRefreshTask implements Runnable {
    final FragmentContactChoose fragment;

    ContactChooseRefreshTask(FragmentContactChoose fragmentContactChoose) {
        this.fragment = fragmentContactChoose;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.loadData();
    }
}
