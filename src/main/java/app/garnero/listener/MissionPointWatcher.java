/*
 * Stores a point value given as text into the MissionParam at a row index in the activity's
 * mission adapter, then refreshes the special mission point. Null or empty text resets that row's
 * point to 0 and returns without the refresh. MissionRemoveListener also reaches the activity
 * through this object.
 */
package app.garnero.listener;

import com.dravavel.whalelivestream.module.garnero.activity.CreateGarneRoActivity;
import com.dravavel.whalelivestream.network.body.MissionParam;

import java.util.ArrayList;

import app.ui.callback.SessionMarker;
import l2.b.a.n.paging.PagedAdapter;

public final class MissionPointWatcher implements SessionMarker {
    public final CreateGarneRoActivity activity;

    public MissionPointWatcher(CreateGarneRoActivity createGarneRoActivity) {
        this.activity = createGarneRoActivity;
    }

    public void updatePoint(int i, String str) {
        boolean z = true;
        // Null and empty text both count as blank; e.g. "" sets the point to 0 and skips
        // updateSpecialMissionPoint.
        if (str != null && str.length() != 0) {
            z = false;
        }
        if (z) {
            PagedAdapter pagedAdapter = this.activity.missionAdapter;
            if (pagedAdapter != null) {
                ArrayList items = pagedAdapter.items;
                if (items != null) {
                    // The index must be a valid row, or get throws an index exception.
                    MissionParam missionParam = (MissionParam) items.get(i);
                    if (missionParam != null) {
                        missionParam.setPoint(0);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        PagedAdapter pagedAdapter2 = this.activity.missionAdapter;
        if (pagedAdapter2 != null) {
            ArrayList items2 = pagedAdapter2.items;
            if (items2 != null) {
                MissionParam missionParam2 = (MissionParam) items2.get(i);
                if (missionParam2 != null) {
                    // The text must parse as a whole number; e.g. "15" stores 15, while "1.5" or
                    // "-" makes parseInt throw NumberFormatException.
                    missionParam2.setPoint(Integer.parseInt(str));
                }
            }
        }
        this.activity.updateSpecialMissionPoint();
    }
}
