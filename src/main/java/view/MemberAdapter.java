/*
 * Supplies the member grid's tiles from the grid's shared member list, whose last two entries are
 * the add and remove action tiles. Each tile view is inflated once and keeps its child views in a
 * holder stored as the view's tag. A tile's look follows the grid's editing flag and the sign
 * prefix the grid writes into the action tiles' portraitUrl. Every data change also resizes the
 * grid.
 */
package view;

import activity.BaseActivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import business.contact.model.Contact;

import com.tencent.esecuresdk.cache.ImageLoader;
import com.tencent.esecuresdk.imagefetch.CollectionUtils;
import com.tencent.esecuresdk.picker.HttpBitmapDescriptor;
import com.tencent.esecuresdk.widget.RecyclingImageView;
import com.tencent.smd.R;

import common.config.AppConfig;

class MemberAdapter extends BaseAdapter {
    final TagMemberGridView grid;
    private LayoutInflater inflater;

    @Override
    public Object getItem(int paramInt) {
        return getItemAt(paramInt);
    }

    @Override
    public int getCount() {
        // A null or empty list counts as no items, so the grid shows nothing.
        if (CollectionUtils.isEmpty(grid.members)) {
            return 0;
        }
        return grid.members.size();
    }

    public Contact getItemAt(int paramInt) {
        if (CollectionUtils.isEmpty(grid.members)) {
            return null;
        }
        return (Contact) grid.members.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt) {
        return paramInt;
    }

    public MemberAdapter(TagMemberGridView paramTagMemberGridView, Context paramContext) {
        grid = paramTagMemberGridView;
        inflater = LayoutInflater.from(paramContext);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Every change also recomputes the grid's height, so code that changes the members only
        // needs to call this.
        grid.adjustHeight();
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        Contact localContact = getItemAt(paramInt);
        MemberViewHolder holder;
        HttpBitmapDescriptor descriptor;
        if (paramView == null) {
            paramView = inflater.inflate(R.layout.item_tag_memeber, paramViewGroup, false);
            holder = new MemberViewHolder(this);
            holder.avatarView = ((RecyclingImageView) paramView.findViewById(R.id.memeber));
            holder.flagView = ((ImageView) paramView.findViewById(R.id.flag));
            holder.nicknameView = ((TextView) paramView.findViewById(R.id.nickname));
            paramView.setTag(holder);
        } else {
            holder = (MemberViewHolder) paramView.getTag();
        }
        // INVISIBLE rather than GONE keeps the name's space, so tiles with and without a name stay
        // the same height.
        if (!TextUtils.isEmpty(localContact.contactName)) {
            holder.nicknameView.setVisibility(View.VISIBLE);
            holder.nicknameView.setText(localContact.contactName);
        } else {
            holder.nicknameView.setVisibility(View.INVISIBLE);
        }
        // While editing, the flag shows on every tile; the action tiles hide it again below.
        if (grid.editing) {
            holder.flagView.setVisibility(View.VISIBLE);
        } else {
            holder.flagView.setVisibility(View.GONE);
        }
        holder.avatarView.setVisibility(View.VISIBLE);
        // Only real contacts with a URL load a remote portrait, cached under portraitDir as
        // contactId.png at 64 by 64. The loader needs the grid's context to be a BaseActivity.
        // Every other tile gets the default contact image.
        if ((!TextUtils.isEmpty(localContact.portraitUrl)) && (!localContact.contactId.equals("-2147483648")) && (!localContact.contactId.equals("2147483647"))) {
            descriptor = new HttpBitmapDescriptor(AppConfig.portraitDir + "/" + localContact.contactId + ".png", localContact.portraitUrl, 64,
                    64, true);
            ImageLoader.getInstance((BaseActivity) grid.context).loadImage(descriptor, holder.avatarView);
        } else {
            holder.avatarView.setImageResource(R.drawable.contact);
        }
        // On the add tile, "+plus" shows the add button and "-plus" hides the image. The grid
        // writes these markers when edit mode changes.
        if (localContact.contactId.equals("2147483647")) {
            holder.flagView.setVisibility(View.GONE);
            if (localContact.portraitUrl.equals("+plus")) {
                holder.avatarView.setImageResource(R.drawable.selector_item_member_add);
                holder.avatarView.setVisibility(View.VISIBLE);
            }
            if (localContact.portraitUrl.equals("-plus")) {
                holder.avatarView.setVisibility(View.GONE);
            }
        }
        // The remove tile follows the same rule with "+minus" and "-minus".
        if (localContact.contactId.equals("-2147483648")) {
            holder.flagView.setVisibility(View.GONE);
            if (localContact.portraitUrl.equals("+minus")) {
                holder.avatarView.setImageResource(R.drawable.selector_item_member_del);
                holder.avatarView.setVisibility(View.VISIBLE);
            }
            if (localContact.portraitUrl.equals("-minus")) {
                holder.avatarView.setVisibility(View.GONE);
            }
        }
        return paramView;
    }
}
