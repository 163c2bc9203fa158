/*
 * Serves a live room's screen by running its network requests (delete channel, follow, lucky draw,
 * gift, PK audience list) and its NetEase chat room calls (enter, exit, custom messages). Each
 * request method makes a new LiveData, starts the call and returns at once. Callback objects fill
 * that LiveData later and report status through one ConnectViewModelHolder. getRoomManager creates
 * that holder lazily, and the VJ connect data source is given the same holder. deleteChannel,
 * followChannel and drawLuckyDraw post DISPLAY_PROGRESS_BAR on the holder before starting, while
 * sendGift posts nothing first.
 */
package livestream.chatroom;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.MessageType;
import com.dravavel.whalelivestream.model.message.CustomMessageModel;
import com.dravavel.whalelivestream.model.message.ReplyToModel;
import com.dravavel.whalelivestream.network.body.DeleteChannelBody;
import com.dravavel.whalelivestream.network.body.FollowParam;
import com.dravavel.whalelivestream.network.body.LuckyDrawBody;
import com.dravavel.whalelivestream.network.response.LuckyDrawCover;
import com.dravavel.whalelivestream.network.body.PKAudienceListBody;
import com.dravavel.whalelivestream.network.body.SendGiftParam;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.Gift;
import com.dravavel.whalelivestream.network.response.GetPKAudienceListCover;
import com.dravavel.whalelivestream.network.response.ProfileCover;
import com.dravavel.whalelivestream.network.response.Transporter;
import com.dravavel.whalelivestream.network.response.UserCover;
import com.dravavel.whalelivestream.network.response.VjConnect;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import app.live.ui.BaseViewModel;
import app.live.ui.NetworkViewModel;
import app.livechat.connect.ChatRoomEnterCallback;
import app.livechat.connect.ConnectViewModelHolder;
import app.livechat.connect.CustomMessageSendCallback;
import app.livechat.connect.ErrorClearListener;
import app.livechat.connect.FailErrorMessageHandler;
import app.livechat.connect.GiftAnimationErrorHandler;
import app.livechat.connect.SendGiftCoverHandler;
import app.livechat.connect.TransporterDismissNotifier;
import app.livechat.connect.TransporterPublishListener;
import app.livechat.connect.VjConnectListDataSource;
import app.livechat.connect.LoadingStatusConsumer;
import app.livechat.connect.DismissErrorMessageHandler;
import app.livechat.connect.LuckyDrawCoverDismissHandler;
import app.livechat.connect.PkAudienceListBodyMapper;
import app.livechat.connect.PkAudienceListCoverMapper;
import app.livechat.connect.PkAudienceListEmitter;
import app.livechat.connect.PkAudienceListSuccessConsumer;
import app.livechat.connect.ThrowableFailConsumer;
import app.media.UserSession;
import app.network.api.GiftApi;
import app.network.api.LiveStreamApi;
import app.network.api.ProfileApi;
import app.ui.callback.AppUtils;

import androidx.lifecycle.MutableLiveData;

import kotlin.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 聊天室，送礼物，直播间
 */
public final class LiveRoomViewModel extends BaseViewModel {

  /**
   * Creates the ConnectViewModelHolder on the first getRoomManager call, and every later call and
   * the VJ data source get that same instance.
   */
  public final Lazy roomManager$delegate;
  /**
   * Built on the first getVjConnectManager call from the application and getRoomManager(), so it
   * shares the room manager's holder rather than making its own.
   */
  public final Lazy vjConnectManager$delegate;
  /**
   * Requests whose subscription the player keeps, cleared when the player tears down or switches
   * channel, and disposed with this view model.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  public LiveRoomViewModel(Application application) {
    super(application);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
    roomManager$delegate = kotlin.LazyKt.lazy(
        new kotlin.jvm.functions.Function0<ConnectViewModelHolder>() {

          @Override
          public ConnectViewModelHolder invoke() {
            return new ConnectViewModelHolder(LiveRoomViewModel.this);
          }
        });
    vjConnectManager$delegate = kotlin.LazyKt.lazy(
        new kotlin.jvm.functions.Function0<VjConnectListDataSource<VjConnect>>() {

          @Override
          public VjConnectListDataSource<VjConnect> invoke() {
            return new VjConnectListDataSource<>(
                application,
                LiveRoomViewModel.this.getRoomManager()
            );
          }
        });
  }

  /**
   * The base view model's repository is the lazily created room manager, so base-class code and
   * these request methods share one holder.
   */
  @Override
  public ConnectViewModelHolder getRepository() {
    return getRoomManager();
  }

  /**
   * Returns an empty LiveData at once. TransporterPublishListener fills it on success and
   * ErrorClearListener handles failure, and both are given the holder. The progress status is
   * posted before the call starts, and type goes into the request body boxed as given.
   */
  public final MutableLiveData<Transporter> deleteChannel(String channelId, int type) {

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelId, "channelId");
    ConnectViewModelHolder holder = getRoomManager();

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelId, "channelId");
    MutableLiveData<Transporter> data = new MutableLiveData<>();
    holder.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);

    AppUtils.subscribeWithCallbacks(
        LiveStreamApi.Companion.getInstance()
            .deleteChannel(
                // mask 4 leaves the third argument at its default
                new DeleteChannelBody(
                    channelId, Integer.valueOf(type), null
                )
            ),
        new TransporterPublishListener(holder, data),
        new ErrorClearListener(
            holder, data
        )
    );

    return data;
  }

  /**
   * Enters the NetEase chat room for roomId and returns a LiveData that ChatRoomEnterCallback
   * fills when entry finishes; no progress status is posted.
   */
  public final MutableLiveData<EnterChatRoomResultData> joinChatRoom(String roomId) {

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomId, "roomId");
    ConnectViewModelHolder holder = getRoomManager();

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomId, "roomId");
    MutableLiveData<EnterChatRoomResultData> data = new MutableLiveData<>();
    EnterChatRoomData layer = new EnterChatRoomData(roomId);

    InvocationFuture<EnterChatRoomResultData> future =
        NIMClient.getService(ChatRoomService.class).enterChatRoom(layer);
    // With a null future no callback is set, so the returned LiveData never gets a value.
    if (future != null) {
      future.setCallback(new ChatRoomEnterCallback(holder, roomId, data));
    }

    return data;
  }

  /**
   * Exits without a callback or result, so the caller learns nothing of the outcome here.
   */
  public final void leaveChatRoom(String roomId) {

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomId, "roomId");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roomId, "roomId");

    NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
  }

  /**
   * Same flow as deleteChannel, but success goes to TransporterDismissNotifier and failure to
   * FailErrorMessageHandler, and the caller gets a read-only LiveData.
   */
  public final LiveData<Transporter> followChannel(FollowParam param) {

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(param, "param");
    ConnectViewModelHolder holder = getRoomManager();

    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(param, "param");
    MutableLiveData<Transporter> data = new MutableLiveData<>();
    holder.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);

    AppUtils.subscribeWithCallbacks(
        ProfileApi.Companion.getInstance().follow(param),
        new TransporterDismissNotifier(holder, data),
        new FailErrorMessageHandler(holder)
    );

    return data;
  }

  /**
   * The host draws the room's lucky draw: the answer carries the prize and how many are left to draw.
   */
  public final MutableLiveData<LuckyDrawCover> drawLuckyDraw(LuckyDrawBody body) {
    ConnectViewModelHolder holder = getRoomManager();
    MutableLiveData<LuckyDrawCover> data = new MutableLiveData<>();
    // Progress shows before the request starts; LuckyDrawCoverDismissHandler takes the answer and
    // DismissErrorMessageHandler the error.
    holder.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
    AppUtils.subscribeWithCallbacks(LiveStreamApi.Companion.getInstance().drawLuckyDraw(body),
        new LuckyDrawCoverDismissHandler(holder, data), new DismissErrorMessageHandler(holder));
    return data;
  }

  /**
   * Unlike deleteChannel and followChannel, no progress status is posted before sending. A null
   * gift sends a null item id, and the gift object itself is handed to GiftAnimationErrorHandler
   * for the failure path.
   */
  public final MutableLiveData<Object> sendGift(String channelId, int quantity, Gift gift) {

    ConnectViewModelHolder holder = getRoomManager();

    MutableLiveData<Object> data = new MutableLiveData<>();

    AppUtils.subscribeWithCallbacks(
        GiftApi.Companion.getInstance()
            .sendGift(
                new SendGiftParam(
                    channelId, quantity,
                    gift != null ? gift.getItemId() : null
                )
            ),
        new SendGiftCoverHandler(holder, data),
        new GiftAnimationErrorHandler(
            holder, gift,
            data
        )
    );

    return data;
  }

  public final LiveData<CustomMessageModel> sendCustomMessage(
      Channel channel,
      MessageType messageType,
      String content,
      ReplyToModel replyTo
  ) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(messageType, "messageType");
    UserCover userCover;
    ProfileCover profileCover;
    // Sender fields come from the current session: the account id from the user cover, and the
    // name, picture and member id from the profile cover. Each is null when its cover is missing,
    // and the profile cover is read again for each field.
    CustomMessageModel customMessage =
        new CustomMessageModel(
            messageType.getValue(),
            (userCover = UserSession.getUserCover()) != null ?
                userCover.getNotifAccId() : null,
            (profileCover = UserSession.getProfileCover()) != null ?
                profileCover.getUsername() : null,
            (profileCover = UserSession.getProfileCover()) != null ?
                profileCover.getProfilePicture() : null,
            (profileCover = UserSession.getProfileCover()) != null ?
                profileCover.getMemberId() : null
        );
    customMessage.setContent(content);
    // With a null channel the level and badge fields stay null, and the message is built for a
    // null room id.
    customMessage.setLevelURL(channel != null ? channel.getLevelUrl() : null);
    customMessage.setFansBadgeName(channel != null ? channel.getAudienceFansBadgeName() : null);
    customMessage.setFansBadgeTextColor(
        channel != null ? channel.getAudienceFansBadgeTextColor() : null
    );
    customMessage.setFansBadgeURL(channel != null ? channel.getAudienceFansBadgeUrl() : null);
    customMessage.setFanRoleURL(channel != null ? channel.getFanRoleUrl() : null);
    if (replyTo != null) {
      customMessage.setReplyTo(replyTo);
    }
    ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(
        channel != null ? channel.getRoomId() : null, customMessage
    );
    ConnectViewModelHolder holder = getRoomManager();
    // Throws a NullPointerException if the builder returned no message, before anything is sent.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "message");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customMessage, "model");
    MutableLiveData<CustomMessageModel> result = new MutableLiveData<>();
    // CustomMessageSendCallback gets the holder, the model and this same LiveData, so the send's
    // outcome is reported through them.
    NIMClient.getService(ChatRoomService.class).sendMessage(message, false)
        .setCallback(new CustomMessageSendCallback(holder, customMessage, result));
    // Every type but END_LIVE is posted at once, before the send finishes, so observers get the
    // model right away. For END_LIVE the LiveData gets only what the callback posts, and areEqual
    // also handles a null type.
    if (!kotlin.jvm.internal.Intrinsics.areEqual(customMessage.getType(), MessageType.END_LIVE.getValue())) {
      result.postValue(customMessage);
    }

    return result;
  }

  /**
   * Loads the audience that sent gifts to a channel during a PK. LOADING is set on subscribe; a
   * non-empty list is padded to six rows before it is published, and an empty list sets EMPTY. A
   * failure sets FAIL with the error's text and publishes null.
   */
  public final MutableLiveData<GetPKAudienceListCover> getPkAudienceList(PKAudienceListBody body) {
    ConnectViewModelHolder holder = getRoomManager();
    MutableLiveData<GetPKAudienceListCover> data = new MutableLiveData<>();
    // The body passes through the emitter and two flatMap steps on the io scheduler, while results
    // and the subscribe hook run on the main thread. Holding the subscription in disposables lets
    // it be stopped before it completes.
    disposables.add(Observable.create(new PkAudienceListEmitter<>(body))
        .flatMap(PkAudienceListBodyMapper.INSTANCE)
        .flatMap(PkAudienceListCoverMapper.INSTANCE)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(new LoadingStatusConsumer<>(holder))
        .subscribe(new PkAudienceListSuccessConsumer<>(holder, data), new ThrowableFailConsumer(holder, data)));
    return data;
  }

  /**
   * Only the PK audience subscription is held in disposables, so requests started through
   * AppUtils.subscribeWithCallbacks are not stopped here. After dispose, anything added to the
   * composite is disposed at once.
   */
  @Override
  protected void onCleared() {
    super.onCleared();
    disposables.dispose();
  }

  /**
   * The first call creates the holder, and later calls return that same one.
   */
  public final ConnectViewModelHolder getRoomManager() {
    return (ConnectViewModelHolder) roomManager$delegate.getValue();
  }

  /**
   * The first call creates the data source, which also forces the room manager into existence.
   */
  public final VjConnectListDataSource<VjConnect> getVjConnectManager() {
    return (VjConnectListDataSource<VjConnect>) vjConnectManager$delegate.getValue();
  }
}
