/*
 * Turns each non-null category cover from the fragment's loadCategories observation into an
 * UPDATE_MERCHANT_CATEGORY event on the app event bus. The cover travels as INTENT_OBJECT_LIST and
 * the fragment's category id as INTENT_ID. That id is read when the cover arrives, not when the
 * observer is built.
 */
package app.merchant.category;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.network.response.Category;
import com.dravavel.whalelivestream.network.response.MerchantCategoryCover;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of the [Observer] interface used to post a loaded [MerchantCategoryCover],
 * tagged with the [MerchantCategoryFragment.category] id, as an update merchant category event.
 */
public final class MerchantCoverObserver<T> implements Observer {
    public final MerchantCategoryFragment fragment;

    @Override
    public void onChanged(Object o) {
        MerchantCategoryCover cover = (MerchantCategoryCover) o;
        // A null emission posts nothing. When the fragment has no category, INTENT_ID is still
        // put, with a null value.
        if (cover != null) {
            Intent result = new Intent().putExtra("INTENT_OBJECT_LIST", cover);
            Intrinsics.checkNotNullExpressionValue(result, "Intent().putExtra(Global\u2026t.INTENT_OBJECT_LIST, it)");
            Category category = fragment.category;
            result.putExtra("INTENT_ID", category != null ? category.getCategoryId() : null);
            AppUtils.postEvent(new EventMessage(EventBusAction.UPDATE_MERCHANT_CATEGORY, result));
        }
    }

    public MerchantCoverObserver(MerchantCategoryFragment fragment) {
        this.fragment = fragment;
    }
}
