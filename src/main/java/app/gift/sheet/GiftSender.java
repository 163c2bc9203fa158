/*
 * Sends a gift chosen in the live player's gift panel. Combo gifts start the combo UI in the Agora
 * view's message fragment: combo state is reset, the combo button gets English or Chinese artwork,
 * the first combo gift is sent, and a 10-second countdown restarts with long-press, touch and
 * click handlers attached. Other gifts are serialized to JSON and posted on the event bus as a
 * SEND_MESSAGE of type GIFT addressed to the chat room.
 */
package app.gift.sheet;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.chat.message.ActionClickListener;
import app.chat.message.AnimationListenerAdapter;
import app.chat.message.LongClickAnimListener;
import app.chat.message.MessageFragment;
import app.chat.message.TouchAnimListener;
import app.event.EventMessage;
import app.ui.callback.AppUtils;
import app.ui.callback.StateMarker;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.MessageType;
import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2;
import com.dravavel.whalelivestream.livestream.widget.TimerView;
import com.dravavel.whalelivestream.network.response.Gift;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.whalemediamy.whalelive.livestream.R;
import livestream.overlay.TimerAngleUpdateListener;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

/**
 * 发送礼物面板和动画监听器
 *
 * @property fragment live直播对象
 */
public final class GiftSender implements StateMarker {

    public final LivePlayerFragment fragment;

    public void sendGift(Gift gift) {
        String roomId = null;

        if (Intrinsics.areEqual(gift != null ? gift.getCombo() : null, true)) {
            // The agora view is cast and dereferenced without a check, so it must be among the
            // fragment's cached views when a combo gift is sent. A missing message fragment
            // instead makes the combo path a no-op.
            AgoraLiveStreamViewV2 agoraView = (AgoraLiveStreamViewV2) fragment.findCachedView(R.id.agoraView);
            MessageFragment messageFragment = agoraView.getMessageFragment();
            if (messageFragment != null) {
                // The running combo is stopped before comboGift and the counters are replaced.
                messageFragment.stopCombo();
                messageFragment.comboGift = gift;
                if (gift != null) {
                    Integer quantity = gift.getQuantity();
                    // A missing quantity defaults to 1, e.g. null becomes 1 while 5 stays 5.
                    gift.setQuantity(quantity != null ? quantity.intValue() : 1);
                }
                messageFragment.comboAnimating = false;
                messageFragment.comboCount = 0;
                RelativeLayout relativeLayout = (RelativeLayout) messageFragment.findCachedView(R.id.comboViewLayout);
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "comboViewLayout");
                // Visibility 0 is View.VISIBLE.
                relativeLayout.setVisibility(0);
                // Only the exact language code "en" gets the English long-press image. Every other
                // value, including null, gets the Chinese one.
                if (Intrinsics.areEqual(AppUtils.getLanguage2(messageFragment.getContext()), "en")) {
                    ImageView imageView = (ImageView) messageFragment.findCachedView(R.id.comboBtn);
                    imageView.setImageResource(R.drawable.ic_combo_long_press_en);
                } else {
                    ImageView imageView2 = (ImageView) messageFragment.findCachedView(R.id.comboBtn);
                    imageView2.setImageResource(R.drawable.ic_combo_long_press_zh);
                }
                messageFragment.sendComboGift();
                ((TimerView) messageFragment.findCachedView(R.id.comboTimerView)).stopAnimation();
                TimerView comboTimerView = (TimerView) messageFragment.findCachedView(R.id.comboTimerView);
                AnimationListenerAdapter animationListenerAdapter = new AnimationListenerAdapter(messageFragment);
                // The old animator is stopped before a new one replaces it, so a leftover run
                // can't keep updating the timer or reach its end listener.
                comboTimerView.stopAnimation();
                comboTimerView.animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                // The run is linear from 0 to 1 over 10,000 ms. Each value goes to
                // TimerAngleUpdateListener, and lifecycle events go to AnimationListenerAdapter.
                comboTimerView.animator.setDuration(TimeUnit.SECONDS.toMillis(10L));
                comboTimerView.animator.setInterpolator(new LinearInterpolator());
                ValueAnimator animator = comboTimerView.animator;
                TimerAngleUpdateListener updateListener = new TimerAngleUpdateListener(comboTimerView);
                animator.addUpdateListener(updateListener);
                comboTimerView.animator.addListener(animationListenerAdapter);
                comboTimerView.animator.start();

                RelativeLayout disableLayout = (RelativeLayout) messageFragment.findCachedView(R.id.comboViewLayout);
                disableLayout.setOnLongClickListener(new LongClickAnimListener(messageFragment));

                disableLayout = (RelativeLayout) messageFragment.findCachedView(R.id.comboViewLayout);
                disableLayout.setOnTouchListener(new TouchAnimListener(messageFragment));

                disableLayout = (RelativeLayout) messageFragment.findCachedView(R.id.comboViewLayout);
                disableLayout.setOnClickListener(new ActionClickListener(messageFragment));
            }
            return;
        }
        // With no chat room info, the room id stays null and is still put into the intent.
        ChatRoomInfo chatRoomInfo = fragment.chatRoomInfo;
        if (chatRoomInfo != null) {
            roomId = chatRoomInfo.getRoomId();
        }
        MessageType messageType = MessageType.GIFT;
        // Gson writes a null gift as the text "null", which isn't blank, so a null gift still gets
        // a content extra.
        String content = new com.google.gson.Gson().toJson(gift);
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        Intent intent = new Intent();
        intent.putExtra("INTENT_ID", roomId);
        intent.putExtra("INTENT_TYPE", messageType);
        // INTENT_CONTENT is added only when content is non-null and StringsKt.isBlank(content) is false.
        // Otherwise the event carries no content extra.
        boolean isNotEmpty = true ^ (content == null || kotlin.text.StringsKt.isBlank(content));
        if (isNotEmpty) {
            intent.putExtra("INTENT_CONTENT", content);
        }
        EventMessage event = new EventMessage(EventBusAction.SEND_MESSAGE, intent);
        AppUtils.postEvent(event);
    }

    public GiftSender(LivePlayerFragment livePlayerFragment) {
        this.fragment = livePlayerFragment;
    }
}
