/*
 * Seeds one shipping address through MerchantApi, then drives AddressBookActivity and the
 * CreateAddressBookActivity screens it starts to add a second address, edit it and delete it. The
 * RecyclerView in the book is the shared state that each step waits on: one row, then two, then an
 * edited name, then one again. The order matters because the first delete targets the seeded
 * address at row 0 and expects a refusal, while the added address at row 1 is the one actually
 * removed. The final count is checked against the backend as well as the list.
 */
package com.dravavel.whalelivestream.module.address.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import app.network.api.MerchantApi;
import com.dravavel.whalelivestream.network.body.AddressBookParam;
import org.robolectric.shadows.ShadowToast;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    /**
     * The checkout's address book adds a Malaysian address (dial code +852 chosen), edits its receiver, then deletes it;
     * the default address can't be deleted.
     */
    @Test
    public void anAddressIsAddedEditedAndDeleted() throws Exception {
        AppStart.signedIn("60123330301");
        // The seeded address is saved with its last flag set to true, and the later refused delete
        // of row 0 shows the book treats it as the default; the list therefore starts with exactly
        // one row.
        MerchantApi.Companion.getInstance().saveShippingAddress(new AddressBookParam(null, "Home", "60123330301", "SG",
                null, null, "2 Orchard Road", null, null, true)).blockingFirst();
        // The book is opened with INTENT_ID "P1", the same id the last line passes to
        // getAddressBook to read the stored addresses back.
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressBookActivity.class).putExtra("INTENT_ID", "P1")).setup().get();
        RecyclerView rows = book.findViewById(R.id.recyclerView);
        // Waiting for one row makes sure the seeded address has loaded, so the added address lands
        // at index 1.
        AppStart.settleUntil(() -> rows.getChildCount() == 1);
        AppStart.tap(book.findViewById(R.id.addBtn));
        CreateAddressBookActivity form = (CreateAddressBookActivity) AppStart.next(book);
        // The test types nothing until the form's addressDetail is set.
        AppStart.settleUntil(() -> form.addressDetail != null);
        ((CustomTextInputLayout) form.findViewById(R.id.name)).setText("Ali");
        AppStart.tap(form.findViewById(R.id.countryCode));
        // The dial-code picker is a dialog whose content holds the ListView as its first child.
        ListView codes = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // Every item is scanned without a break, so if more than one label ended in "(+852)", each
        // would be clicked and the last would win.
        for (int i = 0; i < codes.getCount(); i++) {
            if (codes.getItemAtPosition(i).toString().endsWith("(+852)")) {
                codes.performItemClick(null, i, i);
            }
        }
        assertEquals("+852", ((TextView) form.findViewById(R.id.countryCode)).getText().toString());
        ((EditText) form.findViewById(R.id.phoneNumber)).setText("123456789");
        // Tapping the country field's edit text opens a popup list, and the first country in it is
        // picked.
        AppStart.tap(((CustomTextInputLayout) form.findViewById(R.id.country)).getEditText());
        PopupWindow countries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) countries.getContentView();
        list.performItemClick(null, 0, 0);
        ((CustomTextInputLayout) form.findViewById(R.id.address)).setText("1 Jalan Ampang");
        ((CustomTextInputLayout) form.findViewById(R.id.myCity)).setText("Kuala Lumpur");
        ((CustomTextInputLayout) form.findViewById(R.id.myPostCode)).setText("50450");
        ((CustomTextInputLayout) form.findViewById(R.id.myState)).setText("WP");
        AppStart.tap(form.findViewById(R.id.saveBtn));
        // Saving returns to the book, which must reach two rows; the new address is expected at
        // index 1, after the seeded one.
        AppStart.settleUntil(() -> rows.getChildCount() == 2);
        assertNotNull(AppStart.findText(rows.getChildAt(1), "Ali"));

        AppStart.tap(rows.getChildAt(1).findViewById(R.id.editBtn));
        CreateAddressBookActivity edit = (CreateAddressBookActivity) AppStart.next(book);
        // The edit form loads the saved address, so its address line and phone number must come
        // back exactly as typed.
        AppStart.settleUntil(() -> edit.addressDetail != null);
        assertEquals("1 Jalan Ampang", ((CustomTextInputLayout) edit.findViewById(R.id.address)).getText().toString());
        assertEquals("123456789", ((EditText) edit.findViewById(R.id.phoneNumber)).getText().toString());
        ((CustomTextInputLayout) edit.findViewById(R.id.name)).setText("Ali Baba");
        AppStart.tap(edit.findViewById(R.id.saveBtn));
        AppStart.settleUntil(() -> AppStart.findText(rows, "Ali Baba") != null);
        assertNotNull(AppStart.findText(rows, "Ali Baba"));

        // Row 0 is the default address, so confirming its delete must only show the refusal toast
        // and leave both rows in place.
        AppStart.tap(rows.getChildAt(0).findViewById(R.id.remove));
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(book.getString(R.string.alert_delete_default_address_message), ShadowToast.getTextOfLatestToast());
        AppStart.tap(rows.getChildAt(1).findViewById(R.id.remove));
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits on the adapter's item count rather than child views, since the removed row may
        // still be attached while it animates out.
        AppStart.settleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The backend must also hold one address for "P1", not just the list on screen.
        assertEquals(1, MerchantApi.Companion.getInstance().getAddressBook("P1").blockingFirst().getShippingAddresses().size());
    }
}
