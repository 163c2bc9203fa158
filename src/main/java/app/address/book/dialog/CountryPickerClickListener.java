/*
 * Click handler that opens a country picker dialog on the create-address activity. The choice is
 * delivered to a CountryCodeSelectedListener built with tag 0 and a reference back to this
 * handler, which gives it a way back to the activity.
 */
package app.address.book.dialog;

import android.view.View;

import com.dravavel.whalelivestream.module.address.activity.CreateAddressBookActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.CountryCodeSelectedListener;

public final class CountryPickerClickListener
extends Lambda<kotlin.Unit>
implements Function1<View, kotlin.Unit> {
    public final CreateAddressBookActivity activity;

    public CountryPickerClickListener(CreateAddressBookActivity createAddressBookActivity) {
        super(1);
        this.activity = createAddressBookActivity;
    }

    @Override
    public kotlin.Unit invoke(View view) {
        // The clicked view is required to be non-null but is not otherwise used; a new dialog is
        // created on every click.
        Intrinsics.checkNotNullParameter(view, "it");
        com.heetch.countrypicker.CountryPickerDialog dialog = new com.heetch.countrypicker.CountryPickerDialog(this.activity, new CountryCodeSelectedListener(0, this));
        dialog.show();
        return kotlin.Unit.INSTANCE;
    }
}
