/*
 * Forwards each BannerCategoryCover from a LiveData as an UPDATE_CATEGORY EventBus message. It
 * uses the INTENT_OBJECT_LIST and INTENT_TYPE keys that BannerFragment.onEvent reads when it
 * rebuilds its pages.
 */
package app.chat.ui;

import android.content.Intent;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.network.response.BannerCategory;
import com.dravavel.whalelivestream.network.response.BannerCategoryCover;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryUpdateObserver<T> implements Observer {
    public final HomeLiveFragment owner;

    public CategoryUpdateObserver(HomeLiveFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object it) {
        BannerCategoryCover cover = (BannerCategoryCover) it;
        // A null value is still posted, and the receiver then finds no list.
        Intent localIntent = new Intent().putExtra("INTENT_OBJECT_LIST", cover);
        Intrinsics.checkNotNullExpressionValue(localIntent, "Intent().putExtra(Global\u2026t.INTENT_OBJECT_LIST, it)");
        BannerCategory localCategory = owner.category;
        // The owner's own category type goes along so that showCategories can open that category
        // again. It is null when the owner has no category.
        localIntent.putExtra("INTENT_TYPE", localCategory != null ? localCategory.getType() : null);
        AppUtils.postEvent(new EventMessage(EventBusAction.UPDATE_CATEGORY, localIntent));
    }
}
