/*
 * Opens the role-setting screen for a fan when a list row is tapped. invoke receives the tapped
 * position, looks up that row's FansData in the activity's paged adapter, and passes it to
 * LegionFanSetRoleActivity under the INTENT_OBJECT key.
 */
package app.signing.guild;

import android.content.Intent;

import com.dravavel.whalelivestream.module.vjcenter.activity.LegionFanActivity;
import com.dravavel.whalelivestream.module.vjcenter.activity.LegionFanSetRoleActivity;
import com.dravavel.whalelivestream.network.response.FansData;
import java.util.ArrayList;
import l2.b.a.n.paging.PagedAdapter;

public final class FanItemClickAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final LegionFanActivity activity;

    public FanItemClickAction(LegionFanActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(Integer value) {
        int position = value;
        PagedAdapter adapter = activity.adapter;
        ArrayList items;
        FansData data;
        // If the adapter or its item list is null, the screen still opens, with a null extra.
        // Otherwise position must lie within items, or get throws.
        if (adapter != null && (items = adapter.items) != null) {
            data = (FansData) items.get(position);
        } else {
            data = null;
        }

        Intent intent = new Intent(activity, LegionFanSetRoleActivity.class);
        intent.putExtra("INTENT_OBJECT", data);
        activity.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
