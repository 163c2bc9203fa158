/*
 * Shows a one-screen summary of a live session taken from a VJLiveInfoModel passed in the
 * arguments: duration so far, new fans, new followers, audience count and the value of received
 * gifts. onViewCreated fills in the plain numbers at once and starts a background thread that sums
 * the gift value and posts the result through WhalePointUpdater. It also makes a tap on the root
 * view remove the fragment. Views are found through an id cache that is cleared when the view is
 * destroyed.
 */
package app.livestream.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravavel.whalelivestream.model.livestream.VJLiveInfoModel;
import com.dravavel.whalelivestream.network.response.Gift;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.whalemediamy.whalelive.livestream.R;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.live.ui.LiveListFragment;
import app.media.PriceFormatter;
import app.ui.callback.AppUtils;
import kotlin.jvm.internal.Ref;

public final class VjInfoFragment extends LiveListFragment {

    @Override
    public View findCachedView(int i) {

        HashMap hashMap = this.viewCache24;

        if (hashMap == null) {
            hashMap = new HashMap();

            this.viewCache24 = hashMap;
        }

        View view = (View) hashMap.get(i);

        if (view == null) {

            View view2 = this.getView();

            if (view2 == null) {

                return null;
            }

            view = view2.findViewById(i);


            this.viewCache24.put(i, view);
        }

        return view;
    }

    /**
     * Null when the arguments lack an INTENT_OBJECT of this type; the counts below then fall back
     * to 0.
     */
    public VJLiveInfoModel liveInfo;

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);

        Bundle bundle2 = this.getArguments();

        if (bundle2 != null) {

            Serializable serializable = bundle2.getSerializable("INTENT_OBJECT");

            if (!(serializable instanceof VJLiveInfoModel)) {

                serializable = null;
            }

            this.liveInfo = (VJLiveInfoModel) serializable;
        }
    }

    /**
     * Maps view id to view for findCachedView; created on the first lookup.
     */
    public HashMap viewCache24;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache24;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        int follower;
        int fans;
        ChatRoomInfo roomInfo;

        super.onViewCreated(view, bundle);

        long now = System.currentTimeMillis();

        long startTimeStamp;

        VJLiveInfoModel liveInfo = this.liveInfo;

        if (liveInfo != null) {

            startTimeStamp = liveInfo.getStartTimeStamp();

        } else {

            startTimeStamp = 0L;
        }

        // A start time of 0 or less is replaced by now, so the duration below comes out as 0
        // instead of the time since the epoch.
        if (startTimeStamp <= 0L) {

            liveInfo = this.liveInfo;

            if (liveInfo != null) {

                liveInfo.setStartTimeStamp(now);
            }
        }

        TextView textView = (TextView) this.findCachedView(R.id.liveDuration);

        liveInfo = this.liveInfo;

        if (liveInfo != null) {

            startTimeStamp = liveInfo.getStartTimeStamp();

        } else {

            startTimeStamp = 0L;
        }

        // The argument is the milliseconds between the start and now; a start 90,000 ms ago passes
        // 90000 to formatTime.
        textView.setText(AppUtils.formatTime(now - startTimeStamp));

        textView = (TextView) this.findCachedView(R.id.totalWhalePoint);

        // Shows a zero amount until the background sum replaces it.
        textView.setText(PriceFormatter.instance.formatPriceSuffix(0.0D, "", false));

        textView = (TextView) this.findCachedView(R.id.newFan);

        liveInfo = this.liveInfo;
        if (liveInfo != null) {

            Integer n = liveInfo.getFans();
            // A null count is shown as 0.
            fans = n == null ? 0 : n;

        } else {

            fans = 0;
        }

        textView.setText(String.valueOf(fans));

        textView = (TextView) this.findCachedView(R.id.newFollower);

        liveInfo = this.liveInfo;

        if (liveInfo != null) {

            Integer n = liveInfo.getFollower();
            follower = n == null ? 0 : n;

        } else {

            follower = 0;
        }

        textView.setText(String.valueOf(follower));

        textView = (TextView) this.findCachedView(R.id.totalAudience);

        liveInfo = this.liveInfo;

        if (liveInfo != null) {

            roomInfo = liveInfo.getRoomInfo();

        } else {

            roomInfo = null;
        }

        // The audience view reuses the follower variable to hold the online count.
        if (roomInfo != null) {

            follower = roomInfo.getOnlineUserCount();
        } else {

            follower = 1;
        }

        // Shows one less than the online user count: 12 online shows 11, and with no room info 1 -
        // 1 shows 0.
        textView.setText(String.valueOf(follower - 1));

        // Sums price * quantity of the received gifts off the main thread
        new Thread(new Runnable() {
            @Override
            public final void run() {

                VJLiveInfoModel liveInfo = VjInfoFragment.this.liveInfo;

                if (liveInfo != null) {

                    ArrayList<Gift> gifts = liveInfo.getReceivedGift();

                    if (gifts != null) {

                        // Held in a DoubleRef that WhalePointUpdater reads once the loop has
                        // finished.
                        Ref.DoubleRef total = new Ref.DoubleRef();

                        total.element = 0.0D;

                        Iterator<Gift> iterator = gifts.iterator();

                        while (iterator.hasNext()) {

                            Gift gift = iterator.next();

                            Double price = gift.getPrice();

                            double priceRate = price != null ? price.doubleValue() : 0.0D;

                            Integer quantity = gift.getQuantity();

                            // A null price or quantity counts as 0, so gifts priced 2.5 x 4 and 10
                            // x null add up to 10.0.
                            total.element += priceRate * (quantity != null ? quantity.intValue() : 0);
                        }

                        // When getActivity() returns null the sum is dropped and the points stay at 0.
                        Activity activity = VjInfoFragment.this.getActivity();

                        if (activity != null) {

                            // The total goes back to the main thread because views may only be
                            // changed there.
                            activity.runOnUiThread(new WhalePointUpdater(total, VjInfoFragment.this));
                        }
                    }
                }
            }
        }).start();

        // Tapping anywhere on the root view removes this fragment; commit schedules the removal
        // rather than doing it at once.
        view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity activity = VjInfoFragment.this.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        androidx.fragment.app.FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                        beginTransaction.remove(VjInfoFragment.this);
                        beginTransaction.commit();
                    }
                }
            }
        });
    }

    /**
     * Drops every cached view so later lookups search getView() again.
     */
    @Override
    public void clearViewCache() {

        HashMap hashMap = this.viewCache24;

        if (hashMap != null) {

            hashMap.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_vj_info, container, false);
    }

}
