/*
 * Bottom dialog for connecting to a live channel by voice or video link, which also shows the
 * state of a pending request. Arguments read in onCreate seed the channel, a requesting flag and
 * the latest notification. onViewCreated wires the voice, video and cancel controls and draws the
 * first state through updateRequestState. Later, bus events either close the dialog or redraw the
 * state from an intent, and updateRequestState decides which layout shows. Views are looked up
 * through a per-fragment cache that is emptied when the view is destroyed.
 */
package app.gift.sheet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.live.ui.LoadingFragment;
import app.ui.callback.AppUtils;
import app.ui.callback.MarkerCallbackTertiary;
import app.event.EventMessage;
import com.dravavel.whalelivestream.enumtype.LiveConnectMode;
import com.dravavel.whalelivestream.enumtype.NotificationType;
import com.dravavel.whalelivestream.model.message.CustomNotificationModel;
import com.dravavel.whalelivestream.network.response.Channel;
import com.whalemediamy.whalelive.livestream.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ConnectLinkFragment extends LoadingFragment {
    // 是否请求中
    public  boolean isRequesting;

    // 通知消息
    public CustomNotificationModel notification;

    // 房间信息
    public  Channel  channel;

    public  final MarkerCallbackTertiary  listener;

    /**
     * Maps view ids to views. findCachedView creates it lazily, and onDestroyView clears it so
     * views from a destroyed layout are not returned.
     */
    public HashMap   viewCache4;

    public ConnectLinkFragment(MarkerCallbackTertiary listener) {
        this.listener  =  listener;
    }

    @Override
    public  void onCreate(Bundle  savedInstanceState){
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: no channel, not requesting and no
        // notification.
        Bundle bundle  = this.getArguments();
        if (bundle != null) {
            Serializable objectChannel = bundle.getSerializable("INTENT_OBJECT");
            // The instanceof test turns a missing or differently typed extra into null instead of
            // throwing.
            this.channel =( objectChannel instanceof Channel ? (Channel) objectChannel : null);
            this.isRequesting  =  bundle.getBoolean("INTENT_IS_REQUESTING",false);
            Serializable object  =  bundle.getSerializable("INTENT_OBJECT2");
            this.notification  = (object instanceof  CustomNotificationModel ? (CustomNotificationModel) object : null);
        }
    }

    @Override
    public  void  onDestroyView(){
        super.onDestroyView();
        HashMap  cache  =  this.viewCache4;
        if(cache != null){
            cache.clear();
        }
    }

    /**
     * Returns the cached view for an id; otherwise it finds the view under the current root and
     * caches it. Returns null while the fragment has no view. An id that is not found is stored as
     * null, and that null reads as a miss, so the id is searched again on the next call.
     */
    public  View    findCachedView(int viewId){
        if(this.viewCache4  == null){
            this.viewCache4 = new HashMap();
        }
        View view  =  (View)this.viewCache4.get(viewId);
        if(view == null){
            View rootView  = this.getView();
            if(rootView == null){
                return  null;
            }
            view  = rootView.findViewById(viewId);
            this.viewCache4.put(viewId,view);
        }
        return view;
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(EventMessage event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        // Dispatches on the event type's ordinal: 27 and 33 close the dialog, 26 redraws the
        // request state, and any other value is ignored.
        int i = event.type.ordinal();
        if (i == 27) {
            this.dismiss();
            return;
        }
        if (i == 33) {
            this.dismiss();
        } else if (i == 26) {
            // A missing intent or extra means not requesting and no notification, which shows the
            // send layout again.
            boolean isRequesting  =  false;
            Intent intentRequest  = event.intent;
            if(intentRequest != null){
                isRequesting  = intentRequest.getBooleanExtra("INTENT_IS_REQUESTING",false);
            }
            Intent objectIntent3 = event.intent;
            Object  object  = null;
            if(objectIntent3 != null){
                 object  = objectIntent3.getSerializableExtra("INTENT_OBJECT");
            }
            this.updateRequestState(isRequesting,  (object instanceof CustomNotificationModel ? (CustomNotificationModel) object: null));
        }

    }

    @Override
    public  void  setupDialog(Dialog dialog,  int style){
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
        Window dialogWindow =  dialog.getWindow();
        if(dialogWindow != null){
            // A dim amount of zero leaves the screen behind the dialog undimmed.
            dialogWindow.setDimAmount(0.0F);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching, because the fragment machinery adds the returned view to its
        // container.
        final View rootView = inflater.inflate(R.layout.fragment_connect_bottom, container, false);
        return rootView;
    }

    @Override
    public void clearViewCache(){
        if(this.viewCache4 != null){
            this.viewCache4.clear();
        }
    }

    /**
     * Stores the state, then shows either the requesting layout, hiding the send layout, or the
     * send layout, hiding the requesting one. When requesting, the media type picks the voice or
     * video label and icon. The notification type then picks the status line: the rejected or
     * agreed text with the sender's name and an OK button, or otherwise a waiting message with a
     * Cancel button. For example, a notification with the audio media type and the agree type
     * shows the voice label plus the agreed text.
     */
    public final void updateRequestState(boolean isRequesting, CustomNotificationModel notificationModel) {
        this.isRequesting = isRequesting;
        this.notification =  notificationModel;
        LinearLayout requestingLayout  =  (LinearLayout)this.findCachedView( R.id.requestingLayout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestingLayout , "requestingLayout");
        int visibility;
        // Stays null when there is no notification, which falls through to the waiting text.
        String  liveConnectType= null;
        if(isRequesting){
            LinearLayout sendLayout  = (LinearLayout)findCachedView(R.id.sendLiveLinkLayout);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sendLayout, "sendLiveLinkLayout");
            sendLayout.setVisibility(View.GONE);
            // Any media type other than the audio mode, including a null notification, is treated
            // as video.
            if(kotlin.jvm.internal.Intrinsics.areEqual(notificationModel != null ?   notificationModel
                    .getMediaType() : null, LiveConnectMode.MODE_AUDIO.getValue())){
                ((TextView)findCachedView(R.id.linkText)).setText(com.whalemediamy.whalelive.R.string.voice_link);
                ((ImageView)findCachedView(R.id.linkIcon)).setImageResource(com.whalemediamy.whalelive.R.drawable.ic_voice_link);
            }else{
                ((TextView)findCachedView(R.id.linkText)).setText(com.whalemediamy.whalelive.R.string.video_link);
                ((ImageView)findCachedView(R.id.linkIcon)).setImageResource(com.whalemediamy.whalelive.R.drawable.ic_video_link);
            }

            TextView statusView;
            String  statusText;
            if(notificationModel != null){
                liveConnectType = notificationModel.getType();
            }
            if(kotlin.jvm.internal.Intrinsics.areEqual(liveConnectType,NotificationType.CONNECT_REJECT.getValue())){
                statusView = (TextView)findCachedView(R.id.notificationStatus);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusView, "notificationStatus");
                statusView.setText(this.getString(com.whalemediamy.whalelive.R.string.live_link_rejected,  notificationModel.getSenderName()));
                ((AppCompatButton)findCachedView(R.id.cancelBtn)).setText(com.whalemediamy.whalelive.R.string.ok);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(liveConnectType, NotificationType.CONNECT_AGREE.getValue())) {
                statusView = (TextView)findCachedView(R.id.notificationStatus);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusView,  "notificationStatus");
                statusText  = this.getString(com.whalemediamy.whalelive.R.string.live_link_agreed,  notificationModel.getSenderName());
                statusView.setText(statusText);
                ((AppCompatButton)findCachedView(R.id.cancelBtn)).setText(com.whalemediamy.whalelive.R.string.ok);
            }else{
                ((TextView)findCachedView(R.id.notificationStatus)).setText(com.whalemediamy.whalelive.R.string.waiting_to_connect);
                ((AppCompatButton)findCachedView(R.id.cancelBtn)).setText(com.whalemediamy.whalelive.R.string.cancel);
            }
            // 0 is View.VISIBLE and the 8 below is View.GONE; the chosen value is applied to the
            // requesting layout after the branch.
            visibility = 0;
        }else{
            LinearLayout   sendLayout  = (LinearLayout)findCachedView(R.id.sendLiveLinkLayout);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sendLayout, "sendLiveLinkLayout");
            sendLayout.setVisibility(View.VISIBLE);
            visibility = 8;
        }

        requestingLayout.setVisibility(visibility);
    }

    @Override
    public  void  onViewCreated(View  view, Bundle  savedInstanceState){
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view,"v");
        Object[] profileName  = new Object[1];
        Channel  channel  =  this.channel;
        // A null channel formats the title with a null argument rather than failing.
        profileName[0] = channel != null ? channel.getProfileName() : null;
        ((TextView)findCachedView(R.id.connectWith))
                .setText(this.getString(com.whalemediamy.whalelive.R.string.connect_with, profileName));
        LinearLayout voiceLinkLayout  = (LinearLayout)findCachedView(R.id.voiceLink);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(voiceLinkLayout, "voiceLink");
        AppUtils.setOnThrottledClickListener(voiceLinkLayout, new VideoLinkToggleAction(this));
        LinearLayout videoLinkLayout  =  (LinearLayout)findCachedView(R.id.videoLink);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(videoLinkLayout, "videoLink");
        AppUtils.setOnThrottledClickListener(videoLinkLayout, new VideoLinkEnableAction(this));
         AppCompatButton cancelBtnView  =   (AppCompatButton)findCachedView(R.id.cancelBtn);
         kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cancelBtnView  ,"cancelBtn");
        AppUtils.setOnThrottledClickListener(cancelBtnView, new SendPopMicAction(this));
        // Runs once the view exists, because findCachedView returns null before then.
        this.updateRequestState(this.isRequesting, this.notification);
    }
}
