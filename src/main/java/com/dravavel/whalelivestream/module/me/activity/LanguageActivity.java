/*
 * Lists the available languages and applies the one the user chooses. onCreate builds a
 * LanguageAdapter from LanguageMenu's items, gives it a LanguageChangeHandler for clicks, and sets
 * it on a vertical list. applyLanguage is static and takes the activity as a parameter, so code
 * outside the class can trigger it. It saves the choice under KEY_LANGUAGE, redraws the list, asks
 * the application to apply it, and posts a CHANGED_LANGUAGE event before closing the screen. The
 * SettingsViewModel is used here only for connection-status handling.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.MyApplication;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.model.menu.LanguageMenu;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.live.ui.DialogHelper;
import app.ui.callback.AppUtils;
import app.event.EventMessage;
import app.me.kyc.actions.LanguageChangeHandler;
import app.me.adapters.LanguageAdapter;
import app.viewmodel.SettingsViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class LanguageActivity extends DialogHelper {
    /**
     * Null until onCreate runs. applyLanguage reads it, so it must be assigned before any item
     * click can arrive.
     */
    public LanguageAdapter adapter;
    public HashMap _$_findViewCache;
    public final Lazy viewModel$delegate;

    public LanguageActivity() {
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(26, this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreGetter(32, this), factoryProducer);
    }

    // Stores the chosen language, refreshes the list, tells the app and closes the screen.
    public static final void applyLanguage(LanguageActivity activity, String language) {
        Objects.requireNonNull(activity);
        // The choice is saved first, so anything that reacts to applyLanguage or to the posted
        // event already finds the new value in storage.
        AppUtils.saveString(activity, "KEY_LANGUAGE", language);
        RecyclerView.Adapter languageAdapter = activity.adapter;
        // If applyLanguage runs before onCreate has built the list, adapter is null and the redraw
        // is skipped; the rest still runs.
        if (languageAdapter != null) {
            languageAdapter.notifyDataSetChanged();
        }
        MyApplication.getInstance().applyLanguage();
        AppUtils.postEvent(new EventMessage(EventBusAction.CHANGED_LANGUAGE));
        // finish comes last, so the screen closes only after the change has been stored, applied
        // and announced.
        activity.finish();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // The view cache is created on first use. A null lookup result is stored and retried on
        // the next call.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.language);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.language)");
        return string;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The status handler is null here, so no handler specific to this screen is supplied.
        observeConnectionStatus((SettingsViewModel) viewModel$delegate.getValue(), null);
        // The adapter is assigned to the field and given its click handler in one expression
        // before it goes on the RecyclerView, so applyLanguage can reach it later through the
        // field.
        ArrayList<LanguageMenu> menuItems = LanguageMenu.Companion.menuItems();
        (adapter = new LanguageAdapter(menuItems)).setOnItemClick(new LanguageChangeHandler(this));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // Orientation 1 is vertical; false means the order is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        RecyclerView adapterRecyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(adapterRecyclerView, "recyclerView");
        adapterRecyclerView.setAdapter(adapter);
    }
}
