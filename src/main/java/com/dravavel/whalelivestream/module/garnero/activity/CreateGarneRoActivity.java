/*
 * Drives a screen for creating or editing a set of point missions with an optional special
 * mission. onCreate reads the open type and any existing GarneRo from the intent. fetchCover then
 * loads the cover through the API. Its observer either forwards to the detail screen or fills the
 * period grid, the mission list and, when the cover carries a special mission, the special point
 * input. The fields currentPoint, targetPoint, highestMissionPoint, selectedPeriod and
 * suppressPointUpdate are shared between that observer, pointWatcher, the listener objects handed
 * this activity, and updateSpecialMissionPoint. Submitting validates every mission row and asks
 * for confirmation before SubmitMissionListener acts.
 */
package com.dravavel.whalelivestream.module.garnero.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.OpenType;
import com.dravavel.whalelivestream.network.body.MissionErrorParam;
import com.dravavel.whalelivestream.network.body.MissionParam;
import com.dravavel.whalelivestream.network.response.GetGarneRoCover;
import com.dravavel.whalelivestream.network.response.MissionPeriodMinPoint;
import com.dravavel.whalelivestream.network.response.SpecialMission;
import com.dravavel.whalelivestream.network.response.GarneRo;
import com.dravavel.whalelivestream.network.response.GarneRoDetail;
import com.whalemediamy.whalelive.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import app.event.EventMessage;
import app.mission.adapter.MissionParamAdapter;
import app.mission.adapter.MissionPeriodAdapter;
import app.garnero.listener.AddMissionListener;
import app.garnero.listener.MissionFocusListener;
import app.garnero.listener.MissionPointWatcher;
import app.garnero.listener.MissionStatusHandler;
import app.garnero.listener.SpecialPointSelector;
import app.garnero.listener.SubmitMissionListener;
import app.garnero.data.CoverResultHandler;
import app.garnero.data.MissionCoverRepository;
import app.garnero.viewmodel.CoverViewModel;
import app.network.api.VjApi;
import app.live.ui.DialogHelper;
import app.ui.callback.AppUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;

import unnamed.ErrorCallback;
import unnamed.ViewModelStoreGetter;
import unnamed.ViewModelStoreSupplier;

/**
 * contains the following modules:
 * <p>
 * 1. period list RecyclerView:
 * - items: get from cover api.
 * <p>
 * 2. special mission:
 * <p>
 * constraints:
 * 1. period min point & highest mission point:
 * - period_min_point comes from the cover period list,
 * meaning the minimum special mission point in each period.
 * - highest_mission_point is a value comparing from the mission list.
 * <p>
 * 2.currentPoint & targetPoint
 * - currentPoint: mutable value that can be changed by the user.
 * - special_mission_point is always dependent on the targetPoint and user input.
 * <p>
 * 3. mission 'title' & 'prize':
 * - don't allow empty value; show error to avoid submission.
 */
public final class CreateGarneRoActivity extends DialogHelper {

    public static final int DEFAULT_CODE = 0;

    /**
     * The view model is built on the first getValue, which getViewModel triggers from onCreate and
     * fetchCover; the two helper objects supply the store and factory producers that ViewModelLazy
     * needs.
     */
    public final Lazy<CoverViewModel> viewModelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(CoverViewModel.class),
            new ViewModelStoreGetter(55, this),
            new ViewModelStoreSupplier(48, this)
    );

    /**
     * Created in the cover observer and null until the cover arrives, so every reader here checks
     * it first.
     */
    public MissionParamAdapter missionAdapter;
    /**
     * Backs the four-column period grid; its selectedPeriod is kept in step with this activity's
     * selectedPeriod.
     */
    public MissionPeriodAdapter periodAdapter;
    /**
     * Latest cover response; in the VJCENTER case it is also passed whole to the detail screen.
     */
    public GetGarneRoCover cover;
    public HashMap<Integer, View> findViewCache;
    /**
     * openType and garneRo are both read from intent extras in onCreate and are null when the
     * extra is missing or of another type.
     */
    public OpenType openType;
    public GarneRo garneRo;
    /**
     * Period whose minimum and maximum points drive the special point; it starts as the first
     * cover period and moves to the matched period when an existing mission is loaded.
     */
    public MissionPeriodMinPoint selectedPeriod;
    /**
     * currentPoint mirrors the special point input; targetPoint is the value
     * updateSpecialMissionPoint computes for it from the missions and the period.
     */
    public int currentPoint, targetPoint;
    /**
     * Largest point among the mission rows, recomputed by updateSpecialMissionPoint; 0 when there
     * are none.
     */
    public Integer highestMissionPoint = 0;
    /**
     * Set while an existing special point is loaded, so the next recompute keeps it if it is
     * higher than the target; cleared only when the recompute overwrites the input.
     */
    public boolean suppressPointUpdate;

    // drops a leading zero; an empty input becomes "0"
    public final TextWatcher pointWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            boolean startsWithZero = StringsKt.startsWith(String.valueOf(editable), "0", false);
            // Changing the Editable here runs the watchers again, so leading zeros go one pass at
            // a time: "007" becomes "07", then "7", and only that last pass parses the number.
            if (startsWithZero) {
                if (editable != null) {
                    editable.delete(0, 1);
                }
                return;
            }
            // Non-empty text is parsed straight into currentPoint; otherwise currentPoint resets
            // to 0 and the field is refilled with "0" with the cursor at its end.
            if (editable != null && editable.length() != 0) {
                CreateGarneRoActivity.this.currentPoint = Integer.parseInt(editable.toString());
            } else {
                CreateGarneRoActivity activity = CreateGarneRoActivity.this;
                activity.currentPoint = 0;
                EditText pointInput = (EditText) activity.findCachedView(R.id.specialMissionPoint);
                AppUtils.setTextSilently(pointInput, activity.pointWatcher, "0");
                ((EditText) activity.findCachedView(R.id.specialMissionPoint))
                        .setSelection(((EditText) activity.findCachedView(R.id.specialMissionPoint)).length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }
    };

    /**
     * Recomputes highestMissionPoint and targetPoint, then writes the target into the special
     * point input unless an existing higher point must be kept.
     */
    public final void updateSpecialMissionPoint() {
        ArrayList<MissionParam> list = null;
        MissionParamAdapter adapter = missionAdapter;
        if (adapter != null) {
            list = adapter.items;
        }

        // Starting at 0 means an empty or missing list, null rows and non-positive points all
        // leave the highest at 0.
        int maxPoint = 0;
        if (list != null) {
            for (MissionParam param : list) {
                if ((param != null ? param.getPoint() : 0) > maxPoint && param != null) {
                    maxPoint = param.getPoint();
                }
            }
        }
        highestMissionPoint = maxPoint;

        MissionPeriodMinPoint period = this.selectedPeriod;
        Integer specialMissionMinPoint;
        final int periodMinPoint = period != null && (specialMissionMinPoint = period.getSpecialMissionMinPoint()) != null
                ? specialMissionMinPoint : 0;

        // Worked example: missions 3 and 7 with a period minimum of 5 give max(5, 7) = 7, and
        // since 7 >= 5 the target becomes 8; missions of at most 2 leave the target at 5.
        targetPoint = Math.max(periodMinPoint, highestMissionPoint != null ? highestMissionPoint : 0);
        // Snapshots of the values just computed; the period minimum is read again the same way as
        // above, with 0 when there is no period or minimum.
        final int currentTemp = currentPoint;
        final int highestTemp = highestMissionPoint != null ? highestMissionPoint : 0;
        final MissionPeriodMinPoint selectedPeriodTemp = selectedPeriod;
        Integer specialMissionMinPointTemp;
        final int periodMinPointTemp = selectedPeriodTemp != null
                && (specialMissionMinPointTemp = selectedPeriodTemp.getSpecialMissionMinPoint()) != null
                ? specialMissionMinPointTemp : 0;
        // once the missions reach the period minimum, the special mission must be above them
        if (highestTemp >= periodMinPointTemp) {
            // Equal values also bump the target: missions topping out at 5 with a minimum of 5
            // give 6.
            targetPoint++;
        }

        // keep a higher point taken over from an existing special mission
        if (suppressPointUpdate && currentTemp > targetPoint) return;

        // Otherwise the input is overwritten with the target even if the user typed a higher
        // value, and the flag is cleared; when the early return is taken the flag stays set.
        currentPoint = targetPoint;
        suppressPointUpdate = false;
        AppUtils.setTextSilently((EditText) findCachedView(R.id.specialMissionPoint), pointWatcher, String.valueOf(targetPoint));
    }

    /**
     * Every call posts LOADING, starts a new API request and observes a fresh LiveData that
     * CoverResultHandler fills; the observer is bound to this activity's lifecycle.
     */
    public final void fetchCover() {
        CoverViewModel viewModel = getViewModel();
        OpenType type = this.openType;
        MissionCoverRepository repository = viewModel.getRepository();
        MutableLiveData<GetGarneRoCover> result = new MutableLiveData<>();
        repository.connectionStatus.postValue(ConnectionStatus.LOADING);
        AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance().getGarneRo(),
                new CoverResultHandler(repository, type, result), new ErrorCallback(64, repository));
        result.observe(this, new Observer<GetGarneRoCover>() {

            @Override
            public void onChanged(GetGarneRoCover response) {
                // A null response leaves the screen untouched.
                if (response != null) {
                    CreateGarneRoActivity activity = CreateGarneRoActivity.this;
                    activity.cover = response;
                    // When openType is VJCENTER and the cover already holds a GarneRo, the cover
                    // goes to the detail screen and this one closes with no transition animation.
                    if (response.getGarneRo() != null && activity.openType == OpenType.VJCENTER) {
                        Intent intent = new Intent(activity, GarneRoDetailActivity.class);
                        intent.putExtra("INTENT_OBJECT", activity.cover);
                        activity.startActivity(intent);
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                        return;
                    }
                    // The adapter is created before the first period is picked so the selection
                    // can be copied into it.
                    activity.periodAdapter = new MissionPeriodAdapter();
                    GetGarneRoCover firstCover = activity.cover;
                    List<MissionPeriodMinPoint> mutableList;
                    MissionPeriodMinPoint firstPeriod;
                    if (firstCover != null && (mutableList = firstCover.getMissionPeriodMinPoint()) != null) {
                        // The first period in the cover list is the default selection.
                        firstPeriod = mutableList.get(0);
                    } else {
                        firstPeriod = null;
                    }
                    activity.selectedPeriod = firstPeriod;
                    MissionPeriodAdapter missionPeriodAdapter = activity.periodAdapter;
                    if (missionPeriodAdapter != null) {
                        missionPeriodAdapter.selectedPeriod = firstPeriod;
                    }
                    GetGarneRoCover specialCover = activity.cover;
                    // The special mission controls are shown and wired only when the cover carries
                    // a special mission.
                    if ((specialCover != null ? specialCover.getSpecialMission() : null) != null) {
                        EditText focusInput = (EditText) activity.findCachedView(R.id.specialMissionPoint);
                        focusInput.setOnFocusChangeListener(new MissionFocusListener(activity));
                        LinearLayout linearLayout = (LinearLayout) activity.findCachedView(R.id.specialMissionLayout);
                        linearLayout.setVisibility(0);

                        final TextView label = (TextView) activity.findCachedView(R.id.specialMissionLabel);
                        GetGarneRoCover labelCover = activity.cover;
                        SpecialMission specialMission;
                        label.setText(labelCover != null && (specialMission = labelCover.getSpecialMission()) != null
                                ? specialMission.getValue() : null);
                        final MissionPeriodMinPoint missionPeriodMinPoint1 = activity.selectedPeriod;
                        Integer specialMissionMinPoint;
                        // Seeds currentPoint with the period minimum; missionAdapter is only
                        // assigned further down, so this recompute sees no missions: a minimum of
                        // 5 gives target 5, and a minimum of 0 gives target 1.
                        activity.currentPoint = missionPeriodMinPoint1 != null
                                && (specialMissionMinPoint = missionPeriodMinPoint1.getSpecialMissionMinPoint()) != null
                                ? specialMissionMinPoint : 0;
                        activity.updateSpecialMissionPoint();

                        final EditText editText = (EditText) activity.findCachedView(R.id.specialMissionPoint);
                        MissionPeriodMinPoint missionPeriodMinPoint2 = activity.selectedPeriod;
                        Integer maxPoint;
                        // The input filter gets one more than the period's max point, or null when
                        // there is no period or max point.
                        AppUtils.setMaxNumberFilter(editText, missionPeriodMinPoint2 != null
                                && (maxPoint = missionPeriodMinPoint2.getMaxPoint()) != null
                                ? Integer.valueOf(maxPoint + 1) : null);
                        ((EditText) activity.findCachedView(R.id.specialMissionPoint)).addTextChangedListener(activity.pointWatcher);
                    }

                    MissionPeriodAdapter clickAdapter = activity.periodAdapter;
                    if (clickAdapter != null) {
                        // Period taps go to SpecialPointSelector, which holds this activity.
                        clickAdapter.setOnItemClickListener(new SpecialPointSelector(activity));
                    }
                    GetGarneRoCover periodCover = activity.cover;
                    if (periodCover != null) {
                        List<MissionPeriodMinPoint> periodList = periodCover.getMissionPeriodMinPoint();
                        if (periodList != null) {
                            MissionPeriodAdapter listAdapter = activity.periodAdapter;
                            if (listAdapter != null) {
                                ArrayList<MissionPeriodMinPoint> periodItems = listAdapter.items;
                                if (periodItems != null) {
                                    // Periods are appended, so the grid shows them in the cover's
                                    // list order.
                                    periodItems.addAll(periodList);
                                }
                            }
                        }
                    }

                    RecyclerView periodRecycleView = (RecyclerView) activity.findCachedView(R.id.periodRecycleView);
                    // Periods are laid out four to a row.
                    periodRecycleView.setLayoutManager(new GridLayoutManager(activity, 4));
                    RecyclerView periodRecycleView1 = (RecyclerView) activity.findCachedView(R.id.periodRecycleView);
                    periodRecycleView1.setAdapter(activity.periodAdapter);

                    MissionPeriodMinPoint adapterPeriod = activity.selectedPeriod;
                    // Mission rows report point edits through MissionPointWatcher; the adapter
                    // gets the max point of the period selected at this moment.
                    activity.missionAdapter = new MissionParamAdapter(new MissionPointWatcher(activity),
                            adapterPeriod != null ? adapterPeriod.getMaxPoint() : null);
                    OpenType openType = activity.openType;
                    if (openType != null) {
                        int ordinal = openType.ordinal();
                        // Ordinal 7 seeds one blank row, and ordinals 10 and 11 load the existing
                        // mission's details; any other type, or a null type, leaves the list
                        // empty.
                        if (ordinal != 7) {
                            if (ordinal == 10 || ordinal == 11) {
                                GarneRo mission = activity.garneRo;
                                // garneRo and its detail list must be non-null here, because
                                // ArrayList(Collection) throws NullPointerException on null.
                                ArrayList<GarneRoDetail> details = new ArrayList<>(mission != null
                                        ? mission.getGarneRoDetailList() : null);
                                // Finds the first detail whose id equals the cover's special
                                // mission id; areEqual also counts two nulls as equal.
                                GarneRoDetail specialDetail = null;
                                for (GarneRoDetail detail : details) {
                                    GetGarneRoCover detailCover = activity.cover;
                                    SpecialMission detailSpecialMission;
                                    String specialId;
                                    if (detailCover != null && (detailSpecialMission = detailCover.getSpecialMission()) != null) {
                                        specialId = detailSpecialMission.getId();
                                    } else {
                                        specialId = null;
                                    }
                                    if (Intrinsics.areEqual(specialId, detail.getDetailId())) {
                                        specialDetail = detail;
                                        break;
                                    }
                                }
                                if (specialDetail != null) {
                                    // the special mission point goes to its own field; the matched detail is dropped from the list
                                    if (details.isEmpty()) {
                                        throw new NoSuchElementException("List is empty.");
                                    }
                                    // This removes the matched detail object, wherever it sits in
                                    // the list. The empty check above only guards removal from an
                                    // empty list.
                                    details.remove(specialDetail);
                                    // The matched detail fills the special controls instead of a
                                    // row: the box is checked, currentPoint takes its point (0 if
                                    // null), and suppressPointUpdate protects that point from the
                                    // recompute below.
                                    CheckBox checkBox = (CheckBox) activity.findCachedView(R.id.specialMissionCheckBox);
                                    checkBox.setChecked(true);
                                    activity.suppressPointUpdate = true;
                                    activity.currentPoint = specialDetail.getPoint() != null ? specialDetail.getPoint() : 0;
                                    EditText specialInput = (EditText) activity.findCachedView(R.id.specialMissionPoint);
                                    AppUtils.setTextSilently(specialInput, activity.pointWatcher, String.valueOf(specialDetail.getPoint()));
                                }
                                // Remaining details become mission rows in their original order,
                                // with a null point stored as 0.
                                for (GarneRoDetail detail : details) {
                                    MissionParamAdapter paramAdapter = activity.missionAdapter;
                                    if (paramAdapter != null) {
                                        ArrayList<MissionParam> paramItems = paramAdapter.items;
                                        if (paramItems != null) {
                                            Integer detailPoint = detail.getPoint();
                                            paramItems.add(new MissionParam(detail.getName(), detail.getPrize(),
                                                    detailPoint != null ? detailPoint.intValue() : 0));
                                        }
                                    }
                                }
                                // Selects the period whose id equals the mission's config id; with
                                // no match the first period stays selected.
                                MissionPeriodMinPoint matchedPeriod = null;
                                GetGarneRoCover matchCover = activity.cover;
                                if (matchCover != null) {
                                    List<MissionPeriodMinPoint> matchList = matchCover.getMissionPeriodMinPoint();
                                    if (matchList != null) {
                                        for (MissionPeriodMinPoint period : matchList) {
                                            String periodId = period != null ? period.getId() : null;
                                            GarneRo configMission = activity.garneRo;
                                            if (Intrinsics.areEqual(periodId, configMission != null ? configMission.getConfigId() : null)) {
                                                matchedPeriod = period;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (matchedPeriod != null) {
                                    activity.selectedPeriod = matchedPeriod;
                                    MissionPeriodAdapter selectAdapter = activity.periodAdapter;
                                    if (selectAdapter != null) {
                                        selectAdapter.selectedPeriod = matchedPeriod;
                                    }
                                    if (selectAdapter != null) {
                                        // Redraws the grid so the moved selection shows.
                                        selectAdapter.notifyDataSetChanged();
                                    }
                                }
                                // Recompute now that the rows are loaded: an existing special
                                // point of 20 with missions up to 7 and a minimum of 5 beats the
                                // target 8 and is kept, while 6 would be replaced by 8.
                                activity.updateSpecialMissionPoint();
                            }
                        } else {
                            MissionParamAdapter emptyAdapter = activity.missionAdapter;
                            if (emptyAdapter != null) {
                                ArrayList<MissionParam> emptyItems = emptyAdapter.items;
                                if (emptyItems != null) {
                                    // A single empty row with point 0, so the user starts with one
                                    // mission to fill in.
                                    emptyItems.add(new MissionParam(null, null, 0));
                                }
                            }
                        }
                    }
                    MissionParamAdapter notifyAdapter = activity.missionAdapter;
                    if (notifyAdapter != null) {
                        // One notify covers rows added by either branch.
                        notifyAdapter.notifyDataSetChanged();
                    }
                    RecyclerView missionRecycleView = (RecyclerView) activity.findCachedView(R.id.missionRecycleView);
                    // Orientation 1 is vertical, and the list is not reversed.
                    missionRecycleView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                    RecyclerView missionRecycleView1 = (RecyclerView) activity.findCachedView(R.id.missionRecycleView);
                    missionRecycleView1.setAdapter(activity.missionAdapter);
                    Button newBtn = (Button) activity.findCachedView(R.id.newBtn);
                    // The add button goes through the throttled click helper with
                    // AddMissionListener, which holds this activity.
                    AppUtils.setOnThrottledClickListener(newBtn, new AddMissionListener(activity));
                    EditText selectionInput = (EditText) activity.findCachedView(R.id.specialMissionPoint);
                    EditText lengthInput = (EditText) activity.findCachedView(R.id.specialMissionPoint);
                    // Puts the cursor after whatever the special point input now holds.
                    selectionInput.setSelection(lengthInput.getText().toString().length());
                }
            }
        });

    }

    /**
     * Submit is blocked only when the mission list exists and is empty and the special box is
     * unchecked; a missing adapter or list, or any rows, leave it enabled. Zero rows with the box
     * checked enable it, zero rows unchecked disable it.
     */
    public final void updateSubmitEnabled() {
        MissionParamAdapter adapter = this.missionAdapter;
        if (adapter != null) {
            Collection<MissionParam> items = adapter.items;
            if (items != null && items.isEmpty()) {
                Button btn = (Button) this.findCachedView(R.id.submitBtn);
                CheckBox checkbox = (CheckBox) this.findCachedView(R.id.specialMissionCheckBox);
                btn.setEnabled(checkbox.isChecked());
                return;
            }
        }
        Button btn = (Button) this.findCachedView(R.id.submitBtn);
        btn.setEnabled(true);
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vj_mission;
    }

    @Override
    public String getToolbarTitle() {
        return this.getString(R.string.my_mission);
    }

    /**
     * Casts the lazily built view model; the first access creates it.
     */
    public final CoverViewModel getViewModel() {
        return (CoverViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The extras are read before fetchCover because its observer depends on openType and garneRo.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = this.getIntent();
        Serializable serializable = intent.getSerializableExtra("INTENT_OPEN_TYPE");
        // Anything that is not an OpenType, including a missing extra, is stored as null.
        if (!(serializable instanceof OpenType)) {
            serializable = null;
        }
        this.openType = (OpenType) serializable;
        intent = this.getIntent();
        serializable = intent.getSerializableExtra("INTENT_OBJECT");
        if (!(serializable instanceof GarneRo)) {
            serializable = null;
        }
        this.garneRo = (GarneRo) serializable;
        // Connection status changes from the view model go to MissionStatusHandler.
        this.observeConnectionStatus(this.getViewModel(), new MissionStatusHandler(this));
        // hides the submit button while the keyboard is shown
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(this, new net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener() {

            @Override
            public final void onVisibilityChanged(boolean isOpen) {
                Button button;
                // 8 is GONE and 0 is VISIBLE, so the button takes no space while the keyboard is
                // open.
                if (isOpen) {
                    button = (Button) CreateGarneRoActivity.this.findCachedView(R.id.submitBtn);
                    button.setVisibility(8);
                } else {
                    button = (Button) CreateGarneRoActivity.this.findCachedView(R.id.submitBtn);
                    button.setVisibility(0);
                }
            }
        });
        this.fetchCover();
        Button button = (Button) this.findCachedView(R.id.submitBtn);
        AppUtils.setOnThrottledClickListener(button, new SubmitOwner() {

            @Override
            public Unit invoke(View it) {
                CreateGarneRoActivity activity = CreateGarneRoActivity.this;
                MissionParamAdapter adapter = activity.missionAdapter;
                ArrayList<MissionParam> items;
                if (adapter != null) {
                    items = adapter.items;
                } else {
                    items = null;
                }
                // hasError starts true and is cleared only when validation finds no bad row.
                boolean hasError = true;
                MissionErrorParam errorParam;
                check:
                {
                    // Rows are checked in order, name before prize in each, and the first empty
                    // one stops the scan. Indexes are 1-based, so 0 means every row passed: rows
                    // ("A","x") and ("","y") give index 2 with the title flag.
                    if (items != null) {
                        int size = items.size();
                        for (int index = 0; index < size; index++) {
                            MissionParam titleParam = items.get(index);
                            String name = titleParam != null ? titleParam.getName() : null;
                            if (name == null || name.length() == 0) {
                                errorParam = new MissionErrorParam(Integer.valueOf(index + 1), true, false);
                                break check;
                            }
                            MissionParam prizeParam = items.get(index);
                            String prize = prizeParam != null ? prizeParam.getPrize() : null;
                            if (prize == null || prize.length() == 0) {
                                errorParam = new MissionErrorParam(Integer.valueOf(index + 1), false, true);
                                break check;
                            }
                        }
                    }
                    // Reached only when the scan finishes without a break, including when there
                    // are no rows.
                    errorParam = new MissionErrorParam(Integer.valueOf(0), false, false);
                }
                Integer n = errorParam.getIndex();
                // A nonzero index means a bad row: an empty name reports with the title label, and
                // an empty prize with the id label.
                if (n == null || n.intValue() != 0) {
                    if (errorParam.isTitleEmpty()) {
                        activity.showMessage(activity.getString(R.string.invalid_mission_list,
                                errorParam.getIndex(), activity.getString(R.string.title)));
                    } else if (!errorParam.isIDEmpty()) {
                        hasError = false;
                    } else {
                        activity.showMessage(activity.getString(R.string.invalid_mission_list,
                                errorParam.getIndex(), activity.getString(R.string.id)));
                    }
                } else {
                    hasError = false;
                }
                if (!hasError) {
                    String string = activity.getString(R.string.confirm_proceed_title);
                    String string2 = activity.getString(R.string.confirm);
                    String string3 = activity.getString(R.string.cancel);
                    // The listener receives this SubmitOwner, through which it reaches the
                    // activity.
                    SubmitMissionListener submitListener = new SubmitMissionListener(this);
                    // The dialog cannot be dismissed by back or outside taps, and cancel has no
                    // listener. Any exception while building or showing it is caught, so nothing
                    // is shown then.
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(string);
                        builder.setPositiveButton(string2, submitListener);
                        builder.setNegativeButton(string3, null);
                        builder.setCancelable(false);
                        Dialog dialog = builder.create();
                        dialog.show();
                    } catch (Exception exception) {
                        exception.fillInStackTrace();
                    }
                }
                return Unit.INSTANCE;
            }
        });
        ((CheckBox) this.findCachedView(R.id.specialMissionCheckBox)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Ticking or unticking the special box re-evaluates whether an empty mission list
                // may be submitted.
                CreateGarneRoActivity.this.updateSubmitEnabled();
            }
        });
        // LiveData delivers only once the activity is started, so the cover observer has not run
        // here; missionAdapter is null and the button starts enabled.
        this.updateSubmitEnabled();
    }

    @Subscribe
    public final void onEvent(EventMessage eventMessage) {
        // Ordinal 62 of the event's type closes this screen.
        if (eventMessage.type.ordinal() == 62) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_merchant_history, menu);
        // Only the history item has an action: two destroy events are posted before the history
        // screen starts.
        AppUtils.setOnMenuItemClickListener(menu, new Function1<Integer, Unit>() {

            @Override
            public Unit invoke(Integer itemId) {
                if (itemId.intValue() == R.id.actionHistory) {
                    Intent intent = new Intent(CreateGarneRoActivity.this, GarneRoHistoryActivity.class);
                    AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_VJ_HISTORY));
                    AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_VJ_HISTORY_DETAIL));
                    CreateGarneRoActivity.this.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        });
        super.onCreateOptionsMenu(menu);
        // The menu is shown whatever the superclass returns.
        return true;
    }

    /**
     * The submit button's click handler. The confirm dialog's listener reaches this screen through
     * this$0.
     */
    public abstract class SubmitOwner implements Function1<View, Unit> {
        /**
         * The enclosing activity, captured when the handler is created.
         */
        public final CreateGarneRoActivity activity = CreateGarneRoActivity.this;
    }

    /**
     * Lazily creates the cache, and each id is looked up once; a missing view is stored as null,
     * so it is looked up again on each call.
     */
    public View findCachedView(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }
}
