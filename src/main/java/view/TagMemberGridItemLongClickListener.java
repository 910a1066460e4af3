/*
 * Leaves edit mode when an empty area of the grid is tapped while editing, restoring the action
 * tiles. It returns false in every case.
 */
package view;

import com.tencent.esecuresdk.widget.OnEmptyAreaClickListener;

class TagMemberGridItemLongClickListener implements OnEmptyAreaClickListener {
    final TagMemberGridView grid;

    TagMemberGridItemLongClickListener(TagMemberGridView paramTagMemberGridView) {
        grid = paramTagMemberGridView;
    }

    @Override
    public boolean onEmptyAreaClick(int paramInt) {
        if (grid.isEditing()) {
            grid.editing = (!grid.editing);
            grid.markEditTiles();
            grid.adapter.notifyDataSetChanged();
        }
        return false;
    }
}
