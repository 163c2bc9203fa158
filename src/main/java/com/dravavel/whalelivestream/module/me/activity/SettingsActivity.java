/*
 * Builds the settings menu. Each row is given a throttled click listener: the same
 * SettingsClickListener class is created with indexes 0 to 5 and this activity. When the screen is
 * first created from a feedback-reply notification, it also opens FeedbackListActivity straight
 * away. Pressing back posts an IS_FROM_ME_FRAGMENT event and then lets the normal back handling
 * run.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.NotificationTypeEnum;
import com.dravavel.whalelivestream.model.NotificationModel;
import com.dravavel.whalelivestream.model.menu.LanguageMenu;
import com.dravavel.whalelivestream.module.feedback.activity.FeedbackListActivity;
import com.whalemediamy.whalelive.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import app.live.ui.DialogHelper;
import app.event.EventMessage;
import app.ui.callback.AppUtils;

import unnamed.SettingsClickListener;

public final class SettingsActivity extends DialogHelper {

    public HashMap _$_findViewCache;

    public final String contactUsUrl = "/pub/example_org/ex_contact_us.php";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextView textView = (TextView) _$_findCachedViewById(R.id.currentLanguage);
        // Shows the name of the currently chosen language, as given by LanguageMenu.
        textView.setText(LanguageMenu.Companion.languageSelected());
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layoutLanguage);
        // The listener is throttled, so quick repeated taps on a row are not all handled.
        AppUtils.setOnThrottledClickListener(linearLayout, new SettingsClickListener(0, this));
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.notification);
        AppUtils.setOnThrottledClickListener(textView2, new SettingsClickListener(1, this));
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.contactUs);
        AppUtils.setOnThrottledClickListener(textView3, new SettingsClickListener(2, this));
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.faq);
        AppUtils.setOnThrottledClickListener(textView4, new SettingsClickListener(3, this));
        TextView textView5 = (TextView) _$_findCachedViewById(R.id.about);
        AppUtils.setOnThrottledClickListener(textView5, new SettingsClickListener(4, this));
        TextView textView6 = (TextView) _$_findCachedViewById(R.id.feedback);
        AppUtils.setOnThrottledClickListener(textView6, new SettingsClickListener(5, this));
        Serializable serializable = getIntent().getSerializableExtra("INTENT_OBJECT");
        // A missing extra or one of another type becomes null, so a normal launch skips the
        // redirect below.
        if (!(serializable instanceof NotificationModel)) {
            serializable = null;
        }
        NotificationModel notificationModel = (NotificationModel) serializable;
        // Opened from a feedback reply notification: go straight to the feedback list
        if (bundle == null && notificationModel != null && Objects.equals(notificationModel.getType(), NotificationTypeEnum.FEEDBACK_REPLIED.getValue())) {
            Intent intent = new Intent(this, FeedbackListActivity.class);
            // The notification is passed on so the feedback list receives the same object.
            intent.putExtra("INTENT_OBJECT", notificationModel);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The event is posted before the dispatcher runs, so it is sent even if back handling
        // finishes the activity.
        AppUtils.postEvent(new EventMessage(EventBusAction.IS_FROM_ME_FRAGMENT));
        // The dispatcher runs any enabled registered back callbacks, or the default back action
        // when there are none.
        getOnBackPressedDispatcher().onBackPressed();
    }

    // Looks views up once and caches them by id
    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.settings);
        return string;
    }
}
