/*
 * Builds and runs an Android screen that loads one shipping address from the merchant API, fills a
 * form with it, and sends the edited form back as a save request. onCreate reads the address keys
 * and the first-time flag from the intent, picks a dial code, wires the country picker and save
 * button, then calls loadAddressDetail. That method's observer stores the loaded detail and
 * selected country, which updateCountryFields, the country popup and the save validation all read
 * later. The save action checks fields in a fixed order and stops at the first failure. If all
 * checks pass, it builds an AddressBookParam and posts it through the same view model.
 */
package com.dravavel.whalelivestream.module.address.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.CountryEnum;
import com.dravavel.whalelivestream.network.body.AddressBookParam;
import com.dravavel.whalelivestream.network.response.AddressDetailCover;
import com.dravavel.whalelivestream.network.response.Country;
import com.dravavel.whalelivestream.utils.ui.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.whalemediamy.whalelive.R;

import com.heetch.countrypicker.Utils;
import app.live.ui.NetworkViewModel;
import app.live.ui.DialogHelper;
import app.ui.address.AddressDetailHandler;
import app.ui.address.AddressViewModel;
import app.address.book.dialog.CountryItemClickListener;
import app.address.book.dialog.CountryPickerClickListener;
import app.address.book.dialog.CreateAddressStatusHandler;
import app.ui.address.factory.AddressViewModelFactory;
import app.network.api.MerchantApi;
import app.ui.callback.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import unnamed.AddressEditCallback;
import unnamed.ErrorCallback;
import unnamed.ResponseHandler;
import unnamed.TransporterResultHandler;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

/**
 * Activity that holds the address form state. It caches view lookups in viewCache to avoid
 * repeated findViewById calls.
 */
public final class CreateAddressBookActivity extends DialogHelper {
    /**
     * Created on the first getCachedView call and keyed by view id. A null lookup result is
     * stored, but because get then returns null, that id is looked up again on the next call.
     */
    public HashMap  viewCache;
    /**
     * Read from the "INTENT_ID" extra and passed as the second argument to getShippingAddress. It
     * is null when the extra is missing.
     */
    public String   addressId;
    /**
     * Read from the "INTENT_INDEX" extra. It is used both for loading the address and as the first
     * field of the saved AddressBookParam.
     */
    public String   addressIndex;
    /**
     * Local part of the loaded phone number, with the dial code removed. It stays null while the
     * loaded number is null or empty, and in that case the phone field is set to null.
     */
    public String   localPhoneNumber;
    /**
     * When true, onCreate hides the default-address row and forces its switch on. The load
     * observer then leaves the switch alone.
     */
    public boolean  isFirstTime;
    /**
     * Latest non-null detail emitted by the load observer, and null before that. The country
     * popup, the default-address check and updateCountryFields all read it.
     */
    public AddressDetailCover addressDetail;
    /**
     * Resolved on the first getViewModel call. ViewModelLazy keeps returning the same instance
     * after that.
     */
    public final Lazy viewModel;
    /**
     * Country from the loaded list whose key matches the detail's country code, or null if none
     * matches. Its key decides which extra fields are shown, checked and sent.
     */
    public Country selectedCountry;

    public static final int NO_FLAG;

    static {
        NO_FLAG = 0;
    }

    /**
     * Dial code with no plus sign. It starts as "86" and is replaced in onCreate from preferences
     * or the device.
     */
    public String countryCode = "86";


    @Override
    public String getToolbarTitle() {
        // Title text comes from the address_book string resource. The null check is there because
        // the override returns a non-null String.
        String string = getString(R.string.address_book);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.address_book)");
        return string;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_address_book;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    /**
     * Casts the lazily built value. Each call after the first returns the same object.
     */
    public final AddressViewModelFactory getViewModel() {
        return (AddressViewModelFactory) viewModel.getValue();
    }

    /**
     * Starts one fetch of the address named by addressIndex and addressId. The observer below then
     * fills the form from the result.
     */
    public final void loadAddressDetail() {
        AddressViewModelFactory factory = getViewModel();
        String index = addressIndex;
        String id = addressId;
        AddressViewModel addressViewModel = factory.getAddressViewModel();
        // Throws NullPointerException if the factory has no address view model, before any request
        // is made.
        Objects.requireNonNull(addressViewModel);
        // Each call makes a new LiveData and a new lifecycle-bound observer, so calling it again
        // does not reuse earlier results.
        MutableLiveData mutableLiveData = new MutableLiveData<>();
        // LOADING is posted before the request. This reaches the status observer registered in
        // onCreate, which is set up before this method runs.
        addressViewModel.connectionStatus.postValue(ConnectionStatus.LOADING);
        // The response goes to AddressDetailHandler, which is given the view model and the
        // LiveData observed below. Failures go to ErrorCallback.
        AppUtils.subscribeWithCallbacks(MerchantApi.Companion.getInstance().getShippingAddress(index, id), new AddressDetailHandler(addressViewModel, mutableLiveData), new ErrorCallback(1, addressViewModel));
        mutableLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object obj) {
                AddressDetailCover addressDetailCover = (AddressDetailCover) obj;
                // A null emission changes nothing, so the fields keep what they show.
                if (addressDetailCover != null) {
                    CreateAddressBookActivity createAddressBookActivity = CreateAddressBookActivity.this;
                    createAddressBookActivity.addressDetail = addressDetailCover;
                    // A missing default flag counts as false. In first-time mode the switch stays
                    // forced on from onCreate.
                    if (!createAddressBookActivity.isFirstTime) {
                        SwitchCompat switchCompat = (SwitchCompat) createAddressBookActivity.getCachedView(R.id.defaultShippingSwitch);
                        Intrinsics.checkNotNullExpressionValue(switchCompat, "defaultShippingSwitch");
                        AddressDetailCover addressDetailCover2 = CreateAddressBookActivity.this.addressDetail;
                        Boolean defaultAddress;
                        switchCompat.setChecked(addressDetailCover2 != null && (defaultAddress = addressDetailCover2.getDefaultAddress()) != null ? defaultAddress.booleanValue() : false);
                    }
                    CreateAddressBookActivity createAddressBookActivity2 = CreateAddressBookActivity.this;
                    // Sets the name text and then moves the cursor to its end. For example, "Alex"
                    // puts the cursor at 4. Both lookups fetch the same edit text.
                    CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) createAddressBookActivity2.getCachedView(R.id.name);
                    AddressDetailCover addressDetailCover3 = createAddressBookActivity2.addressDetail;
                    customTextInputLayout.setText(addressDetailCover3 != null ? addressDetailCover3.getName() : null);
                    TextInputEditText textInputEditText = (TextInputEditText) ((CustomTextInputLayout) createAddressBookActivity2.getCachedView(R.id.name)).findCachedView(R.id.textInputEditText);
                    AppCompatEditText nameEditText = (TextInputEditText) ((CustomTextInputLayout) createAddressBookActivity2.getCachedView(R.id.name)).findCachedView(R.id.textInputEditText);
                    Intrinsics.checkNotNullExpressionValue(nameEditText, "textInputEditText");
                    textInputEditText.setSelection(String.valueOf(nameEditText.getText()).length());
                    AddressDetailCover addressDetailCover4 = createAddressBookActivity2.addressDetail;
                    String phoneNo = addressDetailCover4 != null ? addressDetailCover4.getPhoneNo() : null;
                    // Zero is only a starting value. It is replaced by the full length before
                    // substring runs.
                    int endIndex = 0;
                    // Null and empty numbers are treated the same. Both skip the trim and leave
                    // localPhoneNumber unchanged.
                    boolean noPhone = phoneNo == null || phoneNo.length() == 0;
                    if (!noPhone) {
                        // The stored number starts with the dial code
                        AddressDetailCover addressDetailCover5 = createAddressBookActivity2.addressDetail;
                        String phoneNo2 = addressDetailCover5 != null ? addressDetailCover5.getPhoneNo() : null;
                        if (phoneNo2 != null) {
                            AddressDetailCover addressDetailCover6 = createAddressBookActivity2.addressDetail;
                            if (addressDetailCover6 != null) {
                                String phoneNo3 = addressDetailCover6.getPhoneNo();
                                if (phoneNo3 != null) {
                                    endIndex = phoneNo3.length();
                                }
                            }
                            // This drops the dial code's own length. Saving writes countryCode with
                            // no separator, so "852" plus a typed "91234567" is stored as
                            // "85291234567" and shows here as "91234567".
                            phoneNo2 = phoneNo2.substring(createAddressBookActivity2.countryCode.length(), endIndex);
                            Intrinsics.checkNotNullExpressionValue(phoneNo2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                        }
                        createAddressBookActivity2.localPhoneNumber = phoneNo2;
                    }
                    ((TextInputEditText) createAddressBookActivity2.getCachedView(R.id.phoneNumber)).setText(createAddressBookActivity2.localPhoneNumber);
                    AddressDetailCover addressDetailCover7 = createAddressBookActivity2.addressDetail;
                    ((CustomTextInputLayout) createAddressBookActivity2.getCachedView(R.id.address)).setText(addressDetailCover7 != null ? addressDetailCover7.getAddress() : null);
                    AddressDetailCover addressDetailCover8 = createAddressBookActivity2.addressDetail;
                    Iterable countryList;
                    Country country = null;
                    // Linear search for the first list entry whose key equals the detail's country
                    // code. With no detail, no list or no match, the result is null.
                    if (addressDetailCover8 != null && (countryList = addressDetailCover8.getCountryList()) != null) {
                        for (Object item : countryList) {
                            AddressDetailCover current = createAddressBookActivity2.addressDetail;
                            if (Intrinsics.areEqual(((Country) item).getKey(), current != null ? current.getCountryCode() : null)) {
                                country = (Country) item;
                                break;
                            }
                        }
                    }
                    // Overwritten on every non-null load, so a load replaces any earlier choice.
                    createAddressBookActivity2.selectedCountry = country;
                    Country selected = createAddressBookActivity2.selectedCountry;
                    ((CustomTextInputLayout) createAddressBookActivity2.getCachedView(R.id.country)).setText(selected != null ? selected.getValue() : null);
                    // Must run after selectedCountry is set, because it reads that field to decide
                    // which regional block to fill.
                    createAddressBookActivity2.updateCountryFields();
                }
            }
        });

    }

    public CreateAddressBookActivity() {
        // The view model is built only when viewModel.getValue first runs. These two objects
        // supply its store and its factory at that point.
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(2, this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AddressViewModelFactory.class), new ViewModelStoreGetter(2, this), factoryProducer);
    }

    @Override
    public void onCreate(Bundle bundle) {

        // Base setup runs before the intent is read and views are looked up.
        super.onCreate(bundle);
        this.addressIndex = getIntent().getStringExtra("INTENT_INDEX");
        this.addressId = getIntent().getStringExtra("INTENT_ID");
        // A missing extra defaults to false, which is normal editing mode.
        this.isFirstTime = getIntent().getBooleanExtra("INTENT_IS_FIRST_TIME", false);

        // Registered before loadAddressDetail posts LOADING, so that first status change has an
        // observer.
        observeConnectionStatus(getViewModel(), new CreateAddressStatusHandler(this));

        getResources().getStringArray(R.array.country_code_array);
        // Dial code fallback order: saved preference, then the device's ISO-based code, then "86".
        // Only the "86" fallback is written back to preferences. A device code such as "60" is
        // used for this screen only.
        String string = AppUtils.getStringPref(this, "KEY_COUNTRY_CODE");
        Intrinsics.checkNotNullExpressionValue(string, "SharedPreferencesUtil.ge\u2026refered.KEY_COUNTRY_CODE)");
        this.countryCode = string;
        if (StringsKt.isBlank(string)) {
            String countyByISO = Utils.getCountryCodeByISO(this);
            Intrinsics.checkNotNullExpressionValue(countyByISO, "Utils.getCountryCodeByISO(this)");
            this.countryCode = countyByISO;
            if (StringsKt.isBlank(countyByISO)) {
                this.countryCode = "86";
                AppUtils.saveString(this, "KEY_COUNTRY_CODE", "86");
            }
        }
        TextView textView = (TextView) getCachedView(R.id.countryCode);
        Intrinsics.checkNotNullExpressionValue(textView, "countryCode");
        // Shows the code with a plus sign, for example "60" becomes "+60".
        textView.setText('+' + this.countryCode);
        TextView textView2 = (TextView) getCachedView(R.id.countryCode);
        Intrinsics.checkNotNullExpressionValue(textView2, "countryCode");
        // The throttled listener limits rapid repeated taps on the dial code label.
        AppUtils.setOnThrottledClickListener(textView2, new CountryPickerClickListener(this));
        // In first-time mode the user cannot turn off the default flag. The row is hidden and the
        // switch stays on, so the saved address has isDefault true.
        if (this.isFirstTime) {
            LinearLayout  linearLayout = (LinearLayout)getCachedView(R.id.defaultShippingLayout);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "defaultShippingLayout");
            linearLayout.setVisibility(View.GONE);
            SwitchCompat switchCompat = (SwitchCompat)getCachedView(R.id.defaultShippingSwitch);
            Intrinsics.checkNotNullExpressionValue(switchCompat, "defaultShippingSwitch");
            switchCompat.setChecked(true);
        }
        // Called after the first-time setup, so the observer's check of isFirstTime matches the
        // switch state set above.
        loadAddressDetail();
        // Builds and shows a country dropdown each time the country field is clicked. The list
        // comes from the current addressDetail.
        class ShowCountryPopup extends Lambda<Unit> implements Function0<Unit> {
            ShowCountryPopup() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // Hides the keyboard first so the dropdown is not covered.
                AppUtils.hideKeyboard(CreateAddressBookActivity.this);
                List countryList;
                AddressDetailCover addressDetailCover = CreateAddressBookActivity.this.addressDetail;
                // Before any load, or with no country list, an empty list is used and the popup
                // opens with no rows.
                if (addressDetailCover == null || (countryList = addressDetailCover.getCountryList()) == null) {
                    countryList = new ArrayList<>();
                }
                final PopupWindow popup = new PopupWindow(CreateAddressBookActivity.this);
                ListView lv = new ListView(CreateAddressBookActivity.this);
                lv.setDivider(null);
                // ArrayAdapter draws each Country with its toString output in the given item
                // layout.
                lv.setAdapter(new ArrayAdapter(CreateAddressBookActivity.this, R.layout.spinner_dropdown_item_register, countryList));

                // The item listener is given the activity, the same list the adapter shows, and
                // the popup, so a row's position maps to the same entry.
                lv.setOnItemClickListener(new CountryItemClickListener(CreateAddressBookActivity.this, countryList, popup));
                // A focusable popup takes key focus, so the back key closes it.
                popup.setFocusable(true);

                CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout)CreateAddressBookActivity.this.getCachedView(R.id.country);
                Intrinsics.checkNotNullExpressionValue(customTextInputLayout, "country");
                // Width matches the country field. The height of -2 is WRAP_CONTENT, so the popup
                // is as tall as its rows.
                popup.setWidth(customTextInputLayout.getWidth());
                popup.setHeight(-2);
                popup.setContentView(lv);
                // A non-null background lets a touch outside the popup dismiss it on older
                // platform versions.
                popup.setBackgroundDrawable(new BitmapDrawable());
                // Anchored just below the country field, with no offset.
                popup.showAsDropDown((CustomTextInputLayout)CreateAddressBookActivity.this.getCachedView(R.id.country), 0, 0);
                return Unit.INSTANCE;
            }
        }
        ((CustomTextInputLayout)getCachedView(R.id.country)).setOnClickListener(new ShowCountryPopup());
        AppCompatButton appCompatButton = (AppCompatButton)getCachedView(R.id.saveBtn);
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "saveBtn");
        // Checks the form in a fixed order and keeps only the first error message found. If there
        // is no error, it builds and sends the save request.
        class SaveAddressAction extends Lambda<Unit> implements Function1<View, Unit> {

            SaveAddressAction() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                CreateAddressBookActivity activity = CreateAddressBookActivity.this;
                String string = null;
                Editable text = ((CustomTextInputLayout) activity.getCachedView(R.id.name)).getText();
                // A name of only spaces counts as blank and is rejected.
                if (text == null || StringsKt.isBlank(text)) {
                    string = activity.getString(R.string.invalid_name);
                } else {
                    TextInputEditText textInputEditText = (TextInputEditText) activity.getCachedView(R.id.phoneNumber);
                    // Only a lower bound is checked. For example, "12345" (5 characters) fails and
                    // "123456" passes.
                    if (textInputEditText.length() < 6) {
                        string = activity.getString(R.string.invalid_phone_number);
                    } else {
                        // The check reads the country field's text, not selectedCountry, so
                        // non-blank text passes even when selectedCountry is null.
                        Editable text2 = ((CustomTextInputLayout) activity.getCachedView(R.id.country)).getText();
                        if (text2 == null || StringsKt.isBlank(text2)) {
                            string = activity.getString(R.string.invalid_country);
                        } else {
                            Editable text3 = ((CustomTextInputLayout) activity.getCachedView(R.id.address)).getText();
                            if (text3 == null || StringsKt.isBlank(text3)) {
                                string = activity.getString(R.string.invalid_address);
                            } else {
                                // Applies only when the loaded address was already the default.
                                // Turning the switch off is then rejected, while turning it on is
                                // always allowed.
                                AddressDetailCover addressDetailCover = activity.addressDetail;
                                if (Intrinsics.areEqual(addressDetailCover != null ? addressDetailCover.getDefaultAddress() : null, Boolean.TRUE)) {
                                    SwitchCompat switchCompat = (SwitchCompat) activity.getCachedView(R.id.defaultShippingSwitch);
                                    Intrinsics.checkNotNullExpressionValue(switchCompat, "defaultShippingSwitch");
                                    if (!switchCompat.isChecked()) {
                                        string = activity.getString(R.string.invalid_default_address);
                                    }
                                }
                                // Regional checks run only if the default check passed. Countries
                                // other than Malaysia and China need no extra fields.
                                if (string == null) {
                                    Country country = activity.selectedCountry;
                                    String key = country != null ? country.getKey() : null;
                                    if (Intrinsics.areEqual(key, CountryEnum.MALAYSIA.getValue())) {
                                        // Malaysia order: city, then postcode, then state.
                                        Editable text4 = ((CustomTextInputLayout) activity.getCachedView(R.id.myCity)).getText();
                                        if (text4 == null || StringsKt.isBlank(text4)) {
                                            string = activity.getString(R.string.invalid_city);
                                        } else {
                                            Editable text5 = ((CustomTextInputLayout) activity.getCachedView(R.id.myPostCode)).getText();
                                            if (text5 == null || StringsKt.isBlank(text5)) {
                                                string = activity.getString(R.string.invalid_postcode);
                                            } else {
                                                Editable text6 = ((CustomTextInputLayout) activity.getCachedView(R.id.myState)).getText();
                                                if (text6 == null || StringsKt.isBlank(text6)) {
                                                    string = activity.getString(R.string.invalid_state);
                                                }
                                            }
                                        }
                                    } else if (Intrinsics.areEqual(key, CountryEnum.CHINA.getValue())) {
                                        // China order: area, then city, then postcode, then
                                        // province.
                                        Editable text7 = ((CustomTextInputLayout) activity.getCachedView(R.id.chinaArea)).getText();
                                        if (text7 == null || StringsKt.isBlank(text7)) {
                                            string = activity.getString(R.string.invalid_area);
                                        } else {
                                            Editable text8 = ((CustomTextInputLayout) activity.getCachedView(R.id.chinaCity)).getText();
                                            if (text8 == null || StringsKt.isBlank(text8)) {
                                                string = activity.getString(R.string.invalid_china_city);
                                            } else {
                                                Editable text9 = ((CustomTextInputLayout) activity.getCachedView(R.id.chinaPostcode)).getText();
                                                if (text9 == null || StringsKt.isBlank(text9)) {
                                                    string = activity.getString(R.string.invalid_postcode);
                                                } else {
                                                    Editable text10 = ((CustomTextInputLayout) activity.getCachedView(R.id.chinaProvince)).getText();
                                                    if (text10 == null || StringsKt.isBlank(text10)) {
                                                        string = activity.getString(R.string.invalid_province);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // On any error the message is shown and no request is sent.
                if (string != null) {
                    activity.showMessage(string);
                } else {
                    // Name, country and address were already checked as non-blank, so
                    // String.valueOf gets real text here.
                    String name = String.valueOf(((CustomTextInputLayout) activity.getCachedView(R.id.name)).getText());
                    String code = activity.countryCode;
                    AppCompatEditText phoneEditText = (TextInputEditText) activity.getCachedView(R.id.phoneNumber);
                    Intrinsics.checkNotNullExpressionValue(phoneEditText, "phoneNumber");
                    // The number sent is the country code with the field text appended and no
                    // separator. For example "86" and "12345678" give "8612345678". The load path
                    // removes the dial code's length to get back the local part.
                    String phoneNo = code + phoneEditText.getText();
                    Country country3 = activity.selectedCountry;
                    // Can be null when no loaded country matched, even though the country field
                    // passed validation.
                    String countryKey = country3 != null ? country3.getKey() : null;
                    String address = String.valueOf(((CustomTextInputLayout) activity.getCachedView(R.id.address)).getText());
                    Country country4 = activity.selectedCountry;
                    String key2 = country4 != null ? country4.getKey() : null;
                    String state;
                    String city;
                    String area;
                    String postCode;
                    // Regional values go into shared parameters. Malaysia sends an empty area,
                    // China puts province into state, and any other key sends all four as empty
                    // strings.
                    if (Intrinsics.areEqual(key2, CountryEnum.MALAYSIA.getValue())) {
                        state = String.valueOf(((CustomTextInputLayout) activity.getCachedView(R.id.myState)).getText());
                        city = String.valueOf(((CustomTextInputLayout) activity.getCachedView(R.id.myCity)).getText());
                        postCode = String.valueOf(((CustomTextInputLayout) activity.getCachedView(R.id.myPostCode)).getText());
                        area = "";
                    } else if (Intrinsics.areEqual(key2, CountryEnum.CHINA.getValue())) {
                        state = String.valueOf(((CustomTextInputLayout) activity.getCachedView(R.id.chinaProvince)).getText());
                        city = String.valueOf(((CustomTextInputLayout) activity.getCachedView(R.id.chinaCity)).getText());
                        postCode = String.valueOf(((CustomTextInputLayout) activity.getCachedView(R.id.chinaPostcode)).getText());
                        area = String.valueOf(((CustomTextInputLayout) activity.getCachedView(R.id.chinaArea)).getText());
                    } else {
                        state = "";
                        city = "";
                        postCode = "";
                        area = "";
                    }


                    String index = activity.addressIndex;
                    SwitchCompat switchCompat2 = (SwitchCompat) activity.getCachedView(R.id.defaultShippingSwitch);
                    Intrinsics.checkNotNullExpressionValue(switchCompat2, "defaultShippingSwitch");
                    // Taken from the switch, so in first-time mode this is always true.
                    Boolean isDefault = switchCompat2.isChecked();
                    // Argument order: index, name, phone, country key, state, city, address,
                    // postcode, area, default flag.
                    AddressBookParam addressBookParam = new AddressBookParam(index, name, phoneNo, countryKey, state, city, address, postCode, area, isDefault);

                    AddressViewModelFactory viewModel = activity.getViewModel();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(addressBookParam, "param");
                    // Uses the same address view model as loading. It throws NullPointerException
                    // here if it is missing.
                    NetworkViewModel repository = viewModel.getAddressViewModel();
                    Objects.requireNonNull(repository);
                    // Each accepted tap makes a new LiveData and adds a new observer. The
                    // throttled click listener limits how often this can happen.
                    LiveData data = new MutableLiveData<>();
                    // LOADING is posted through the same connection status that onCreate observes.
                    repository.connectionStatus.postValue(ConnectionStatus.LOADING);
                    // The save result is sent to the LiveData through TransporterResultHandler,
                    // and failures go to ErrorCallback.
                    AppUtils.subscribeWithCallbacks(MerchantApi.Companion.getInstance().saveShippingAddress(addressBookParam), new TransporterResultHandler(0, repository, data), new ErrorCallback(0, repository));
                    // AddressEditCallback, wrapped in ResponseHandler, handles the save result for
                    // this activity.
                    data.observe(CreateAddressBookActivity.this, new ResponseHandler<>(3, new AddressEditCallback(CreateAddressBookActivity.this)));

                }
                return Unit.INSTANCE;
            }
        }
        AppUtils.setOnThrottledClickListener(appCompatButton, new SaveAddressAction());

    }

    /**
     * Shows the regional block that matches selectedCountry and fills it from addressDetail. For
     * any other key, including null, neither block changes visibility and no field is filled.
     */
    public final void updateCountryFields() {
        // Shared holder. It carries the postcode in the Malaysia branch and the area in the China
        // branch, and stays null without a detail.
        String str = null;
        Country country = this.selectedCountry;
        if (Intrinsics.areEqual(country != null ? country.getKey() : null, CountryEnum.MALAYSIA.getValue())) {
            LinearLayout linearLayout = (LinearLayout) getCachedView(R.id.myLayout);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "myLayout");
            // Only the Malaysia block is visible. Its state field gets the detail's state.
            linearLayout.setVisibility(View.VISIBLE);
            LinearLayout linearLayout2 = (LinearLayout) getCachedView(R.id.chinaLayout);
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "chinaLayout");
            linearLayout2.setVisibility(View.GONE);
            CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) getCachedView(R.id.myCity);
            AddressDetailCover addressDetailCover = this.addressDetail;
            customTextInputLayout.setText(addressDetailCover != null ? addressDetailCover.getCity() : null);
            CustomTextInputLayout customTextInputLayout2 = (CustomTextInputLayout) getCachedView(R.id.myState);
            AddressDetailCover addressDetailCover2 = this.addressDetail;
            customTextInputLayout2.setText(addressDetailCover2 != null ? addressDetailCover2.getState() : null);
            CustomTextInputLayout customTextInputLayout3 = (CustomTextInputLayout) getCachedView(R.id.myPostCode);
            AddressDetailCover addressDetailCover3 = this.addressDetail;
            if (addressDetailCover3 != null) {
                str = addressDetailCover3.getPostCode();
            }
            customTextInputLayout3.setText(str);
        } else if (Intrinsics.areEqual(country != null ? country.getKey() : null, CountryEnum.CHINA.getValue())) {
            LinearLayout linearLayout3 = (LinearLayout) getCachedView(R.id.myLayout);
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "myLayout");
            linearLayout3.setVisibility(View.GONE);
            LinearLayout linearLayout4 = (LinearLayout) getCachedView(R.id.chinaLayout);
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "chinaLayout");
            // Only the China block is visible. The detail's state goes into the province field.
            linearLayout4.setVisibility(View.VISIBLE);
            CustomTextInputLayout customTextInputLayout4 = (CustomTextInputLayout) getCachedView(R.id.chinaCity);
            AddressDetailCover addressDetailCover4 = this.addressDetail;
            customTextInputLayout4.setText(addressDetailCover4 != null ? addressDetailCover4.getCity() : null);
            CustomTextInputLayout customTextInputLayout5 = (CustomTextInputLayout) getCachedView(R.id.chinaProvince);
            AddressDetailCover addressDetailCover5 = this.addressDetail;
            customTextInputLayout5.setText(addressDetailCover5 != null ? addressDetailCover5.getState() : null);
            CustomTextInputLayout customTextInputLayout6 = (CustomTextInputLayout) getCachedView(R.id.chinaPostcode);
            AddressDetailCover addressDetailCover6 = this.addressDetail;
            customTextInputLayout6.setText(addressDetailCover6 != null ? addressDetailCover6.getPostCode() : null);
            CustomTextInputLayout customTextInputLayout7 = (CustomTextInputLayout) getCachedView(R.id.chinaArea);
            AddressDetailCover addressDetailCover7 = this.addressDetail;
            if (addressDetailCover7 != null) {
                str = addressDetailCover7.getArea();
            }
            customTextInputLayout7.setText(str);
        }
    }

    /**
     * Returns the view with id i, finding it once and reusing the cached result. Each lookup goes
     * through findViewById on this activity, so the layout must already be set.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
