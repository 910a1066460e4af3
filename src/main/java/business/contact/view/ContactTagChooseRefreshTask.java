/*
 * Runnable that calls loadData on the tag-choosing fragment, so a reload can be posted or
 * scheduled instead of run inline.
 */
package business.contact.view;

class ContactTagChooseRefreshTask implements Runnable {
    final FragmentContactTagChoose contactTagChoose;

    ContactTagChooseRefreshTask(FragmentContactTagChoose fragmentContactTagChoose) {
        this.contactTagChoose = fragmentContactTagChoose;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.contactTagChoose.loadData();
    }
}
