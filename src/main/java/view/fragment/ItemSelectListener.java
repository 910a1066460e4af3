package view.fragment;

/**
 * Answer of {@link BaseFragment#showMenu}: the chosen item, or a cancel.
 */
public interface ItemSelectListener {

    void onItemSelected(int position, Object data);

    void onCancel();
}
