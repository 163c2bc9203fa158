package com.dravavel.whalelivestream.module.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.network.response.AddressListCover;
import com.dravavel.whalelivestream.network.response.ShippingAddresses;
import com.whalemediamy.whalelive.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.address.book.adapter.AddressListAdapter;
import app.address.book.dialog.AddressBookStatusHandler;
import app.address.book.dialog.ShippingAddressCallback;
import app.event.EventMessage;
import app.live.ui.DialogHelper;
import app.network.api.MerchantApi;
import app.ui.address.AddressListHandler;
import app.ui.address.AddressViewModel;
import app.ui.address.factory.AddressViewModelFactory;
import app.ui.callback.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import unnamed.ErrorCallback;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

/**
 * The shipping addresses the checkout can deliver to. A tap on a row posts its id back to the
 * checkout and closes; the pen opens the address form, the bin deletes. The list is fetched for the
 * product of the checkout, which decides whether each address may be chosen.
 */
public final class AddressBookActivity extends DialogHelper {
    public final Lazy viewModel;
    public AddressListAdapter adapter;
    /**
     * Product id of the checkout (INTENT_ID); sent with the list and with the address form.
     */
    public String intentId;
    /**
     * Address chosen on the checkout (INTENT_INDEX), or null; its row is the one checked.
     */
    public String selectedId;

    public AddressBookActivity() {
        // Resolved on the first getViewModel() call, in onCreate.
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(1, this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AddressViewModelFactory.class), new ViewModelStoreGetter(1, this), factoryProducer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.address_book);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.address_book)");
        return string;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    public final AddressViewModelFactory getViewModel() {
        return (AddressViewModelFactory) viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.intentId = getIntent().getStringExtra("INTENT_ID");
        this.selectedId = getIntent().getStringExtra("INTENT_INDEX");
        // Registered before the first load, so the handler sees its LOADING status.
        observeConnectionStatus(getViewModel(), new AddressBookStatusHandler(this));

        this.adapter = new AddressListAdapter(new ShippingAddressCallback(this), this.selectedId);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.adapter);

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(() -> loadAddresses());

        // The first address of a user is made the default one by the form.
        final class AddAddressAction extends Lambda<Unit> implements Function1<View, Unit> {
            AddAddressAction() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                Intent intent = new Intent(AddressBookActivity.this, CreateAddressBookActivity.class);
                intent.putExtra("INTENT_ID", AddressBookActivity.this.intentId);
                AddressListAdapter listAdapter = AddressBookActivity.this.adapter;
                intent.putExtra("INTENT_IS_FIRST_TIME", listAdapter == null || listAdapter.items.isEmpty());
                AddressBookActivity.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        }
        AppCompatButton addBtn = (AppCompatButton) _$_findCachedViewById(R.id.addBtn);
        AppUtils.setOnThrottledClickListener(addBtn, new AddAddressAction());

        loadAddresses();
    }

    /**
     * Fetches the address book for the checkout's product. An empty book reaches the status
     * handler as EMPTY and leaves the rows as they are; a filled one replaces them.
     */
    public final void loadAddresses() {
        AddressViewModel addressViewModel = getViewModel().getAddressViewModel();
        MutableLiveData<AddressListCover> result = new MutableLiveData<>();
        addressViewModel.connectionStatus.setValue(ConnectionStatus.LOADING);
        AppUtils.subscribeWithCallbacks(MerchantApi.Companion.getInstance().getAddressBook(this.intentId), new AddressListHandler(addressViewModel, result), new ErrorCallback(2, addressViewModel));
        result.observe(this, new Observer<AddressListCover>() {
            @Override
            public void onChanged(AddressListCover cover) {
                AddressListAdapter listAdapter = AddressBookActivity.this.adapter;
                if (cover == null || listAdapter == null) {
                    return;
                }
                List<ShippingAddresses> addresses = cover.getShippingAddresses();
                listAdapter.items.clear();
                if (addresses != null) {
                    listAdapter.items.addAll(addresses);
                }
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A saved address (UPDATE_ADDRESS_LIST, posted by the form) reloads the list.
     */
    @Subscribe
    public final void onEvent(EventMessage event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.type == EventBusAction.UPDATE_ADDRESS_LIST) {
            loadAddresses();
        }
    }
}
