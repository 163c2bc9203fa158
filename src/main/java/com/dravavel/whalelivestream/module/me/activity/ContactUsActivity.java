/*
 * Shows a static contact screen: the base class inflates activity_contact_us, shows the back
 * button and sets the toolbar title, and onCreate adds nothing more.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.os.Bundle;
import android.view.View;

import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.live.ui.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsActivity extends DialogHelper {
    public HashMap viewCache;

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.contact_us);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.contact_us)");
        return string;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    // Looks a view up once and caches it by id
    public View findViewCached(int i) {
        // The map exists only after the first lookup, and null results are stored, so a missing id
        // is searched on each call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
