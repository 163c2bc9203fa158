/*
 * Observer for the live stream's init-cover result, owned by a LivePlayerLoader whose this$0 is
 * the player fragment. It acts only for the fragment currently shown. A null cover sets ERROR with
 * the init-API code, and a cover without a channel sets LIVE_END. Otherwise it stores the channel,
 * copies cover fields onto it, joins the Agora channel through the shared
 * LocalVideoHelper.rtcEngine, then joins the chat room through the player's view model.
 */
package app.gift.sheet;

import com.dravavel.whalelivestream.enumtype.LiveStreamErrorCode;
import com.dravavel.whalelivestream.enumtype.LiveStreamPlayerStatus;
import com.dravavel.whalelivestream.livestream.audience.activity.LivePlayerViewPagerActivity;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.LiveStreamInitCover;

import app.beauty.agora.LocalVideoHelper;
import livestream.chatroom.LiveRoomViewModel;

import io.agora.rtc.RtcEngine;

import java.util.Objects;

public final class InitCoverObserver<T> implements androidx.lifecycle.Observer {
    public final LivePlayerLoader owner;
    public InitCoverObserver(LivePlayerLoader owner) {
        this.owner = owner;
    }
    @Override
    public void onChanged(Object param) {
        LiveStreamInitCover cover = (LiveStreamInitCover) param;
            LivePlayerFragment current = LivePlayerViewPagerActivity.currentFragment;
            // Results for a fragment other than the current pager fragment are dropped; with no
            // current fragment recorded, the result is always applied.
            if (current == null || kotlin.jvm.internal.Intrinsics.areEqual(owner.this$0, current)) {
                if (cover == null) {
                    LivePlayerFragment player = owner.this$0;
                    LiveStreamPlayerStatus status = LiveStreamPlayerStatus.ERROR;
                    String errorCode = LiveStreamErrorCode.ERROR_INIT_API.getValue();
                    int flag = LivePlayerFragment.DEFAULT_FLAG;
                    player.setPlayerStatus(status, errorCode);
                } else {
                    Channel data = cover.getChannel();
                    if (data == null) {
                        // A cover that exists but carries no channel is treated as a finished
                        // stream.
                        LivePlayerFragment.setPlayerStatusDefault(owner.this$0, LiveStreamPlayerStatus.LIVE_END, null, 2);
                    } else {
                        LivePlayerFragment player = owner.this$0;
                        int flag = LivePlayerFragment.DEFAULT_FLAG;
                        Objects.requireNonNull(player);
                        // The channel object from the cover is stored first, then extended with
                        // the cover's level URL, entry message and code, fan badge fields, mute
                        // state, fan role URL, garne flag and leaderboard flag.
                        player.channel = cover.getChannel();
                        Channel channel = player.channel;
                        if (channel != null) {
                            channel.setLevelUrl(cover.getLevelUrl());
                        }
                        if (channel != null) {
                            channel.setDefaultEntryMessage(cover.getDefaultEntryMessage());
                        }
                        if (channel != null) {
                            channel.setDefaultEntryMsgCode(cover.getDefaultEntryMessageCode());
                        }
                        if (channel != null) {
                            channel.setAudienceFansBadgeUrl(cover.getFansBadgeUrl());
                        }
                        if (channel != null) {
                            channel.setAudienceFansBadgeName(cover.getFansBadgeName());
                        }
                        if (channel != null) {
                            channel.setAudienceFansBadgeTextColor(cover.getFansBadgeTextColor());
                        }
                        if (channel != null) {
                            channel.setMemberIsMuted(cover.getMemberIsMuted());
                        }
                        if (channel != null) {
                            channel.setFanRoleUrl(cover.getFanRoleUrl());
                        }
                        if (channel != null) {
                            channel.setHasGarneRo(cover.getHasGarneRo());
                        }
                        if (channel != null) {
                            channel.setShowLeaderboard(cover.getShowLeaderboard());
                        }
                        String token = channel != null ? channel.getAgoraToken() : null;
                        // A missing user uid falls back to 0 before joining.
                        int agoraUid = 0;
                        if (channel != null) {
                            Integer integer = channel.getUserAgoraUid();
                            if (integer != null) {
                                agoraUid = integer;
                            }
                        }
                        String channelName = channel != null ? channel.getChannelName() : null;
                        RtcEngine engine = LocalVideoHelper.rtcEngine;
                        // The join result is null when no engine exists, otherwise the joinChannel
                        // return value; only 0 counts as success.
                        Integer result = engine != null ? engine.joinChannel(token, channelName, "", agoraUid) : null;
                        if (result == null || result != 0) {
                            // The error code is the join-channel code followed by the result, so a
                            // result of -17 appends "-17" and a missing engine appends "0".
                            player.setPlayerStatus(LiveStreamPlayerStatus.ERROR,
                                    new StringBuilder().append(LiveStreamErrorCode.ERROR_JOIN_CHANNEL.getValue())
                                    .append(String.valueOf(result != null ? result : 0)).toString());
                        }

                        Objects.requireNonNull(player);
                        LivePlayerFragment current1 = LivePlayerViewPagerActivity.currentFragment;
                        // The chat room join runs when no current fragment is recorded, when this
                        // player is current, or when the player has no chatRoomInfo yet; it also
                        // runs after a failed channel join.
                        if (current1 == null || kotlin.jvm.internal.Intrinsics.areEqual(player, current1) || player.chatRoomInfo == null) {
                            LiveRoomViewModel roomViewModel = player.getViewModel();
                            // The room id defaults to an empty string when the channel has none.
                            String roomId = "";
                            Channel channel1 = player.channel;
                            if (channel1 != null) {
                                String id = channel1.getRoomId();
                                if (id != null) {
                                    roomId = id;
                                }
                            }

                            // The join is observed with the player's view lifecycle, so
                            // ChatRoomEnterObserver stops receiving once that view is destroyed.
                            roomViewModel.joinChatRoom(roomId).observe(player.getViewLifecycleOwner(), new ChatRoomEnterObserver<>(player));
                        }
                    }
                }
            }
    }
}
