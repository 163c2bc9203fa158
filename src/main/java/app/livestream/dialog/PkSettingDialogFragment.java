/*
 * Dialog for choosing a PK mode and a duration before starting a PK. The mode list comes from a
 * PkSettingCover passed in the arguments, so onCreate has to run before onCreateView reads it.
 * Picking a mode goes through ModeSelectListener, which rebuilds the duration list via
 * setupDurationList. Picking a duration goes through DurationSelectListener, which only updates
 * selectedDuration. The confirm button reads selectedMode and selectedDuration, builds a
 * StartPkBody and calls the startPk API. The hosting LiveStreamActivity observes the result.
 */
package app.livestream.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.live.ui.LiveStreamFragment;
import app.event.EventMessage;
import app.livestream.adapter.PkDurationAdapter;
import app.livestream.adapter.PkModeAdapter;
import app.livestream.agora.event.TransporterMessageObserver;
import app.livestream.agora.event.PkSettingCallback;
import app.livechat.connect.ConnectViewModelHolder;
import app.livechat.connect.DismissErrorResetHandler;
import app.livechat.connect.TransporterDismissHandler;
import livestream.chatroom.LiveRoomViewModel;
import app.network.api.LiveStreamApi;
import app.ui.callback.AppUtils;
import app.ui.callback.EventMarker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.livestream.vj.activity.LiveStreamActivity;
import com.dravavel.whalelivestream.network.body.StartPkBody;
import com.dravavel.whalelivestream.network.response.Channel;
import com.dravavel.whalelivestream.network.response.CreateChannelCover;
import com.dravavel.whalelivestream.network.response.PkData;
import com.dravavel.whalelivestream.network.response.PkDuration;
import com.dravavel.whalelivestream.network.response.PkMode;
import com.dravavel.whalelivestream.network.response.PkSettingCover;
import com.whalemediamy.whalelive.livestream.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public final class PkSettingDialogFragment extends LiveStreamFragment {

    /**
     * Id-to-view map filled by findCachedView and emptied by onDestroyView and clearViewCache.
     */
    public HashMap viewCache20;
    /**
     * Set in onCreateView. Until then setupDurationList still builds its adapter but has no
     * RecyclerView to attach it to.
     */
    public View rootView;
    public PkModeAdapter pkModeAdapter;
    public PkDurationAdapter pkDurationAdapter;
    public PkSettingCover pkSettingCover;
    /**
     * Current choices, written by the two tap listeners and setupDurationList. Confirm sends their
     * keys, or null for a side with nothing selected.
     */
    public PkMode selectedMode;
    public PkDuration selectedDuration;
    /**
     * Set from outside. Confirm casts it to PkSettingCallback to reach the activity, so any other
     * EventMarker makes confirm throw ClassCastException. When it is null, confirm only dismisses.
     */
    public EventMarker listener;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle mBundle = this.getArguments();
        if (mBundle != null) {
            Serializable serializable = mBundle.getSerializable("INTENT_OBJECT");
            // A missing or wrongly typed argument leaves pkSettingCover null, which later yields
            // an empty mode list and an empty duration list.
            pkSettingCover = (PkSettingCover) (serializable instanceof PkSettingCover ? serializable : null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Context context = getContext();
        rootView = View.inflate(context, R.layout.dialog_fragment_pk_setting, null);
        pkModeAdapter = new PkModeAdapter();
        ArrayList<PkMode> pkModes = pkSettingCover != null ? pkSettingCover.getPkMode() : null;
        // The first mode is preselected, so a non-null mode list must hold at least one entry.
        selectedMode = pkModes != null ? pkModes.get(0) : null;
        if(pkModeAdapter != null){
            pkModeAdapter.selectedMode = selectedMode;
            pkModeAdapter.setOnItemClickListener(new ModeSelectListener(this));
        }

        if (pkSettingCover != null) {
            ArrayList<PkMode> modes = pkSettingCover.getPkMode();
            if (modes != null && pkModeAdapter != null) {
                ArrayList items = pkModeAdapter.items;
                // Modes are appended to the adapter's own list in the cover's order.
                // ModeSelectListener indexes that same list by tapped position.
                if (items != null) items.addAll(modes);
            }
        }

        if(rootView != null){
            RecyclerView recyclerView = rootView.findViewById(R.id.pkModeRecyclerView);
            // Two columns for modes; the duration grid in setupDurationList uses four.
            if(recyclerView != null) recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        }


        if(rootView != null){
            RecyclerView recyclerView = rootView.findViewById(R.id.pkModeRecyclerView);
            if(recyclerView != null) recyclerView.setAdapter(pkModeAdapter);
        }

        // Runs after selectedMode is set, so the duration grid shows the preselected mode's
        // durations.
        setupDurationList();

        if(rootView != null){
            ImageView imageView = rootView.findViewById(R.id.closeBtn);
            if(imageView != null){
                AppUtils.setOnThrottledClickListener(imageView,(Function1<? super View, Unit>) it -> {
                    dismiss();
                    return Unit.INSTANCE;
                });
            }
        }

        if(rootView != null){
            AppCompatButton appCompatButton = rootView.findViewById(R.id.confirmBtn);
            if(appCompatButton != null){
                AppUtils.setOnThrottledClickListener(appCompatButton,(Function1<? super View, Unit>) it -> {
                    EventMarker listener = PkSettingDialogFragment.this.listener;
                    if (listener != null) {
                        String memberId = null;
                        // Mode and duration keys are null when nothing is selected. memberId stays
                        // null when the activity has no channel cover or live stream. The body is
                        // sent in every case.
                        String mode = selectedMode != null ? selectedMode.getKey() : null;
                        String duration = selectedDuration != null ? selectedDuration.getKey() : null;
                        LiveStreamActivity activity = ((PkSettingCallback) listener).observer.activity;
                        LiveRoomViewModel viewModel = activity.getViewModel();
                        CreateChannelCover channelCover = activity.channelCover;
                        if (channelCover != null) {
                            Channel liveStream = channelCover.getLiveStream();
                            if (liveStream != null) {
                                memberId = liveStream.getMemberId();
                            }
                        }
                        StartPkBody body = new StartPkBody(memberId, duration, mode);
                        // Request the PK start and let the activity observe the result
                        ConnectViewModelHolder repository = viewModel.getRepository();
                        MutableLiveData result = new MutableLiveData<>();
                        repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
                        AppUtils.subscribeWithCallbacks(LiveStreamApi.Companion.getInstance().startPk(body), new TransporterDismissHandler(repository, result), new DismissErrorResetHandler(repository, result));
                        result.observe(activity, new TransporterMessageObserver<>(activity));
                    }
                    // Dismisses whether or not a listener was set.
                    dismiss();
                    return Unit.INSTANCE;
                });
            }
        }

        // The window is styled only when the dialog already exists at this point: transparent
        // background and no title bar. requestFeature has to run before the dialog's content view
        // is set.
        if (getDialog() != null && getDialog().getWindow() != null) {
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                if (window != null) {
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                }
            }
        }
        return rootView;
    }


    /**
     * Caches views by id. While getView() is null this returns null and caches nothing. A cached null is
     * looked up again on the next call.
     */
    @Override
    public View findCachedView(int resId) {
        if (this.viewCache20 == null) {
            this.viewCache20 = new HashMap();
        }
        View findViewById;
        findViewById = (View) this.viewCache20.get(resId);
        if (findViewById == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            findViewById = view.findViewById(resId);
            this.viewCache20.put(Integer.valueOf(resId), findViewById);
        }
        return findViewById;
    }

    /**
     * Clears the cache so later lookups go back to getView() instead of returning old views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache20 != null) {
            this.viewCache20.clear();
        }
    }

    /**
     * Builds a fresh PkDurationAdapter for selectedMode on every call, so durations from a
     * previous mode never carry over. It also resets selectedDuration to that mode's first
     * duration, or null when the mode, its data or its list is missing. Example: switching from a
     * mode with durations A, B to one with C, D, E shows C, D, E with C selected.
     */
    public final void setupDurationList(){
        pkDurationAdapter = new PkDurationAdapter();
        PkData modeData = selectedMode != null ? selectedMode.getData() : null;
        ArrayList<PkDuration> duration = modeData != null ? modeData.getDuration() : null;
        // As with modes, a non-null duration list must hold at least one entry.
        selectedDuration = duration != null ? duration.get(0) : null;
        if(pkDurationAdapter != null){
                pkDurationAdapter.selectedDuration = selectedDuration;
                pkDurationAdapter.setOnItemClickListener(new PkSettingDialogFragment.DurationSelectListener(this));
        }

        if(selectedMode != null){
            PkData data = selectedMode.getData();
            if (data != null) {
                ArrayList<PkDuration> durations = data.getDuration();
                if (durations != null) {
                    if(pkDurationAdapter != null) {
                        ArrayList items = pkDurationAdapter.items;
                        if (items != null) items.addAll(durations);
                    }
                }
            }
        }

        if(rootView != null){
            RecyclerView recyclerView = rootView.findViewById(R.id.pkTimeRecyclerView);
            if(recyclerView != null) recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        }

        if(rootView != null){
            RecyclerView recyclerView = rootView.findViewById(R.id.pkTimeRecyclerView);
            if(recyclerView != null) recyclerView.setAdapter(pkDurationAdapter);
        }
    }

    // Closes the dialog when an event of this type is posted
    @Subscribe
    public final void onEvent(EventMessage event) {
        // Only the event type whose ordinal is 81 closes the dialog; every other type is ignored.
        // EventBus delivers here only while this instance is registered.
        switch (event.type.ordinal()) {
            case (81) : {
                dismiss();
                return;
            }
        }
    }

    @Override
    public void clearViewCache(){
        if(viewCache20 != null){
            viewCache20.clear();
        }
    }

    /**
     * Tap handler for the duration grid: it stores the tapped item as selectedDuration, marks it
     * in the adapter and redraws the list. Unlike a mode tap, nothing else is rebuilt. The
     * position must be within the adapter's items.
     */
    private static final class DurationSelectListener extends Lambda<Unit> implements Function1<Integer, Unit> {

        @Override
        public Unit invoke(Integer position) {
            int index = position.intValue();

            PkDuration data = fragment.pkDurationAdapter != null && fragment.pkDurationAdapter.items != null ? (PkDuration) fragment.pkDurationAdapter.items.get(index) : null;
            fragment.selectedDuration = data;

            if(fragment.pkDurationAdapter != null) fragment.pkDurationAdapter.selectedDuration = data;
            if(fragment.pkDurationAdapter != null) fragment.pkDurationAdapter.notifyDataSetChanged();

            return Unit.INSTANCE;
        }

        public DurationSelectListener(PkSettingDialogFragment fragment){
            super(1);
            this.fragment = fragment;
        }

        final PkSettingDialogFragment fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the dialog to 90 percent of the width each time it resumes, once the window exists.
        AppUtils.setWidthPercent(this, 90);
    }
}
