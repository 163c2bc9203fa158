/*
 * Handles a click on a list row, with the variant picking one of ten behaviours that share the
 * four constructor fields. Variants 0 to 2 act on a shipping address row: 0 posts the chosen
 * address id on the event bus and finishes the address book activity, 1 opens
 * CreateAddressBookActivity to edit it, and 2 shows a confirm dialog whose confirm button gets a
 * DeleteAddressClickListener. Variants 3 to 9 pass the row item and the holder's adapter position
 * to an ItemSelectionCallback. Each case casts holder, callback and item without checks, so their
 * types must match the variant.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.model.garnero.AudienceGarneRoModel;
import com.dravavel.whalelivestream.module.address.activity.AddressBookActivity;
import com.dravavel.whalelivestream.module.address.activity.CreateAddressBookActivity;
import com.dravavel.whalelivestream.network.response.FaqObject;
import com.dravavel.whalelivestream.network.response.GuildData;
import com.dravavel.whalelivestream.network.response.HelpDesk;
import com.dravavel.whalelivestream.network.response.SearchHistory;
import com.dravavel.whalelivestream.network.response.SearchResult;
import com.dravavel.whalelivestream.network.response.ShippingAddresses;
import com.whalemediamy.whalelive.R;

import app.ui.callback.AppUtils;
import app.ui.callback.ItemSelectionCallback;
import app.ui.callback.TypedCallback;
import app.event.EventMessage;
import app.address.book.dialog.DeleteAddressClickListener;
import app.address.book.dialog.ShippingAddressCallback;
import app.ui.viewholder.ContainerViewHolder;
import app.legion.holder.GuildViewHolder;
import app.feedback.holder.FallbackViewHolder;
import app.payment.viewholder.PlainViewHolder;
import app.mission.adapter.GarneRoViewHolder;
import app.ui.holder.HolderTwo;
import app.ui.holder.HolderThree;
import app.ui.holder.HolderOne;

import java.util.Objects;

/**
 * Extending the Kotlin Lambda base and implementing Function1 lets an instance stand in for a
 * Kotlin (View) -> Unit click lambda; super(1) records the arity of one.
 */
public final class AddressItemClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final int variant;
    /**
     * ContainerViewHolder for variants 0 to 2, then FallbackViewHolder, HolderOne, HolderTwo,
     * HolderThree, PlainViewHolder, GuildViewHolder and GarneRoViewHolder for 3 to 9 in that
     * order; a wrong type fails with ClassCastException on click.
     */
    public final Object holder;
    /**
     * A ShippingAddressCallback for 0 to 2, otherwise an ItemSelectionCallback; only variants 3
     * and 5 accept null here.
     */
    public final Object callback;
    /**
     * A null item is never rejected: variants 0 and 1 then send a null address id, 9 sends null
     * content, and the others pass the null on.
     */
    public final Object item;

    public AddressItemClickHandler(int i, Object obj, Object obj2, Object obj3) {
        super(1);
        this.variant = i;
        this.holder = obj;
        this.callback = obj2;
        this.item = obj3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final kotlin.Unit invoke(View view) {
        String str = null;
        Object content = null;
        switch (this.variant) {
            case 0:
                // A null view is rejected with an exception before anything else runs, as in every
                // case.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                TypedCallback typedCallback = (TypedCallback) this.callback;
                ShippingAddresses shippingAddresses = (ShippingAddresses) this.item;
                ((ContainerViewHolder) this.holder).getAdapterPosition();
                ShippingAddressCallback shippingAddressCallback = (ShippingAddressCallback) typedCallback;
                Objects.requireNonNull(shippingAddressCallback);
                EventBusAction eventBusAction = EventBusAction.SELECTED_ADDRESS_BOOK;
                // The address id goes under INTENT_ID; with a null item the extra is a null
                // String.
                Intent putExtra = new Intent().putExtra("INTENT_ID", shippingAddresses == null ? str : shippingAddresses.getAddressId());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(putExtra, "Intent().putExtra(\n     \u2026                        )");
                // The selection is posted as an EventMessage before the activity is finished on
                // the next line.
                AppUtils.postEvent(new EventMessage(eventBusAction, putExtra));
                shippingAddressCallback.activity.finish();
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                TypedCallback editCallback = (TypedCallback) this.callback;
                ShippingAddresses editedAddress = (ShippingAddresses) this.item;
                ((ContainerViewHolder) this.holder).getAdapterPosition();
                ShippingAddressCallback editAddressCallback = (ShippingAddressCallback) editCallback;
                Objects.requireNonNull(editAddressCallback);
                AddressBookActivity editActivity = editAddressCallback.activity;
                Intent editIntent = new Intent(editActivity, CreateAddressBookActivity.class);
                // Here INTENT_ID carries the activity's own intentId and the address id moves to
                // INTENT_INDEX, unlike case 0.
                editIntent.putExtra("INTENT_ID", editAddressCallback.activity.intentId);
                editIntent.putExtra("INTENT_INDEX", editedAddress == null ? str : editedAddress.getAddressId());
                editAddressCallback.activity.startActivity(editIntent);
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                TypedCallback confirmCallback = (TypedCallback) this.callback;
                ShippingAddresses selectedAddress = (ShippingAddresses) this.item;
                // Position and radio state are read at click time and stored in the
                // DeleteAddressClickListener, so confirm gets the values from the moment of the
                // click, not from when it is pressed.
                int position = ((ContainerViewHolder) this.holder).getAdapterPosition();
                boolean isChecked = ((RadioButton) ((ContainerViewHolder) this.holder).findCachedView(R.id.radioBtn)).isChecked();
                ShippingAddressCallback confirmAddressCallback = (ShippingAddressCallback) confirmCallback;
                Objects.requireNonNull(confirmAddressCallback);
                AddressBookActivity addressBookActivity = confirmAddressCallback.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addressBookActivity, "context");
                // Any exception while building or showing the dialog is caught and only has its
                // stack trace filled in, so the click ends with no dialog.
                try {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(addressBookActivity);
                    builder.setMessage(R.string.confirm_proceed_title);
                    builder.setPositiveButton(R.string.confirm, new DeleteAddressClickListener(confirmAddressCallback, selectedAddress, isChecked, position));
                    // Cancel has no listener and only closes the dialog; with cancelable false,
                    // back and outside taps do nothing, so one of the two buttons must be chosen.
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.setCancelable(false);
                    Dialog dialog = builder.create();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                    dialog.show();
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ItemSelectionCallback itemSelectionCallback = (ItemSelectionCallback) this.callback;
                // Variants 3 and 5 skip the call when the callback is null; variants 4 and 6 to 8
                // call it directly and throw NullPointerException instead.
                if (itemSelectionCallback != null) {
                    itemSelectionCallback.onItemSelected((HelpDesk) this.item, ((FallbackViewHolder) this.holder).getAdapterPosition());
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                // Variants 4 and 6 send the same SearchResult type but read the position from
                // different holder classes.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((ItemSelectionCallback) this.callback).onItemSelected((SearchResult) this.item, ((HolderOne) this.holder).getAdapterPosition());
                return kotlin.Unit.INSTANCE;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ItemSelectionCallback historyCallback = (ItemSelectionCallback) this.callback;
                if (historyCallback != null) {
                    historyCallback.onItemSelected((SearchHistory) this.item, ((HolderTwo) this.holder).getAdapterPosition());
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((ItemSelectionCallback) this.callback).onItemSelected((SearchResult) this.item, ((HolderThree) this.holder).getAdapterPosition());
                return kotlin.Unit.INSTANCE;
            case 7:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((ItemSelectionCallback) this.callback).onItemSelected((FaqObject) this.item, ((PlainViewHolder) this.holder).getAdapterPosition());
                return kotlin.Unit.INSTANCE;
            case 8:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ((ItemSelectionCallback) this.callback).onItemSelected((GuildData) this.item, ((GuildViewHolder) this.holder).getAdapterPosition());
                return kotlin.Unit.INSTANCE;
            case 9:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ItemSelectionCallback missionCallback = (ItemSelectionCallback) this.callback;
                AudienceGarneRoModel audienceGarneRoModel = (AudienceGarneRoModel) this.item;
                // The callback gets the model's content rather than the model, or null when there
                // is no model; this callback is not null-checked.
                if (audienceGarneRoModel != null) {
                    content = audienceGarneRoModel.getContent();
                }
                missionCallback.onItemSelected(content, ((GarneRoViewHolder) this.holder).getAdapterPosition());
                return kotlin.Unit.INSTANCE;
            default:
                // throw null raises a NullPointerException for any variant outside 0 to 9.
                throw null;
        }
    }
}
