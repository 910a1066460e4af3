/*
 * Runnable that calls the tag picker's loadTags, so the tag load can be posted or scheduled.
 */
package business.contact.view;

class TagPickerRunnable implements Runnable {
    final FragmentTagPicker fragment;

    TagPickerRunnable(FragmentTagPicker fragmentTagPicker) {
        this.fragment = fragmentTagPicker;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.fragment.loadTags();
    }
}
