/*
 * Caches one tile's avatar, flag and nickname views, so a reused tile view skips repeated lookups.
 */
package view;

import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.esecuresdk.widget.RecyclingImageView;

public class MemberViewHolder {
    public ImageView flagView;
    public TextView nicknameView;
    public RecyclingImageView avatarView;
    final MemberAdapter adapter;

    public MemberViewHolder(MemberAdapter paramMemberAdapter) {
        adapter = paramMemberAdapter;
    }
}
