/*
 * Chooses how the player's stream view is laid out for a given uid. A channel with connect info
 * gets the PK layout. Otherwise the uid is compared with the channel's getVjAgoraUid value, which
 * picks either the single layout or an update of the video-link layout for that uid. Both layout
 * switches move the player to START.
 */
package app.gift.sheet;

import com.dravavel.whalelivestream.enumtype.AgoraViewType;
import com.dravavel.whalelivestream.enumtype.LiveStreamPlayerStatus;
import com.dravavel.whalelivestream.livestream.widget.AgoraLiveStreamViewV2;
import com.dravavel.whalelivestream.network.response.Channel;
import com.whalemediamy.whalelive.livestream.R;

import java.util.Collection;
import java.util.Objects;

public final  class  VjConnectRunnable  implements  Runnable{

   public  final AgoraEventHandler owner;

   public  final int uid;


    public VjConnectRunnable(AgoraEventHandler owner, int uid) {
        this.owner  = owner;
        this.uid    =  uid;
    }

  public  void   run(){
        try {
            Channel   channel  = this.owner.player.channel;
            Collection collection =   channel != null   ? channel.getVjConnectInfo() : null;
            // Null or empty connect info falls through to the uid comparison.
            boolean  hasVjConnectInfo  =  collection != null && !collection.isEmpty();
            if (hasVjConnectInfo) {
                ((AgoraLiveStreamViewV2)this.owner.player.findCachedView(R.id.agoraView)).updateViewType(AgoraViewType.PK, this.owner.player.channel, this.owner.player.channel != null  ? this.owner.player.channel.getVjConnectInfo() : null, true,  this.owner.player.channel != null  ? this.owner.player.channel.getVjPkInfo() : null);
                LivePlayerFragment.setPlayerStatusDefault(this.owner.player, LiveStreamPlayerStatus.START, null,    2);
                return;
            }

            Integer  vjAgoraUid  =  this.owner.player.channel != null ?  this.owner.player.channel.getVjAgoraUid() : null;
            // A null stored uid counts as 0. For example, uid 0 with no stored uid matches and
            // takes the single layout.
            if(this.uid  == (vjAgoraUid != null ? vjAgoraUid : 0)){
                Objects.requireNonNull(this.owner.player);
                ((AgoraLiveStreamViewV2)this.owner.player.findCachedView(R.id.agoraView)).updateViewType(AgoraViewType.Single, this.owner.player.channel,  this.owner.player.channel != null ? this.owner.player.channel.getVjConnectInfo() : null, true, null);
                LivePlayerFragment.setPlayerStatusDefault(this.owner.player, LiveStreamPlayerStatus.START, null, 2);
            }else{
                // Any other uid is passed on with false, and the player status is left untouched.
                LivePlayerFragment.updateVideoLinkLayout(this.owner.player, this.uid, false);
            }
        } catch (Exception e) {
            // errors while switching the view are ignored
        }
  }
}
