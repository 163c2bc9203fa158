/*
 * Dialog-style fragment for sending a fan badge gift. Its arguments supply a target id and a
 * FansGiftBO, and onCreateView fills the name, price, description and icon from that object and
 * wires the send and close buttons. Sending goes through a fragment-scoped GiftViewModel: sendGift
 * is called with quantity 1 and its LiveData is observed by SendGiftObserver. An id-to-view cache
 * serves findCachedView and is emptied when the view is destroyed.
 */
package app.gift.sheet;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.live.ui.LiveStreamFragment;
import app.gift.viewmodel.GiftViewModel;
import app.ui.callback.AppUtils;

import com.dravavel.whalelivestream.network.response.FansGiftBO;
import com.dravavel.whalelivestream.network.response.Gift;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.livestream.R;

import java.io.Serializable;
import java.util.HashMap;

public final class FansBadgeDialog extends LiveStreamFragment {

    /**
     * Root view inflated in onCreateView; each lookup below checks it for null before use.
     */
    public View dialogView;
    /**
     * Badge gift read from the arguments in onCreate. It is null when missing or not a FansGiftBO;
     * then the labels get null and the icon an empty URI.
     */
    public FansGiftBO gift;
    /**
     * Target id, passed unchanged as the first argument of sendGift.
     */
    public String intentId;

    /**
     * The view model is created on the first getValue and scoped to this fragment, so repeated
     * sends reuse one instance.
     */
    public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(() -> (GiftViewModel) new androidx.lifecycle.ViewModelProvider(this).get(GiftViewModel.class));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Arguments are read in onCreate so both fields are set before onCreateView uses them.
            intentId = arguments != null ? arguments.getString("INTENT_ID") : null;
            Bundle arguments1 = getArguments();
            Serializable serializable;
            if (arguments1 != null) {
                serializable = arguments1.getSerializable("INTENT_OBJECT");
            } else {
                serializable = null;
            }
            gift = serializable instanceof FansGiftBO ? (FansGiftBO) serializable : null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_send_legion_fan_badge, null, false);
        observeConnectionStatus((GiftViewModel) viewModel.getValue(), null);
        View view = dialogView;

        if (view != null) {
            // Label mapping as coded: giftName shows getDesc, giftCoin shows getPrice and giftDesc
            // shows getTitle.
            TextView textView = (TextView) view.findViewById(R.id.giftName);
            if (textView != null) {
                textView.setText(gift != null ? gift.getDesc() : null);
            }
        }
        View view1 = dialogView;

        if (view1 != null) {
            TextView textView1 = (TextView) view1.findViewById(R.id.giftCoin);
            if (textView1 != null) {
                textView1.setText(gift != null ? gift.getPrice() : null);
            }
        }
        View view2 = dialogView;

        if (view2 != null) {
            TextView textView2 = (TextView) view2.findViewById(R.id.giftDesc);
            if (textView2 != null) {
                textView2.setText(gift != null ? gift.getTitle() : null);
            }
        }
        View view3 = dialogView;

        if (view3 != null) {
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view3.findViewById(R.id.giftIcon);
            if (simpleDraweeView != null) {
                String icon;
                // A missing gift or icon falls back to an empty string, so setImageURI always gets
                // a non-null value.
                if (gift == null || (icon = gift.getIcon()) == null) {
                    icon = "";
                }
                simpleDraweeView.setImageURI(icon);
            }
        }
        if (gift != null) {
            Gift gift = this.gift.getItem();
            if (gift != null) {
                // The item's quantity is set to 1 to match the quantity 1 passed to sendGift
                // below.
                gift.setQuantity(1);
            }
        }
        View view4 = dialogView;

        if (view4 != null) {
            AppCompatButton appCompatButton = (AppCompatButton) view4.findViewById(R.id.sendBtn);
            if (appCompatButton != null) {
                // OwnerRef wraps this fragment; inside invoke, this refers to the OwnerRef
                // instance, which is what SendGiftObserver receives.
                AppUtils.setOnThrottledClickListener(appCompatButton, new OwnerRef(FansBadgeDialog.this) {
                    @Override
                    public kotlin.Unit invoke(View it) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        GiftViewModel value = (GiftViewModel) viewModel.getValue();
                        // Each throttled click issues a new sendGift call and adds a new observer
                        // tied to this fragment's lifecycle; a null gift sends a null item.
                        value.sendGift(intentId, 1, gift != null ? gift.getItem() : null).observe(FansBadgeDialog.this, new SendGiftObserver<>(this));
                        return kotlin.Unit.INSTANCE;
                    }
                });
            }
        }
        View view5 = dialogView;

        if (view5 != null) {
            ImageView imageView = (ImageView) view5.findViewById(R.id.closeBtn);
            if (imageView != null) {
                AppUtils.setOnThrottledClickListener(imageView, new kotlin.jvm.functions.Function1<View, kotlin.Unit>() {
                    @Override
                    public kotlin.Unit invoke(View it) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        FansBadgeDialog.this.dismiss();
                        return kotlin.Unit.INSTANCE;
                    }
                });
            }
        }
        Dialog dialog = getDialog();

        // Window styling runs only when a dialog with a window exists: a transparent background
        // from ColorDrawable(0) and a 0.6 dim behind the dialog.
        if (dialog != null && dialog.getWindow() != null) {
            Dialog dialog1 = getDialog();
            if (dialog1 != null) {
                Window window1 = dialog1.getWindow();
                if (window1 != null) {
                    window1.setBackgroundDrawable(new ColorDrawable(0));
                }
            }

            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                Window window2 = dialog2.getWindow();
                if (window2 != null) {
                    window2.setDimAmount(0.6F);
                }
            }

            Dialog dialog3 = getDialog();
            if (dialog3 != null) {
                Window window3 = dialog3.getWindow();
                if (window3 != null) {
                    window3.requestFeature(1);
                }
            }
        }

        return dialogView;
    }

    /**
     * Lazily created cache from view id to the view found under getView().
     */
    public HashMap viewCache8;

    @Override
    public View findCachedView(int viewId) {
        if (viewCache8 == null) {
            viewCache8 = new HashMap();
        }
        View view = (View) viewCache8.get(viewId);
        if (view == null) {
            View view1 = getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(viewId);
            viewCache8.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing on destroy stops views from the old hierarchy being returned after the view is
        // recreated.
        super.onDestroyView();
        if (viewCache8 != null) {
            viewCache8.clear();
        }
    }

    @Override
    public void clearViewCache() {
        if (viewCache8 != null) {
            viewCache8.clear();
        }
    }
}
