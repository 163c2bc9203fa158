package app.address.book.dialog;

import android.view.View;

import com.dravavel.whalelivestream.module.address.activity.CreateAddressBookActivity;

import p2.r.b.l;
import p2.r.c.i;
import p2.r.c.j;

import unnamed.CountryCodeSelectedListener;

/**
 * Opens a country code picker on click. The choice comes back through a
 * CountryCodeSelectedListener bound to this handler.
 */
public final class CountryPickerClickListener
extends j
implements l<View, p2.l> {
    public final CreateAddressBookActivity activity;

    public CountryPickerClickListener(CreateAddressBookActivity createAddressBookActivity) {
        super(1);
        this.activity = createAddressBookActivity;
    }

    @Override
    public p2.l invoke(View view) {
        i.e(view, "it");
        // A new dialog is built on every click.
        l2.j.a.g dialog = new l2.j.a.g(this.activity, new CountryCodeSelectedListener(0, this));
        dialog.show();
        return p2.l.a;
    }
}
