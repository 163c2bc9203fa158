/*
 * Bottom sheet that lets a user pick a product variant and a quantity, then hands both to
 * orderListener when the order button is clicked. newInstance packs the product, mode, edited
 * product and starting quantity into the fragment arguments, and onCreate unpacks them.
 * onCreateView builds the sheet for one of two OpenType ordinals: it fills a three-column variant
 * grid and preselects the first detail flagged as the selected variant. Variant clicks from the
 * listener classes and calls to adjustQuantity change selectedDetail, quantity, index and
 * maxQuantity, and updateViews pushes those values back into the views. Every view update
 * null-checks contentView, so updateViews and adjustQuantity have no visible effect until
 * onCreateView has inflated it.
 */
package app.merchant.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.PriceFormatter;
import app.shop.adapter.ProductVariationAdapter;
import app.ui.callback.AppUtils;
import app.ui.callback.ItemChangeCallback;

import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.network.response.MerchantEditProduct;
import com.dravavel.whalelivestream.network.response.MerchantProduct;
import com.dravavel.whalelivestream.network.response.ProductDetail;
import com.dravavel.whalelivestream.network.response.ProductFile;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.ToggleClickListener;

public final class MerchantPlaceOrderDialog extends BottomSheetDialogFragment {
    /**
     * Inflated root from onCreateView; every lookup in updateViews and adjustQuantity goes through
     * it and is skipped while it is null.
     */
    public View contentView;
    /**
     * Starting quantity from INTENT_INDEX. It is copied into quantity on setup and whenever a
     * variant is chosen, and updateViews(true) overwrites it with 1, after which the original
     * value is gone.
     */
    public int index = 1; // Default
    /**
     * Upper bound used by adjustQuantity, replaced by the selected detail's available quantity in
     * updateViews; null means increments are not capped.
     */
    public Integer maxQuantity = 1; // Default
    /**
     * Mode from the arguments; its ordinal picks which setup branch runs in onCreateView.
     */
    public OpenType openType;
    /**
     * Quantity shown on screen and sent with the order; adjustQuantity stops decrements at 1 and
     * increments at maxQuantity.
     */
    public int quantity = 1;
    public ProductVariationAdapter adapter;
    /**
     * Source of title, price and variants when the ordinal is 9; updateViews also takes the
     * fallback image from it when no variant is selected.
     */
    public MerchantProduct product;
    /**
     * Source of title, price and variants when the ordinal is 12.
     */
    public MerchantEditProduct editProduct;
    /**
     * Variant chosen now; while null, updateViews keeps the order button disabled and the stock
     * line hidden.
     */
    public ProductDetail selectedDetail;
    /**
     * Receiver of the final selection; assigned from outside and read only at click time, so it
     * can be set any time before the order button is pressed.
     */
    public ItemChangeCallback<ProductDetail> orderListener;



    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // 0 is DialogFragment.STYLE_NORMAL; the theme applies to the dialog created after
        // onCreate, so it must be set here.
        this.setStyle(0, R.style.BottomSheetDialogTheme);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            Object object = bundle.getSerializable("INTENT_OBJECT");
            // Each argument is cast only after an instanceof check, so a missing key or a value of
            // another type leaves the field null instead of throwing.
            this.product = (MerchantProduct)(object instanceof MerchantProduct ? object : null); // Cast

            object = bundle.getSerializable("INTENT_TYPE");
            this.openType = (OpenType)(object instanceof OpenType ? object : null); // Cast

            object = bundle.getSerializable("INTENT_OBJECT2");
            this.editProduct = (MerchantEditProduct)(object instanceof MerchantEditProduct ? object : null); // Cast

            // A missing INTENT_INDEX falls back to 1; newInstance omits the key when given a null
            // index.
            index = bundle.getInt("INTENT_INDEX",1);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
        // The inflater and container passed in are not used; the layout is inflated without a
        // parent.
        LayoutInflater factory = LayoutInflater.from(getContext());
        contentView = factory.inflate(R.layout.dialog_merchant_place_order,null,false);

        if(openType != null){
            // Only ordinals 9 and 12 fill in the title, price and variant grid; any other mode, or
            // a null openType, leaves those views as inflated and goes straight to wiring the
            // buttons.
            switch(openType.ordinal()){
                case 9:
                    AppCompatButton orderBtn = (AppCompatButton) contentView.findViewById(R.id.orderBtn);

                    if(orderBtn != null){
                        orderBtn.setText(requireContext().getString(R.string.order));
                    }
                    TextView productTitle = (TextView) contentView.findViewById(R.id.productTitle);
                    if(productTitle != null){
                        productTitle.setText(this.product != null ? this.product.getProductName() : null);
                    }

                    TextView productPrice = (TextView) contentView.findViewById(R.id.productPrice);
                    if(productPrice != null){
                        PriceFormatter instance = PriceFormatter.instance;
                        MerchantProduct product = this.product;
                        // Price and currency are read separately from the same product; both are
                        // null when there is no product and go to PriceFormatter as they are.
                        Double d0 = product != null ? product.getPrice() : null;
                        product = this.product;
                        String s0 = product != null ? product.getCurrencyCode() : null;
                        String formattedPrice = instance.formatPriceWithDefaultCurrency(d0,s0);
                        productPrice.setText(formattedPrice);
                    }
                    // Seeds the displayed quantity from the requested starting value before
                    // updateViews runs.
                    quantity = index;

                    // Always set the variant select listener
                    ProductVariationAdapter productVariationAdapter = new ProductVariationAdapter();
                    this.adapter = productVariationAdapter;
                    // In this mode a variant click restores quantity to index instead of resetting
                    // it to 1.
                    productVariationAdapter.setOnItemClickListener(new VariantSelectWithDefaultListener(this));

                    // Populate the adapter with product details if available
                    List<ProductDetail> productDetails = this.product != null ? this.product.getProductDetails() : null;
                    if (productDetails != null && this.adapter != null) {
                        ArrayList<ProductDetail> items = this.adapter.items;
                        if (items != null) {
                            // Details are appended to the adapter's own list before the adapter is
                            // attached to the grid.
                            items.addAll(productDetails);
                        }
                    }
                    // Set up RecyclerView layout manager and adapter
                    RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
                    if (recyclerView != null) {
                        // Variant chips are laid out three per row.
                        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                    }

                    if (recyclerView != null) {
                        recyclerView.setAdapter(this.adapter);
                    }

                    // Find default selected product detail
                    ProductDetail defaultDetail = null;
                    List<ProductDetail> details = this.product != null ? this.product.getProductDetails() : null;
                    Iterator<ProductDetail> iterator = details != null ? details.iterator() : null;
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            ProductDetail next = iterator.next();
                            // Boolean.TRUE.equals treats a null flag as not selected, and the loop
                            // stops at the first match: with details A(false), B(true), C(true), B
                            // becomes the default.
                            if (Boolean.TRUE.equals(next.getSelectedVariant())) {
                                defaultDetail = next;
                                break;
                            }
                        }
                    }
                    // The dialog and the adapter get the same default. With no flagged detail both
                    // stay null, and updateViews then disables the order button.
                    selectedDetail = defaultDetail;

                    // Update the adapter with the selected detail
                    ProductVariationAdapter productVariationAdapter1 = this.adapter;
                    if (productVariationAdapter1 != null) {
                        productVariationAdapter1.selectedProduct = defaultDetail;
                    }

                    // Finalize the view configurations
                    updateViewsWithDefault(this, false, 1);
                    break;
                // Edit mode follows the same steps as ordinal 9 but reads editProduct, labels the
                // button with the confirm string and uses VariantSelectListener.
                case 12:
                    AppCompatButton orderButton = (AppCompatButton) contentView.findViewById(R.id.orderBtn);
                    if (orderButton != null) {
                        orderButton.setText(requireContext().getString(R.string.confirm));
                    }
                    TextView productTitle1 = (TextView) contentView.findViewById(R.id.productTitle);
                    if(productTitle1 != null) {
                        productTitle1.setText(this.editProduct != null ? this.editProduct.getProductName() : null);
                    }
                    TextView productPrice1 = (TextView) contentView.findViewById(R.id.productPrice);
                    if (productPrice1 != null) {
                        PriceFormatter priceFormatter = PriceFormatter.instance;
                        MerchantEditProduct editProduct = this.editProduct;
                        Double price = editProduct != null ? editProduct.getPrice() : null;
                        MerchantEditProduct editProduct2 = this.editProduct;
                        String currencyCode = editProduct2 != null ? editProduct2.getCurrencyCode() : null;
                        String formattedPrice = priceFormatter.formatPriceWithDefaultCurrency(price, currencyCode);
                        productPrice1.setText(formattedPrice);
                    }
                    quantity = index;

                    // Set listeners and adapters for the edit case
                    ProductVariationAdapter newAdapter = new ProductVariationAdapter();
                    this.adapter = newAdapter;
                    if (newAdapter != null) {
                        // Here a variant click calls updateViews(true), which resets index and
                        // quantity to 1.
                        newAdapter.setOnItemClickListener(new VariantSelectListener(this));
                    }

                    // editProduct here is the field, because the local of that name only exists
                    // inside the price block above.
                    List<ProductDetail> productDetails1 = editProduct != null ? editProduct.getProductDetails() : null;
                    if (productDetails1 != null && this.adapter != null) {
                        ArrayList<ProductDetail> items1 = this.adapter.items;
                        if (items1 != null) {
                            items1.addAll(productDetails1);
                        }
                    }

                    recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
                    if (recyclerView != null) {
                        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                    }

                    if (recyclerView != null) {
                        recyclerView.setAdapter(this.adapter);
                    }

                    ProductDetail defaultDetail1 = null;
                    List<ProductDetail> details1 = editProduct != null ? this.editProduct.getProductDetails() : null;
                    Iterator<ProductDetail> iterator1 = details1 != null ? details1.iterator() : null;
                    if (iterator1 != null) {
                        while (iterator1.hasNext()) {
                            ProductDetail next = iterator1.next();
                            if (Boolean.TRUE.equals(next.getSelectedVariant())) {
                                defaultDetail1 = next;
                                break;
                            }
                        }
                    }
                    selectedDetail = defaultDetail1;
                    ProductVariationAdapter productVariationAdapter2 = this.adapter;
                    if (productVariationAdapter2 != null) {
                        productVariationAdapter2.selectedProduct = defaultDetail1;
                    }

                     // Same effect as updateViewsWithDefault(this, false, 1) in the other branch.
                     updateViews(false);
                    break;
            }
        }

            // Handle decrease button
            SimpleDraweeView decreaseBtn = (SimpleDraweeView) contentView.findViewById(R.id.btnDecrease);
            if(decreaseBtn != null) {
                decreaseBtn.setOnClickListener(new ToggleClickListener(0,this));
            }

            // Handle increase button
            ImageView increaseBtn =(SimpleDraweeView) contentView.findViewById(R.id.btnIncrease);
            if(increaseBtn != null) {
                increaseBtn.setOnClickListener(new ToggleClickListener(1,this));
            }

        // Handle (place) order button
        AppCompatButton orderButton = (AppCompatButton) contentView.findViewById(R.id.orderBtn);
        if (orderButton != null) {
            // OrderClickHandler reads orderListener, selectedDetail and quantity when clicked, so
            // the values current at that moment are the ones sent.
            AppUtils.setOnThrottledClickListener(
                    orderButton,
                    new OrderClickHandler()
            );
        }
        // Handle Dialog Style
        Dialog mDialog = this.getDialog();
        // Sets a transparent background (ColorDrawable(0)) and requests Window.FEATURE_NO_TITLE
        // (1). This only happens when getDialog() is non-null and has a window.
        if(mDialog != null && mDialog.getWindow() != null) {
            Dialog dialog2 = this.getDialog();
            if(dialog2 != null) {
                Window window = dialog2.getWindow();
                if(window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
            Dialog  dialog1 = this.getDialog();
            if(dialog1 != null) {
                Window window = dialog1.getWindow();
                if(window != null) {
                    window.requestFeature(1);
                }
            }
        }
        View mainView = contentView;
        return mainView;
    }


    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }

    /**
     * Moves quantity by one and refreshes only the quantity text. An increment stops once quantity
     * reaches maxQuantity, and never stops when maxQuantity is null; a decrement stops only at
     * exactly 1. With maxQuantity 5, quantity 5 stays 5 on increase, and quantity 1 stays 1 on
     * decrease. The text changes only after quantity has changed, and only when contentView and
     * the quantity view exist.
     */
    public static final void adjustQuantity(MerchantPlaceOrderDialog dialog, boolean increase) {
        if (increase) {
            Integer maxQuantity = dialog.maxQuantity;
            if (maxQuantity != null && dialog.quantity >= maxQuantity.intValue()) return; // Prevent exceeding maxQuantity
            dialog.quantity++;

            View contentView = dialog.contentView;
            if (contentView == null) return;
            TextView quantityTextView = (TextView) contentView.findViewById(R.id.quantity);
            if (quantityTextView == null) return;
            quantityTextView.setText(String.valueOf(dialog.quantity));
        } else {
            if (dialog.quantity == 1) return; // Prevent going below 1
            dialog.quantity--;

            View contentView = dialog.contentView;
            if (contentView == null) return;
            TextView quantityTextView = (TextView) contentView.findViewById(R.id.quantity);
            if (quantityTextView == null) return;
            quantityTextView.setText(String.valueOf(dialog.quantity));
        }
    }



    /**
     * Stores the four inputs as fragment arguments, which onCreate reads back and which survive
     * fragment recreation. Null objects are stored as null entries, and a null index leaves the
     * key out so onCreate falls back to 1.
     */
    public static final MerchantPlaceOrderDialog newInstance(final MerchantProduct products,
        final OpenType openType1, final MerchantEditProduct editOrderProduct, final Integer index
    ) {
        MerchantPlaceOrderDialog placeOrderBottomSheetDialog = new MerchantPlaceOrderDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_OBJECT", products);
        bundle.putSerializable("INTENT_TYPE", openType1);
        bundle.putSerializable("INTENT_OBJECT2",editOrderProduct);
        if(index != null) {
            bundle.putInt("INTENT_INDEX",index);
        }
        placeOrderBottomSheetDialog.setArguments(bundle);
        return placeOrderBottomSheetDialog;
    }


    /**
     * Applies a bit mask of defaults before calling updateViews: when bit 1 is set, resetQuantity
     * is forced to false. For example, options 1 with true still calls updateViews(false), while
     * options 0 passes resetQuantity through unchanged.
     */
    public static void updateViewsWithDefault(MerchantPlaceOrderDialog dialog, boolean resetQuantity, int options) {
        if ((options & 1) != 0) {
            resetQuantity = false; // Default value when bit 1 of options is set
        }

        dialog.updateViews(resetQuantity);
    }

    /**
     * Redraws the sheet from selectedDetail. With no variant it shows the current quantity greyed
     * out, hides the stock line, disables ordering and shows the first product file image. With a
     * variant it hides the select-variation prompt, enables ordering, shows that variant's price,
     * stock and image, and sets quantity from index. selectedQuantity true first sets index to 1.
     */
    public final void updateViews(final boolean selectedQuantity){
        if(this.selectedDetail == null){
            View contentView = this.contentView;
            if(contentView != null){
                TextView quantityTextView = (TextView) contentView.findViewById(R.id.quantity);
                if(quantityTextView != null){
                    quantityTextView.setText(String.valueOf(this.quantity));
                }
            }

            // Handle quantity and stock logic
            contentView = this.contentView;
            if(contentView != null){
                TextView quantityTextView = (TextView) contentView.findViewById(R.id.quantity);
                if(quantityTextView != null){
                    quantityTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorTextGrey84));
                }
            }

            contentView = this.contentView;
            if(contentView != null){
                TextView stockTextView = (TextView) contentView.findViewById(R.id.qtyStock);
                if(stockTextView != null){
                    // 8 is View.GONE, so the stock line takes no space until a variant is picked.
                    stockTextView.setVisibility(8);
                }
            }

            // Disable the order button
            contentView = this.contentView;
            if(contentView != null){
                Button orderButton = (AppCompatButton) contentView.findViewById(R.id.orderBtn);
                if(orderButton != null){
                    // Ordering stays disabled until a variant is selected.
                    orderButton.setEnabled(false);
                }
            }
            // Update product image using default product details
            List<ProductFile> files = this.product != null ? this.product.getProductFiles() : null;
            // The fallback image comes from product's file list; a missing or empty list returns
            // early and leaves the image view as it was.
            if(files == null || files.isEmpty()){
                return;
            }

            contentView = this.contentView;
            if(contentView != null){
                SimpleDraweeView productImageView = (SimpleDraweeView) contentView.findViewById(R.id.productImage);
                if(productImageView != null){
                    List<ProductFile> productFiles = this.product != null ? this.product.getProductFiles() : null;
                    // Index 0 exists because the list was checked as non-empty above.
                    ProductFile productFile = productFiles != null ? productFiles.get(0) : null;
                    String url = productFile != null ? productFile.getFileUrl() : null;
                    if(url == null){
                        url = "";
                    }
                    productImageView.setImageURI(url);
                }
            }
        }else{
            View contentView = this.contentView;
            if(contentView != null){
                TextView variationLayout = (TextView) contentView.findViewById(R.id.selectVariationLayout);
                if(variationLayout != null){
                    variationLayout.setVisibility(8);
                }
            }
            // Enable quantity and stock display
            contentView = this.contentView;
            if(contentView != null){
                TextView quantityTextView = (TextView) contentView.findViewById(R.id.quantity);
                if(quantityTextView != null){
                    quantityTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.colorTextPrimary));
                }
            }
            contentView =this.contentView;
            if(contentView != null){
                Button orderButton = (AppCompatButton) contentView.findViewById(R.id.orderBtn);
                if(orderButton != null){
                    orderButton.setEnabled(true);
                }
            }

            contentView = this.contentView;
            if(contentView != null){
                TextView stockTextView = (TextView) contentView.findViewById(R.id.qtyStock);
                if(stockTextView != null){
                    // 0 is View.VISIBLE.
                    stockTextView.setVisibility(0);
                }
            }

            // Update price
            contentView = this.contentView;
            if(contentView != null){
                TextView productPriceTextView = (TextView) contentView.findViewById(R.id.productPrice);
                if(productPriceTextView != null){
                    PriceFormatter priceFormatter = PriceFormatter.instance;
                    ProductDetail productDetail = this.selectedDetail != null ? this.selectedDetail : null;
                    Double d0 = productDetail != null ? productDetail.getPrice() : null;
                    ProductDetail productDetail2 =this.selectedDetail != null? this.selectedDetail: null;
                    String s0 = productDetail2 != null ? productDetail2.getCurrencyCode() : null;
                    String formattedPrice = priceFormatter.formatPriceWithDefaultCurrency(d0,s0);
                    productPriceTextView.setText(formattedPrice);
                }
            }

            // Update quantity and max quantity logic
            if(selectedQuantity){
                index = 1;
            }
            this.quantity = index;
            // The cap follows the chosen variant, and a null available quantity removes the cap in
            // adjustQuantity. quantity is not compared with the cap here, so a starting index
            // above stock is shown as it is.
            this.maxQuantity = (this.selectedDetail)!= null? this.selectedDetail.getAvailableQty() :null;

            contentView = this.contentView;
            if(contentView != null){
                TextView quantityTextView = (TextView) contentView.findViewById(R.id.quantity);
                if(quantityTextView != null){
                    quantityTextView.setText(String.valueOf(this.quantity));
                }
            }

            contentView = this.contentView;
            if(contentView != null){
                TextView stockTextView = (TextView) contentView.findViewById(R.id.qtyStock);
                if(stockTextView != null){
                    String qtyStockWithParam = null;
                    Context context = this.getContext();
                    if(context != null){
                        // The stock text is built only while the fragment has a context; otherwise
                        // setText receives null and the line is shown empty.
                        qtyStockWithParam = context.getString(R.string.stock_with_param,
                            String.valueOf(this.maxQuantity));
                    }
                    stockTextView.setText(qtyStockWithParam);
                }
            }

            // Update product image using selected detail
            contentView = this.contentView;
            if(contentView != null){
                SimpleDraweeView productImageView = (SimpleDraweeView) contentView.findViewById(R.id.productImage);
                if(productImageView != null){
                    ProductDetail productDetail = this.selectedDetail != null ? this.selectedDetail: null;
                    String url = productDetail != null? productDetail.getFileUrl():null;
                    if(url == null){
                        url = "";
                    }
                    productImageView.setImageURI(url);
                }
            }
        }
    }

       /**
        * Order button handler. It reports the current selection and quantity to orderListener when
        * one is set, then calls dismiss() whether or not a listener exists.
        */
       final class OrderClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
        /**
         * 1 is the Function1 arity handed to Kotlin's Lambda base.
         */
        public OrderClickHandler() {
            super(1);
        }

        @Override
        public kotlin.Unit invoke(View view) {
            ItemChangeCallback<ProductDetail> listener = orderListener;
            if (listener != null) {
                // The order button is disabled while selectedDetail is null, so a click through
                // the button reports a chosen variant together with the current quantity.
                listener.onItemChanged(selectedDetail,quantity);
            }
            dismiss();
            return kotlin.Unit.INSTANCE;
        }
    }
}
