/*
 * Receives the newly set member list, or null once removal empties it.
 */
package view;

import java.util.ArrayList;

public abstract interface OnMembersChangedListener {
    public abstract void onChanged(ArrayList arrayList);
}
