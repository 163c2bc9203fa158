/*
 * Shows one help-desk ticket and its replies for an ID taken from the intent. A blank ID shows an
 * error and finishes the screen at once. Otherwise onCreate sets up the list, where the adapter
 * wraps the replyMessages list itself. It then calls loadFeedbackDetail, which also runs on
 * swipe-to-refresh and on an EventMessage with type ordinal 35. Each load posts LOADING, requests
 * the enquiry list, and then fills the header, status, reply button and replies from the first
 * HelpDesk in the response. Replies are refreshed by clearing and refilling that same list and
 * then notifying the adapter.
 */
package com.dravavel.whalelivestream.module.feedback.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.network.response.EnquiryListCover;
import com.dravavel.whalelivestream.network.response.HelpDesk;
import com.dravavel.whalelivestream.network.response.ReplyMessage;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.live.ui.DialogHelper;
import app.event.EventMessage;
import app.feedback.detail.FeedbackDetailAdapter;
import feedback.create.DetailRefreshCallback;
import app.ticket.model.TicketPriceModel;
import app.ticket.viewmodel.TicketPriceViewModel;
import app.network.api.HelpDeskApi;
import app.ui.callback.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorCallback;
import unnamed.EnquiryListAction;
import unnamed.ViewClickAction;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

/**
 * Receives a ticket ID as string, fetches the [EnquiryListCover] for it and shows its details
 * and replies through [FeedbackDetailAdapter].
 */
public final class FeedbackDetailActivity extends DialogHelper {

  /**
   * Maps view IDs to views, filled lazily by _$_findCachedViewById.
   */
  public HashMap _$_findViewCache;

  @Override public boolean showBackButton() {
    return true;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_feedback_detail;
  }

  @Override public String getToolbarTitle() {
    String string = getString(R.string.feedback);
    return string;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    if (intent != null) {
      // Left null when there is no intent, and a null ID fails the blank check below.
      feedbackId = intent.getStringExtra("INTENT_ID");
    }
    String id = feedbackId;
    // Returning here skips all setup below, so a blank ID never sets up the ViewModel observer,
    // the list or the first load.
    if (id == null || StringsKt.isBlank(id)) {
      showMessage(R.string.multi_usage_error);
      finish();
      return;
    }
    final class ConnectionStatusAction extends Lambda<Unit> implements Function1<ConnectionStatus, Unit> {
      public ConnectionStatusAction() {
        super(1);
      }

      @Override public Unit invoke(ConnectionStatus it) {
        // Only the status with ordinal 3 opens the retry dialog, which gets a
        // DetailRefreshCallback for this activity. Other statuses are passed over here.
        if (it.ordinal() == 3) {
          DialogHelper.showRetryDialog(FeedbackDetailActivity.this, true, new DetailRefreshCallback(FeedbackDetailActivity.this), null, 4, null);
        }
        return Unit.INSTANCE;
      }
    }
    TicketPriceViewModel viewModel = (TicketPriceViewModel) viewModel$delegate.getValue();
    Function1<ConnectionStatus, Unit> action2 = new ConnectionStatusAction();
    observeConnectionStatus(viewModel, action2);
    // The adapter holds a reference to replyMessages, so each load changes that list in place
    // instead of replacing it.
    adapter = new FeedbackDetailAdapter(replyMessages);
    ((RecyclerView) _$_findCachedViewById(R.id.recyclerView)).setHasFixedSize(true);
    RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
    // Orientation 1 is RecyclerView.VERTICAL, and the list is not reversed.
    recyclerView.setLayoutManager(new LinearLayoutManager(
        this,
        1,
        false
    ));
    RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
    recyclerView2.setAdapter(adapter);
    ((SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public final void onRefresh() {
        FeedbackDetailActivity activity = FeedbackDetailActivity.this;
        int defaultValue = FeedbackDetailActivity.DEFAULT_VALUE;
        // A pull-to-refresh runs the same load as the first one in onCreate.
        activity.loadFeedbackDetail();
      }
    });
    loadFeedbackDetail();
  }

  public final Lazy<TicketPriceViewModel> viewModel$delegate;
  public String feedbackId;
  /**
   * Shared with the adapter. It is emptied and refilled on each load.
   */
  public ArrayList<ReplyMessage> replyMessages;
  public FeedbackDetailAdapter adapter;

  public final void loadFeedbackDetail() {
    TicketPriceViewModel viewModel = (TicketPriceViewModel) viewModel$delegate.getValue();
    String data = feedbackId;
    // Throws if the model LiveData has no value yet, so the ViewModel must have set its model
    // before a load.
    TicketPriceModel model = (TicketPriceModel) viewModel.model.getValue();
    Objects.requireNonNull(model);
    LiveData liveData = new MutableLiveData<>();
    // LOADING is posted before the request is made.
    model.connectionStatus.postValue(ConnectionStatus.LOADING);
    AppUtils.subscribeWithCallbacks(HelpDeskApi.Companion.getInstance().getEnquiryList(data, null),
        new EnquiryListAction(
            0,
            model,
            liveData
        ),
        new ErrorCallback(
            14,
            model
        )
    );
    // Each load adds a new LiveData and observer, both bound to this activity's lifecycle.
    liveData.observe(this,
        new Observer<Object>() {
          @Override public void onChanged(Object t) {
            // Only the first HelpDesk is used. A null or empty list leaves ticket null, so the
            // text fields are set to null and the reply list ends up empty.
            List<HelpDesk> helpDeskList = ((EnquiryListCover) t).getHelpDeskList();
            HelpDesk ticket = null;
            if (helpDeskList != null && !helpDeskList.isEmpty()) {
              ticket = helpDeskList.get(0);
            }
            TextView docNumTextView = (TextView) _$_findCachedViewById(R.id.docNumTextView);
            docNumTextView.setText(ticket != null ? ticket.getTicketNo() : null);
            TextView subjectTextView = (TextView) _$_findCachedViewById(R.id.subjectTextView);
            subjectTextView.setText(ticket != null ? ticket.getSubject() : null);
            TextView categoryTextView = (TextView) _$_findCachedViewById(R.id.categoryTextView);
            categoryTextView.setText(ticket != null ? ticket.getTicketType() : null);
            AppCompatButton replyBtn = (AppCompatButton) _$_findCachedViewById(R.id.replyBtn);
            // 0 is View.VISIBLE. Showing the button again on each load undoes a hide left over
            // from an earlier closed status.
            replyBtn.setVisibility(0);
            String status = null;
            if (ticket != null) {
              status = ticket.getStatus();
            }
            if (status != null) {
              // The match is case-sensitive. "OPEN" is shown green, while "CLOSE" and "CLOSED" are
              // shown red and also hide the reply button. Any other value, such as "open", is
              // shown as is with the text colour unchanged.
              switch (status) {
                case "OPEN": {
                  ((TextView) _$_findCachedViewById(R.id.statusTextView)).setTextColor(ContextCompat.getColor(
                      FeedbackDetailActivity.this,
                      R.color.colorGreen3F
                  ));
                  TextView statusTextView = (TextView) _$_findCachedViewById(R.id.statusTextView);
                  statusTextView.setText(getString(R.string.enquiry_open));
                  break;
                }
                case "CLOSE":
                case "CLOSED": {
                  ((TextView) _$_findCachedViewById(R.id.statusTextView)).setTextColor(ContextCompat.getColor(
                      FeedbackDetailActivity.this,
                      R.color.colorRedFF
                  ));
                  TextView statusTextView = (TextView) _$_findCachedViewById(R.id.statusTextView);
                  statusTextView.setText(getString(R.string.close));
                  AppCompatButton closedReplyBtn = (AppCompatButton) _$_findCachedViewById(R.id.replyBtn);
                  // 8 is View.GONE, which also stops the click listener below from being attached.
                  closedReplyBtn.setVisibility(8);
                  break;
                }
                default: {
                  TextView statusTextView = (TextView) _$_findCachedViewById(R.id.statusTextView);
                  statusTextView.setText(ticket != null ? ticket.getStatus() : null);
                }
              }
            } else {
              TextView statusTextView = (TextView) _$_findCachedViewById(R.id.statusTextView);
              statusTextView.setText(ticket != null ? ticket.getStatus() : null);
            }
            AppCompatButton replyBtn2 = (AppCompatButton) _$_findCachedViewById(R.id.replyBtn);
            // Attaches the reply action only when the button is visible, meaning the status was
            // not "CLOSE" or "CLOSED". The action is given the current ticket.
            if (replyBtn2.getVisibility() == 0) {
              AppCompatButton appCompatButton = (AppCompatButton) _$_findCachedViewById(R.id.replyBtn);
              AppUtils.setOnThrottledClickListener(appCompatButton,
                  new ViewClickAction(0, FeedbackDetailActivity.this, ticket)
              );
            }
            // Clearing first means a reload without replies leaves the list empty rather than
            // keeping old ones.
            replyMessages.clear();
            List<ReplyMessage> replyMessages2 = null;
            if (ticket != null) {
              replyMessages2 = ticket.getReplyMessages();
            }
            if (!(replyMessages2 == null || replyMessages2.isEmpty())) {
              ArrayList<ReplyMessage> arrayList = replyMessages;
              List<ReplyMessage> replyMessagesList = null;
              if (ticket != null) {
                replyMessagesList = ticket.getReplyMessages();
              }
              arrayList.addAll(replyMessagesList);
            }
            RecyclerView.Adapter adapter = FeedbackDetailActivity.this.adapter;
            if (adapter != null) {
              // The list was changed in place, so the adapter must be told before the view shows
              // the new replies.
              adapter.notifyDataSetChanged();
            }
            NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(R.id.nestedScrollView);
            if (nestedScrollView != null) {
              // Returns the scroll view to the top after each load.
              nestedScrollView.scrollTo(
                  0,
                  0
              );
            }
          }
        }
    );
  }

  /**
   * Looks up each view once and then serves it from the cache. A null from findViewById is stored
   * but treated as a miss, so that ID is looked up again on the next call.
   */
  @Override public View _$_findCachedViewById(int i) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View view = (View) _$_findViewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      _$_findViewCache.put(i, view);
    }
    return view;
  }

  @Subscribe
  public final void onEvent(EventMessage event) {
    // Only an event whose type ordinal is 35 reloads the ticket, and any other event is ignored.
    if (event.type.ordinal() != 35) return;
    loadFeedbackDetail();
  }

  public FeedbackDetailActivity() {
    ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(9, this);
    ViewModelStoreGetter storeProducer = new ViewModelStoreGetter(9, this);
    // Builds the lazy TicketPriceViewModel. The ViewModel itself is created on the first getValue
    // in onCreate.
    viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TicketPriceViewModel.class), storeProducer, factoryProducer);
    // Created here so the list exists before onCreate hands it to the adapter.
    replyMessages = new ArrayList<>();
  }

  public static final int DEFAULT_VALUE = 0;
}
