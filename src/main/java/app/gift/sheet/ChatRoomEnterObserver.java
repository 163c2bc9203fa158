/*
 * Reacts to the result of entering a chat room for a live player page. A null result marks the
 * player as failed. Otherwise the room info is stored on the fragment, the message panel is
 * created or rebound with it, and notification observing is switched on. Only the page the pager
 * currently shows reacts, or any page when no current page is recorded.
 */
package app.gift.sheet;

import com.dravavel.whalelivestream.enumtype.LiveStreamErrorCode;
import com.dravavel.whalelivestream.enumtype.LiveStreamPlayerStatus;
import com.dravavel.whalelivestream.livestream.audience.activity.LivePlayerViewPagerActivity;
import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.whalemediamy.whalelive.livestream.R;
import app.chat.message.MessageFragment;

import java.util.Objects;

public final  class  ChatRoomEnterObserver<T> implements androidx.lifecycle.Observer {

    public final LivePlayerFragment  fragment;

    public  ChatRoomEnterObserver( LivePlayerFragment  fragment){
        this.fragment   = fragment;
    }

  @Override
  public   void  onChanged(Object  t){
        EnterChatRoomResultData   entity =   (EnterChatRoomResultData) t;
        LivePlayerFragment   currentFragment  =  LivePlayerViewPagerActivity.currentFragment;
        // only the fragment currently shown (or none yet) handles the result
        if(currentFragment == null || kotlin.jvm.internal.Intrinsics.areEqual(this.fragment, currentFragment)){
            // A null result means entry failed, so the player goes to ERROR with the chat-room
            // entry error code and nothing else runs.
            if(entity == null){
               this.fragment.setPlayerStatus(LiveStreamPlayerStatus.ERROR, LiveStreamErrorCode.ERROR_ENTER_CHAT_ROOM.getValue());
            }else {
                // Stored before the rebind below, because that call reads fragment.chatRoomInfo
                // rather than the result itself.
                this.fragment.chatRoomInfo  =  entity.getRoomInfo();
                Objects.requireNonNull(this.fragment);
                androidx.fragment.app.Fragment   messageFragment =  ((AgoraLiveStreamViewV2) this.fragment.findCachedView(R.id.agoraView)).getMessageFragment();
                // A message fragment that is missing or has no context is not attached, so the
                // panel is built fresh through the child fragment manager instead of being
                // rebound.
                if ((messageFragment != null ? messageFragment.getContext() : null) == null) {
                    AgoraLiveStreamViewV2   agoraLiveStreamViewV2 = (AgoraLiveStreamViewV2) this.fragment.findCachedView(R.id.agoraView);

                     androidx.fragment.app.FragmentManager   fragmentManager  =  this.fragment.getChildFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                    agoraLiveStreamViewV2.showMessages(fragmentManager,  this.fragment.channel, entity.getRoomInfo(), false, null);
                } else {
                    MessageFragment   messageFragment1 =  ((AgoraLiveStreamViewV2) this.fragment.findCachedView(R.id.agoraView)).getMessageFragment();
                    if(messageFragment1 != null){
                        messageFragment1.bindRoomInfo(this.fragment.channel, this.fragment.chatRoomInfo);
                    }
                }
                // Runs on both paths, after the message panel has its room info.
                this.fragment.observeNotifications(true);
            }
        }

   }

}
