/*
 * Caches one chooser row's child views and the contact it currently shows, so getView avoids
 * repeated lookups and the click listener can map a tapped row to its contact.
 */
package business.contact.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.esecuresdk.widget.RecyclingImageView;

import business.contact.model.Contact;

class ContactItemHolder {
    View holderView;
    ImageView checkBox;
    TextView nameView;
    /**
     * Reassigned on every bind, so a recycled row points at the contact it shows now.
     */
    Contact contact;
    RecyclingImageView portrait;
    final FragmentContactChoose contactChoose;

    ContactItemHolder(FragmentContactChoose fragmentContactChoose) {
        this.contactChoose = fragmentContactChoose;
    }
}
