/*
 * Switches GarneRoDetailActivity between its "my mission" tab and its ranking tab on click. Each
 * click first compares the activity's currentType with the clicked tab's MissionDetailType value
 * and does nothing if that tab is already current. Otherwise it resets the other tab's text to
 * white with no background and highlights the clicked tab. It then stores the new type and asks
 * the activity to show the matching fragment. Switching to ranking also posts a RANKING_REFRESH
 * event.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.callback.AppUtils;
import app.event.EventMessage;
import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.enumtype.MissionDetailType;
import com.dravavel.whalelivestream.enumtype.RankingDateRangeType;
import com.dravavel.whalelivestream.enumtype.RankingType;
import com.dravavel.whalelivestream.module.garnero.activity.GarneRoDetailActivity;
import com.whalemediamy.whalelive.R;

/**
 * Click handler for the two tabs of GarneRoDetailActivity. classId 0 selects the "my mission"
 * tab and classId 1 selects the ranking tab.
 */
public final class MissionTabClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are handled; any other value makes every click throw NullPointerException.
     */
    public final int classId;
    /**
     * Declared as Object but cast to GarneRoDetailActivity on every use. Any other type fails
     * with ClassCastException on the first click.
     */
    public final Object activity;

    public MissionTabClickListener(int i, Object obj) {
        this.classId = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        if (i != 0) {
            if (i == 1) {
                // This equality guard turns repeated clicks on the active tab into no-ops, so the
                // refresh event below fires only on an actual switch to ranking.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(((GarneRoDetailActivity) this.activity).currentType, MissionDetailType.RANKING.getValue())) {
                    // Deselect the "my mission" tab, then highlight the ranking tab
                    GarneRoDetailActivity detailActivity = (GarneRoDetailActivity) this.activity;
                    TextView myMission = (TextView) detailActivity.findCachedView(R.id.myMission);
                    myMission.setTextColor(androidx.core.content.ContextCompat.getColor(detailActivity, android.R.color.white));
                    myMission.setBackground(null);
                    GarneRoDetailActivity.highlightTab((GarneRoDetailActivity) this.activity, (TextView) ((GarneRoDetailActivity) this.activity).findCachedView(R.id.ranking));
                    ((GarneRoDetailActivity) this.activity).currentType = MissionDetailType.RANKING.getValue();
                    ((GarneRoDetailActivity) this.activity).showCurrentFragment();
                    // The Intent here starts nothing. It only carries the two extras, TOTAL under
                    // INTENT_TYPE and CONTRIBUTOR under INTENT_OBJECT, inside the posted
                    // EventMessage.
                    Intent intent = new Intent();
                    intent.putExtra("INTENT_TYPE", RankingDateRangeType.TOTAL);
                    intent.putExtra("INTENT_OBJECT", RankingType.CONTRIBUTOR);
                    AppUtils.postEvent(new EventMessage(EventBusAction.RANKING_REFRESH, intent));
                }
            } else {
                // Unhandled classId: throw null raises NullPointerException on the click.
                throw null;
            }
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(((GarneRoDetailActivity) this.activity).currentType, MissionDetailType.MY_MISSION.getValue())) {
            // Deselect the ranking tab, then highlight the "my mission" tab
            GarneRoDetailActivity detailActivity = (GarneRoDetailActivity) this.activity;
            // Mirrors the ranking branch but posts no event, so switching back to "my mission"
            // triggers no refresh.
            TextView ranking = (TextView) detailActivity.findCachedView(R.id.ranking);
            ranking.setTextColor(androidx.core.content.ContextCompat.getColor(detailActivity, android.R.color.white));
            ranking.setBackground(null);
            GarneRoDetailActivity.highlightTab((GarneRoDetailActivity) this.activity, (TextView) ((GarneRoDetailActivity) this.activity).findCachedView(R.id.myMission));
            ((GarneRoDetailActivity) this.activity).currentType = MissionDetailType.MY_MISSION.getValue();
            ((GarneRoDetailActivity) this.activity).showCurrentFragment();
        }
    }
}
