package app.mission.adapter;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mission.edit.PointTextWatcher;
import app.mission.edit.PrizeTextWatcher;
import app.mission.edit.TitleTextWatcher;
import app.mission.edit.TitleViewHolder;
import app.support.ViewInflater;
import app.ui.callback.AppUtils;
import app.ui.callback.SessionMarker;
import com.dravavel.whalelivestream.network.body.MissionParam;
import com.whalemediamy.whalelive.R;

import l2.b.a.n.paging.PagedAdapter;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ViewClickAction;

/**
 * Editable mission rows (title, prize, point). Each field's watcher writes back into the row's
 * MissionParam; the watchers are kept as the fields' tags and detached while a row is bound, so
 * binding never writes into the list. The remove button asks for confirmation through the
 * watcher.
 */
public final class MissionParamAdapter extends PagedAdapter<MissionParam> {
    public final SessionMarker watcher;

    /**
     * Highest point a row may take, from the period selected when the adapter was made; null
     * leaves the point field unlimited.
     */
    public final Integer maxPoint;

    public MissionParamAdapter(SessionMarker watcher, Integer maxPoint) {
        Intrinsics.checkNotNullParameter(watcher, "watcher");
        this.watcher = watcher;
        this.maxPoint = maxPoint;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        TitleViewHolder holder = (TitleViewHolder) viewHolder;
        MissionParam param = items.get(position);
        ((TextView) holder.findView(R.id.label)).setText(String.valueOf(position + 1));
        bindText((EditText) holder.findView(R.id.titleLabel), param != null ? param.getName() : null);
        bindText((EditText) holder.findView(R.id.prize), param != null ? param.getPrize() : null);
        bindText((EditText) holder.findView(R.id.whalePoint), String.valueOf(param != null ? param.getPoint() : 0));
    }

    // Sets the text with the field's watcher detached, then attaches it again.
    private static void bindText(EditText editText, String text) {
        AppUtils.setTextSilently(editText, (TextWatcher) editText.getTag(), text != null ? text : "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TitleViewHolder holder = new TitleViewHolder(ViewInflater.inflate(parent, R.layout.item_vj_mission, parent, false, "LayoutInflater.from(pare…j_mission, parent, false)"));
        EditText title = (EditText) holder.findView(R.id.titleLabel);
        title.setFilters(new InputFilter[]{holder.titleFilter});
        title.setTag(new TitleTextWatcher(holder, watcher));
        holder.findView(R.id.prize).setTag(new PrizeTextWatcher(holder, watcher));
        EditText point = (EditText) holder.findView(R.id.whalePoint);
        point.setTag(new PointTextWatcher(holder, watcher));
        if (maxPoint != null) {
            AppUtils.setMaxNumberFilter(point, maxPoint);
        }
        View removeBtn = holder.findView(R.id.removeBtn);
        AppUtils.setOnThrottledClickListener(removeBtn, new ViewClickAction(6, holder, watcher));
        return holder;
    }
}
