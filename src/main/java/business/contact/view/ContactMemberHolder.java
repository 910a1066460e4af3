/*
 * Binds one contact row in the tag chooser: its name, its portrait and a check icon that shows
 * whether the contact's id is in the fragment's selectedTags. TagItemClickListener reads the
 * holder's contact back after a tap.
 */
package business.contact.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.esecuresdk.cache.ImageLoader;
import com.tencent.esecuresdk.picker.HttpBitmapDescriptor;
import com.tencent.esecuresdk.widget.RecyclingImageView;
import com.tencent.smd.R;

import business.contact.model.Contact;
import common.config.AppConfig;

class ContactMemberHolder
{

	/**
	 * Owning fragment, which supplies the activity for the image loader and the selectedTags set
	 * that decides the check icon.
	 */
	final FragmentContactTagChoose fragment;
	ImageView checkIcon;
	TextView nameView;
	RecyclingImageView portraitView;
	View itemView;
	/**
	 * Set at the end of bind so a click handler holding this row can find which contact it shows.
	 */
	Contact contact;

	ContactMemberHolder(FragmentContactTagChoose fragmentcontacttagchoose)
	{
		fragment = fragmentcontacttagchoose;
	}

	/**
	 * Expects the view fields to be assigned already and contact1 to be non-null.
	 */
	final void bind(Contact contact1)
	{
		nameView.setText(contact1.contactName);
		// An empty or null URL falls back to the built-in online drawable, so the network loader
		// is never asked to fetch a missing address.
		if (!TextUtils.isEmpty(contact1.portraitUrl))
		{
			// Caches under portraitDir/<contactId>.png at 48x48. For example, contactId "42" gives
			// portraitDir + "/42.png".
			HttpBitmapDescriptor desc = new HttpBitmapDescriptor(AppConfig.portraitDir + "/" + contact1.contactId + ".png", 
					contact1.portraitUrl, 48, 48, true);
			ImageLoader.getInstance(fragment.activity).loadImage(desc, portraitView);
		}
		else
		{
			portraitView.setImageResource(R.drawable.contact_online);
		}
		if (fragment.selectedTags.contains(contact1.contactId))
		{
			checkIcon.setImageResource(R.drawable.checkbox_pressed);
		}else
		{
			checkIcon.setImageResource(R.drawable.checkfalse);
		}
		// Rows may have been hidden earlier, so every bind makes the row visible again.
		itemView.setVisibility(View.VISIBLE);
		contact = contact1;
	}
}
