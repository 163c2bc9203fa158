package app.chat.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.AgoraViewType;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.MessageType;
import com.dravavel.whalelivestream.livestream.message.activity.InputActivity;
import com.dravavel.whalelivestream.livestream.widget.TimerView;
import com.dravavel.whalelivestream.model.message.CustomMessageModel;
import com.dravavel.whalelivestream.network.body.LuckyDrawBody;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.Gift;
import com.dravavel.whalelivestream.network.response.LuckyDrawMsg;
import com.dravavel.whalelivestream.network.response.TopUpMsg;
import com.dravavel.whalelivestream.network.websocket.WebSocket;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.whalemediamy.whalelive.livestream.R;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.dialog.JoinFansBadgeDialog;
import app.event.EventMessage;
import app.gift.sheet.LegionFanFragment;
import app.gift.sheet.ProfileBottomSheet;
import app.input.listener.MemberListAdapter;
import app.input.listener.MessageAdapter;
import app.live.ui.LiveListFragment;
import app.ui.callback.AppUtils;
import app.ui.callback.FeedbackMarker;
import app.ui.callback.ItemClickCallback;
import kotlin.text.StringsKt;
import livestream.chatroom.LiveRoomViewModel;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

/**
 * Chat page of a live room. It lists the room's chat messages, the members present and the room's
 * view and point totals, holds the room's controls (a viewer's or the host's, by isHost), and runs
 * the combo button of a combo gift: each tap, and every tick of a long press, sends the gift once
 * more until the 10 s window ends.
 */
public final class MessageFragment extends LiveListFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Interval at which a held combo button sends the gift again.
     */
    public static final long COMBO_REPEAT_MILLIS = 300L;

    public HashMap viewCache;
    public Channel channel;
    public ChatRoomInfo chatRoomInfo;
    public boolean isHost;
    // The host screen's layout (single, connect or PK), kept in step by the host activity.
    public AgoraViewType viewType;
    public Serializable luckyDraw;
    public String luckyDrawItem;
    public Integer luckyDrawMaxQty;
    public Integer accumulateView;
    public Double totalPoint;
    public MemberListAdapter chatAdapter;
    public MessageAdapter messageAdapter;
    /**
     * Text typed in the input screen and not sent yet; the input screen opens with it.
     */
    public String draftMessage = "";
    /**
     * Messages that arrived while the list was scrolled up from its end.
     */
    public int newMessageCount;
    public Gift comboGift;
    public boolean comboAnimating;
    public int comboCount;
    /**
     * Runs while the combo button is held, sending the combo gift on every tick.
     */
    public final CountDownTimer comboTimer = new CountDownTimer(Long.MAX_VALUE, COMBO_REPEAT_MILLIS) {
        @Override
        public void onTick(long millisUntilFinished) {
            sendComboGift();
        }

        @Override
        public void onFinish() {
        }
    };
    public RoomEventListener roomEventListener;

    /**
     * The message types that the room's list shows, as the input screen's copy of it takes them; the
     * room's other messages (a viewer's gift order, VJ connect and PK notices, the live's end) are not
     * chat lines.
     */
    public static final java.util.Set<String> SHOWN_TYPES = new java.util.HashSet<>(java.util.Arrays.asList(
            MessageType.TEXT.getValue(), MessageType.JOIN_ROOM.getValue(), MessageType.AUDIO_LINK_WITH.getValue(),
            MessageType.VIDEO_LINK_WITH.getValue(), MessageType.DISCONNECT_LINK_WITH.getValue(),
            MessageType.GIFT_MESSAGE.getValue(), MessageType.TOP_UP_MESSAGE.getValue(),
            MessageType.LUCKY_DRAW.getValue(), MessageType.NEW_JOIN_FAN_ANNOUNCEMENT.getValue()));

    /**
     * Adds the chat messages of this fragment's room; messages of other rooms, attachments that are
     * not chat messages and types that the list has no row for are skipped. A gift message whose
     * content is not gift JSON is dropped.
     */
    public final Observer<List<ChatRoomMessage>> chatRoomMessageObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            if (messages == null || messages.isEmpty() || messageAdapter == null) {
                return;
            }
            String roomId = chatRoomInfo != null ? chatRoomInfo.getRoomId() : (channel != null ? channel.getRoomId() : null);
            int added = 0;
            for (ChatRoomMessage message : messages) {
                if (message == null || !kotlin.jvm.internal.Intrinsics.areEqual(message.getSessionId(), roomId)
                        || !(message.getAttachment() instanceof CustomMessageModel)) {
                    continue;
                }
                CustomMessageModel model = (CustomMessageModel) message.getAttachment();
                // A PK's start and end carry the PK's state, which the room's screen shows (an ended
                // PK puts the screen back out of PK).
                if ((MessageType.VJ_PK_START.getValue().equals(model.getType()) || MessageType.VJ_PK_END.getValue().equals(model.getType()))
                        && model.getVjPkInfoModel() != null) {
                    AppUtils.postEvent(new EventMessage(EventBusAction.START_PK, new Intent().putExtra("INTENT_OBJECT", model.getVjPkInfoModel())));
                }
                if (!SHOWN_TYPES.contains(model.getType())) {
                    continue;
                }
                // A lucky draw names its prize and draw in each language; it is shown in the app's, and its
                // winner is also announced over the room's video (the host's screen shows it).
                if (MessageType.LUCKY_DRAW.getValue().equals(model.getType())) {
                    try {
                        model.setLuckyDrawModel(AppUtils.getLuckyDrawModel(new Gson().fromJson(model.getContent(), LuckyDrawMsg.class)));
                    } catch (Exception e) {
                        continue;
                    }
                    if (model.getLuckyDrawModel() == null) {
                        continue;
                    }
                    AppUtils.postEvent(new EventMessage(EventBusAction.SHOW_LUCKY_DRAW, model));
                }
                model.setEntryMessageCode(channel != null ? channel.getDefaultEntryMsgCode() : null);
                if (kotlin.jvm.internal.Intrinsics.areEqual(model.getType(), MessageType.GIFT_MESSAGE.getValue())) {
                    try {
                        model.setGift(new Gson().fromJson(model.getContent(), Gift.class));
                    } catch (Exception e) {
                        continue;
                    }
                }
                // A top-up message holds its lines in each language; each line in the app's is a row of its own.
                if (MessageType.TOP_UP_MESSAGE.getValue().equals(model.getType())) {
                    try {
                        JSONArray lines = AppUtils.getTopUpMessageArray(new Gson().fromJson(model.getContent(), TopUpMsg.class));
                        for (int i = 0; lines != null && i < lines.length(); i++) {
                            CustomMessageModel row = new CustomMessageModel(model.getType(), model.getSenderID(), model.getSenderName(),
                                    model.getSenderAvatarURL(), model.getWhaleLiveID());
                            row.setEntryMessageCode(model.getEntryMessageCode());
                            row.setTopUpMsg(lines.getString(i));
                            messageAdapter.items.add(row);
                            added++;
                        }
                    } catch (Exception e) {
                        // a top-up message that can't be read adds no row
                    }
                    continue;
                }
                messageAdapter.items.add(model);
                added++;
            }
            if (added > 0) {
                showNewMessages(added);
            }
        }
    };

    public final MessageAdapter getMessageAdapter() {
        return this.messageAdapter;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            Serializable roomInfo = args.getSerializable("INTENT_OBJECT");
            this.chatRoomInfo = roomInfo instanceof ChatRoomInfo ? (ChatRoomInfo) roomInfo : null;
            Serializable channelArg = args.getSerializable("INTENT_CHANNEL");
            this.channel = channelArg instanceof Channel ? (Channel) channelArg : null;
            this.luckyDraw = args.getSerializable("INTENT_LUCKY_DRAW_OBJECT");
            this.isHost = args.getBoolean("INTENT_IS_HOST", false);
        }
        // The host's channel names the lucky draw's prize and how many can be drawn.
        if (this.luckyDraw instanceof com.dravavel.whalelivestream.network.body.LuckyDrawModel) {
            com.dravavel.whalelivestream.network.body.LuckyDrawModel draw = (com.dravavel.whalelivestream.network.body.LuckyDrawModel) this.luckyDraw;
            setupLuckyDraw(draw.getLuckyDrawItem(), draw.getMaxQty());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.messageAdapter = new MessageAdapter(new ItemClickCallback<CustomMessageModel>() {
            // A tap on a message opens its sender's card.
            @Override
            public void onItemClick(CustomMessageModel item, int position) {
                if (item != null && item.getWhaleLiveID() != null) {
                    showProfileSheet(item.getWhaleLiveID());
                }
            }

            @Override
            public void onItemLongClick(CustomMessageModel item, int position) {
                MessageOptionsSheet sheet = new MessageOptionsSheet(new MessageOptionsTarget(MessageFragment.this, item));
                sheet.show(MessageFragment.this.getChildFragmentManager(), MessageOptionsSheet.class.getSimpleName());
            }
        });
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(this.messageAdapter);
        recyclerView.addOnScrollListener(new ScrollToBottomListener(this));
        _$_findCachedViewById(R.id.newMessageAlert).setOnClickListener(new ScrollToLastClickListener(this));
        // The room's controls. The chat input opens the input screen with the draft. The host's VJ connect
        // button opens the connect sheet (LiveStreamActivity swaps its icon by view type); tools, link
        // requests and gifts received open the host screen's sheets. A viewer's gift and link buttons open
        // the player's gift and link sheets, the fans club button the VJ's fans club.
        _$_findCachedViewById(R.id.inputBtn).setOnClickListener(v -> openInput());
        if (this.isHost) {
            showControl(R.id.vjConnectImage).setOnClickListener(v -> AppUtils.postEvent(new EventMessage(EventBusAction.OPEN_VJ_CONNECT_DIALOG,
                    new Intent().putExtra("INTENT_OPEN_TYPE", true))));
            AppUtils.setOnThrottledClickListener(showControl(R.id.toolsBtn), OpenToolsClickListener.INSTANCE);
            showControl(R.id.linkRequestBtn).setOnClickListener(v -> AppUtils.postEvent(new EventMessage(EventBusAction.OPEN_LIVE_LINK_REQUEST_DIALOG)));
            showControl(R.id.giftReceivedBtn).setOnClickListener(v -> AppUtils.postEvent(new EventMessage(EventBusAction.OPEN_GIFT_RECEIVED_DIALOG)));
            if (this.luckyDrawItem != null) {
                LiveRoomViewModel viewModel = new ViewModelProvider(this).get(LiveRoomViewModel.class);
                viewModel.getRoomManager().message.observe(getViewLifecycleOwner(), message -> {
                    if (message != null) {
                        showToast(message);
                    }
                });
                showControl(R.id.luckyDrawBtn).setOnClickListener(v -> drawLuckyDraw(viewModel));
            }
        } else {
            showControl(R.id.giftBtn).setOnClickListener(v -> AppUtils.postEvent(new EventMessage(EventBusAction.SHOW_GIFT)));
            showControl(R.id.linkBtn).setOnClickListener(v -> AppUtils.postEvent(new EventMessage(EventBusAction.OPEN_CONNECT_LIVE_LINK_DIALOG)));
            showControl(R.id.fansClubBtn).setOnClickListener(v -> showFansClub());
        }
        bindRoomInfo(this.channel, this.chatRoomInfo);
        this.roomEventListener = new RoomEventListener(this);
        WebSocket.Companion.setListener(this.roomEventListener);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(this.chatRoomMessageObserver, true);
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(this.chatRoomMessageObserver, false);
        // Another room's chat may have taken the socket listener over meanwhile; that one stays.
        if (WebSocket.Companion.getListener() == this.roomEventListener) {
            WebSocket.Companion.setListener(null);
        }
        this.comboTimer.cancel();
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Takes the room this page belongs to, with its view count and points as the channel carries
     * them, unless the room's websocket has delivered newer ones already; later websocket updates
     * replace both.
     */
    public final void bindRoomInfo(Channel channel, ChatRoomInfo chatRoomInfo) {
        this.channel = channel;
        this.chatRoomInfo = chatRoomInfo;
        if (channel != null) {
            this.accumulateView = this.accumulateView != null ? this.accumulateView : channel.getAccumulateView();
            this.totalPoint = this.totalPoint != null ? this.totalPoint : channel.getTotalPoint();
        }
        TextView totalView = (TextView) _$_findCachedViewById(R.id.totalView);
        if (totalView != null) {
            totalView.setText(getString(com.whalemediamy.whalelive.R.string.param_views, AppUtils.formatCompactInt(this.accumulateView != null ? this.accumulateView : 0)));
        }
        TextView popularBtn = (TextView) _$_findCachedViewById(R.id.popularBtn);
        if (popularBtn != null) {
            double points = this.totalPoint != null ? this.totalPoint : 0.0d;
            popularBtn.setText(new DecimalFormat("#,###.##").format(new BigDecimal(points).setScale(2, 4).doubleValue()));
        }
    }

    /**
     * Follows new messages while the list shows its end; otherwise counts them and shows the
     * new-message alert.
     */
    public final void showNewMessages(int added) {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        LinearLayoutManager manager = recyclerView != null ? (LinearLayoutManager) recyclerView.getLayoutManager() : null;
        int size = this.messageAdapter.items.size();
        boolean atEnd = manager == null || manager.findLastVisibleItemPosition() >= size - 1 - added;
        this.messageAdapter.notifyDataSetChanged();
        TextView alert = (TextView) _$_findCachedViewById(R.id.newMessageAlert);
        if (atEnd) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(size - 1);
            }
            this.newMessageCount = 0;
            if (alert != null) {
                alert.setVisibility(View.GONE);
            }
        } else {
            this.newMessageCount += added;
            if (alert != null) {
                alert.setText(getString(com.whalemediamy.whalelive.R.string.new_message_with_param, String.valueOf(this.newMessageCount)));
                alert.setVisibility(View.VISIBLE);
            }
        }
    }

    private View showControl(int id) {
        View control = _$_findCachedViewById(id);
        control.setVisibility(View.VISIBLE);
        return control;
    }

    /**
     * Opens the input screen with the draft, the room's messages and the list's place in them.
     */
    public final void openInput() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recyclerView);
        InputActivity.Launcher.start(requireContext(), this.draftMessage, this.channel,
                this.chatRoomInfo != null ? this.chatRoomInfo.getRoomId() : null, new ArrayList<>(this.messageAdapter.items), null,
                recyclerView.getLayoutManager() != null ? recyclerView.getLayoutManager().onSaveInstanceState() : null, this.newMessageCount);
    }

    /**
     * Draws the room's lucky draw; the answer's message is shown and its prize and count are kept for
     * the next draw.
     */
    public final void drawLuckyDraw(LiveRoomViewModel viewModel) {
        viewModel.drawLuckyDraw(new LuckyDrawBody(this.channel != null ? this.channel.getChannelId() : null, this.luckyDrawItem,
                this.luckyDrawMaxQty)).observe(getViewLifecycleOwner(), new LuckyDrawObserver<>(new FragmentOwner(this)));
    }

    /**
     * Opens the fans club of the room's VJ.
     */
    public final void showFansClub() {
        LegionFanFragment club = new LegionFanFragment();
        Bundle args = new Bundle();
        args.putString("INTENT_ID", this.channel != null ? this.channel.getMemberId() : null);
        club.setArguments(args);
        club.show(getChildFragmentManager(), LegionFanFragment.class.getSimpleName());
    }

    /**
     * The input screen hands the draft back when it closes; a gift that made the viewer a fan shows the
     * fans badge they joined with.
     */
    @Subscribe
    public void onEvent(EventMessage event) {
        if (event.type == EventBusAction.UPDATE_LAST_INPUT_TEXT && event.payload instanceof String) {
            this.draftMessage = (String) event.payload;
        } else if (event.type == EventBusAction.DISPLAY_LEGION_FAN_BADGE_DIALOG && !this.isHost && event.intent != null && isAdded()) {
            JoinFansBadgeDialog dialog = new JoinFansBadgeDialog();
            Bundle args = new Bundle();
            args.putSerializable("INTENT_OBJECT", event.intent.getSerializableExtra("INTENT_OBJECT"));
            dialog.setArguments(args);
            dialog.show(getChildFragmentManager(), JoinFansBadgeDialog.class.getSimpleName());
        }
    }

    /**
     * Opens the profile sheet of a room member.
     */
    public final void showProfileSheet(String memberId) {
        if (StringsKt.isBlank(memberId)) {
            return;
        }
        ProfileBottomSheet sheet = new ProfileBottomSheet(new FeedbackMarker() {
        });
        Bundle args = new Bundle();
        args.putString("INTENT_ID", memberId);
        args.putSerializable("INTENT_CHANNEL", this.channel);
        sheet.setArguments(args);
        sheet.show(getChildFragmentManager(), ProfileBottomSheet.class.getSimpleName());
    }

    /**
     * Keeps the prize and the most that can be drawn of the room's current lucky draw.
     */
    public final void setupLuckyDraw(String item, Integer maxQty) {
        this.luckyDrawItem = item;
        this.luckyDrawMaxQty = maxQty;
    }

    /**
     * Sends the combo gift once more to this room, the same way a plain gift is sent.
     */
    public final void sendComboGift() {
        Gift gift = this.comboGift;
        if (gift == null) {
            return;
        }
        this.comboCount++;
        Intent intent = new Intent();
        intent.putExtra("INTENT_ID", this.chatRoomInfo != null ? this.chatRoomInfo.getRoomId() : null);
        intent.putExtra("INTENT_TYPE", MessageType.GIFT);
        intent.putExtra("INTENT_CONTENT", new Gson().toJson(gift));
        AppUtils.postEvent(new EventMessage(EventBusAction.SEND_MESSAGE, intent));
    }

    /**
     * A tap on the combo button: sends the gift again and restarts the 10 s combo window.
     */
    public final void playComboAnimation() {
        if (this.comboGift == null) {
            return;
        }
        this.comboAnimating = true;
        sendComboGift();
        TimerView timerView = (TimerView) _$_findCachedViewById(R.id.comboTimerView);
        if (timerView != null && timerView.animator != null) {
            timerView.animator.setCurrentPlayTime(0L);
        }
    }

    /**
     * Ends the combo: stops the repeat, resets the counters and hides the combo button.
     */
    public final void stopCombo() {
        this.comboTimer.cancel();
        this.comboAnimating = false;
        this.comboCount = 0;
        RelativeLayout comboViewLayout = (RelativeLayout) _$_findCachedViewById(R.id.comboViewLayout);
        if (comboViewLayout != null) {
            comboViewLayout.setVisibility(View.GONE);
        }
    }
}
