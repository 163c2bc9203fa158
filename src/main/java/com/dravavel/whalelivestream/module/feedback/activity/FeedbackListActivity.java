/*
 * Shows the user's help-desk feedback entries in a pull-to-refresh list. The entries are fetched
 * from the help-desk API through a ticket-order view model and refill one shared list that the
 * adapter reads. onCreate wires the connection-status observer, the adapter and the swipe gesture,
 * then starts the first load; loadHelpDesks can run again later from the swipe or from an
 * event-bus message. On first creation, a notification passed in the launch intent can forward
 * straight to the detail screen. The toolbar menu opens the screen for writing new feedback, and a
 * permanently denied permission leads to the system app-settings dialog.
 */
package com.dravavel.whalelivestream.module.feedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.live.ui.DialogHelper;
import app.event.EventMessage;
import feedback.create.HelpDeskClickListener;
import feedback.create.ListRefreshCallback;
import feedback.create.ListReloadCallback;
import app.feedback.detail.FeedbackListAdapter;
import app.ticket.model.TicketOrderModel;
import app.ticket.viewmodel.TicketOrderViewModel;
import app.network.api.HelpDeskApi;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.NotificationTypeEnum;
import com.dravavel.whalelivestream.model.NotificationModel;
import com.dravavel.whalelivestream.network.response.EnquiryListCover;
import com.dravavel.whalelivestream.network.response.HelpDesk;
import com.whalemediamy.whalelive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import unnamed.EnquiryListAction;
import unnamed.ErrorCallback;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

public final class FeedbackListActivity extends DialogHelper implements EasyPermissions.PermissionCallbacks {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Resolved on the first getValue through the two store helpers, and ViewModelLazy returns that
     * same instance afterwards, so onCreate and loadHelpDesks share one view model.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(TicketOrderViewModel.class), new ViewModelStoreGetter(10, this), new ViewModelStoreSupplier(10, this));
    public FeedbackListAdapter adapter;
    /**
     * The adapter is built over this exact list object, so it must be refilled in place with clear
     * and addAll rather than reassigned, or the adapter would keep showing the old list.
     */
    public ArrayList<HelpDesk> helpDeskList = new ArrayList<>();

    /**
     * Reacts to connection-status changes: ordinal 1 shows the full retry view with a reload
     * callback, ordinal 3 first stops the swipe spinner and then shows a retry dialog, and any
     * other status does nothing.
     */
    final class HelpDeskSelectionListener extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {
        @Override
        public Unit invoke(ConnectionStatus status) {
            switch (status.ordinal()) {
                case 1:
                    FeedbackListActivity.this.showRetryView(new ListReloadCallback(FeedbackListActivity.this));
                    break;
                case 3:
                    SwipeRefreshLayout layout = (SwipeRefreshLayout) FeedbackListActivity.this.findCachedView(R.id.swipeRefreshLayout);
                    // findCachedView returns null when the layout lacks this id, so the spinner is
                    // only stopped if the view exists.
                    if (layout != null) {
                        layout.setRefreshing(false);
                    }
                    DialogHelper.showRetryDialog(FeedbackListActivity.this, true, new ListRefreshCallback(FeedbackListActivity.this), null, 4, null);
                    break;
            }
            return Unit.INSTANCE;
        }

        HelpDeskSelectionListener() {
            // Arity 1 for the Kotlin Lambda base, matching the single status argument.
            super(1);
        }
    }

    /**
     * Each call starts one request: it marks the order model as LOADING and subscribes to the
     * ticket-info call. The success action is given the model and a fresh LiveData, and the error
     * callback is given the model. The call then observes that LiveData, so the result refills
     * helpDeskList.
     */
    public final void loadHelpDesks() {
        TicketOrderModel orderModel = (TicketOrderModel) ((TicketOrderViewModel) this.viewModel.getValue()).model.getValue();
        LiveData data = new MutableLiveData<>();
        // Posted before the request starts, so the status observer registered in onCreate sees the
        // loading state first.
        orderModel.connectionStatus.postValue(ConnectionStatus.LOADING);
        AppUtils.subscribeWithCallbacks(HelpDeskApi.Companion.getInstance().getTicketInfo(), new EnquiryListAction(1, orderModel, data), new ErrorCallback(15, orderModel));
        data.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                EnquiryListCover cover = (EnquiryListCover) value;
                // Clearing first means an empty result leaves no rows rather than the previous
                // ones; for example, a cover with a null list gives isEmpty true, nothing is
                // added, and the adapter is still told the data changed.
                helpDeskList.clear();
                Collection list = cover.getHelpDeskList();
                boolean isEmpty;
                if (list != null && !list.isEmpty()) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                if (!isEmpty) {
                    helpDeskList.addAll(cover.getHelpDeskList());
                }

                // adapter is assigned only in onCreate, so it is checked before notifying.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only when at least one denied permission is permanently denied is the app-settings
        // dialog shown; an ordinary denial is ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first loadHelpDesks call below, so the LOADING post and any
        // failure status reach HelpDeskSelectionListener.
        observeConnectionStatus((TicketOrderViewModel) this.viewModel.getValue(), new HelpDeskSelectionListener());
        this.adapter = new FeedbackListAdapter(this.helpDeskList, new HelpDeskClickListener(this));
        ((RecyclerView) this.findCachedView(R.id.recyclerView)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        // Orientation 1 is the vertical layout, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView = (RecyclerView) this.findCachedView(R.id.recyclerView);
        recyclerView.setAdapter(this.adapter);
        ((SwipeRefreshLayout) this.findCachedView(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                FeedbackListActivity.this.loadHelpDesks();
            }
        });
        // Initial load; later loads come from the swipe gesture and onEvent.
        this.loadHelpDesks();
        Serializable extra = this.getIntent().getSerializableExtra("INTENT_OBJECT");
        NotificationModel notification;
        if (extra instanceof NotificationModel) {
            notification = (NotificationModel) extra;
        } else {
            notification = null;
        }

        // The detail screen is opened only on a fresh start, not after a restore from saved state,
        // so a rotation does not reopen it. It also requires a FEEDBACK_REPLIED notification,
        // whose redirect URL is passed on as the id.
        if (savedInstanceState == null && notification != null) {
            String type = notification.getType();
            String repliedType = NotificationTypeEnum.FEEDBACK_REPLIED.getValue();
            // Intrinsics.areEqual is null-safe, so a notification with no type simply does not
            // match.
            if (Intrinsics.areEqual(type, repliedType)) {
                Intent intent = new Intent(this, FeedbackDetailActivity.class);
                intent.putExtra("INTENT_ID", notification.getRedirectUrl());
                this.startActivity(intent);
            }
        }
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_list;
    }

    @Override
    public String getToolbarTitle() {
        return this.getString(R.string.feedback);
    }

    @Subscribe
    public final void onEvent(EventMessage event) {
        // Only the event whose type ordinal is 35 reloads the list; every other event is ignored.
        if (event.type.ordinal() == 35) {
            loadHelpDesks();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.menu_feedback_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // The add action opens the create-feedback screen and reports the click as handled; every
        // other item goes to the superclass.
        if (item.getItemId() == R.id.actionAdd) {
            this.startActivity(new Intent(this, CreateNewFeedbackActivity.class));
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    public HashMap viewCache;

    /**
     * Finds each view once with findViewById and keeps it in viewCache under the boxed id. For
     * example, the first call for the recycler view id misses and stores the view, and the next
     * call returns it from the map. A null result is stored too, but because get then returns
     * null, the lookup is repeated on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public FeedbackListActivity() {
    }
}
