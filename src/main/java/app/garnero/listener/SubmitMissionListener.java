/*
 * Dialog button handler that builds and sends the mission creation request. It fills a GarneRoBody
 * from the activity's state: the mission rows, the special mission id and point when the check box
 * is ticked and the cover has a special mission, and the selected period id. It then sets the
 * cover repository's status to show progress, subscribes to the setGarneRo call with success and
 * error callbacks, and observes the result LiveData with the activity as lifecycle owner.
 */
package app.garnero.listener;

import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.lifecycle.LiveData;

import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.module.garnero.activity.CreateGarneRoActivity.SubmitOwner;
import com.dravavel.whalelivestream.network.body.GarneRoBody;
import com.dravavel.whalelivestream.network.response.GetGarneRoCover;
import com.dravavel.whalelivestream.network.response.MissionPeriodMinPoint;
import com.dravavel.whalelivestream.network.response.SpecialMission;
import com.whalemediamy.whalelive.R;

import androidx.lifecycle.MutableLiveData;

import app.live.ui.NetworkViewModel;
import app.network.api.VjApi;
import app.ui.callback.AppUtils;
import app.garnero.viewmodel.CoverViewModel;
import l2.b.a.n.paging.PagedAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ErrorCallback;
import unnamed.ResponseHandler;
import unnamed.TransporterResultHandler;

public final class SubmitMissionListener implements DialogInterface.OnClickListener {
    public final SubmitOwner owner;

    public SubmitMissionListener(SubmitOwner submitOwner) {
        this.owner = submitOwner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        GarneRoBody garneRoBody = new GarneRoBody();
        PagedAdapter pagedAdapter = this.owner.activity.missionAdapter;
        String str = null;
        // The mission list is null when there is no adapter.
        garneRoBody.setGarneRoDetailList(pagedAdapter != null ? pagedAdapter.items : null);
        CheckBox checkBox = (CheckBox) this.owner.activity._$_findCachedViewById(R.id.specialMissionCheckBox);
        Intrinsics.checkNotNullExpressionValue(checkBox, "specialMissionCheckBox");
        // Both checks must pass; a ticked box without a special mission on the cover leaves the
        // special id and point unset.
        if (checkBox.isChecked()) {
            GetGarneRoCover getGarneRoCover = this.owner.activity.cover;
            if ((getGarneRoCover != null ? getGarneRoCover.getSpecialMission() : null) != null) {
                GetGarneRoCover currentCover = this.owner.activity.cover;
                SpecialMission specialMission;
                String id;
                if (currentCover != null && (specialMission = currentCover.getSpecialMission()) != null) {
                    id = specialMission.getId();
                } else {
                    id = null;
                }
                garneRoBody.setSpecialMissionId(id);
                // The point is taken as the activity holds it at click time.
                garneRoBody.setSpecialMissionPoint(this.owner.activity.currentPoint);
            }
        }
        MissionPeriodMinPoint missionPeriodMinPoint = this.owner.activity.selectedPeriod;
        if (missionPeriodMinPoint != null) {
            str = missionPeriodMinPoint.getId();
        }
        // With no period selected, the period id is null.
        garneRoBody.setMissionPeriodId(str);
        CoverViewModel coverViewModel = this.owner.activity.getViewModel();
        Intrinsics.checkNotNullParameter(garneRoBody, "body");
        NetworkViewModel coverRepository = coverViewModel.getCoverRepository();
        Intrinsics.checkNotNullParameter(garneRoBody, "body");
        LiveData mutableLiveData = new MutableLiveData();
        // The progress status is set before the request starts.
        coverRepository.connectionStatus.setValue(ConnectionStatus.DISPLAY_PROGRESS_BAR);
        // The success handler gets the repository and the result LiveData; the error handler gets
        // only the repository.
        AppUtils.subscribeWithCallbacks(VjApi.Companion.getInstance().setGarneRo(garneRoBody), new TransporterResultHandler(27, coverRepository, mutableLiveData), new ErrorCallback(65, coverRepository));
        // Observing with the activity as owner ties response handling to the activity's lifecycle;
        // the response handler receives this listener.
        mutableLiveData.observe(this.owner.activity, new ResponseHandler<>(14, this));
    }
}
