/*
 * Shows a grid of daily check-in entries taken from a DailyCheckInCover in the arguments, together
 * with a count of checked days and a collect button. onCreate extracts the cover. onCreateView
 * fills a DailyCheckInAdapter from it before attaching the adapter to a four-column grid whose
 * last cell is two columns wide. onResume calls AppUtils.setWidthPercent with 90. A collect tap is
 * forwarded to the ConfirmCallback in listener, which the caller must assign first.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.network.response.DailyCheckIn;
import com.dravavel.whalelivestream.network.response.DailyCheckInCover;
import com.whalemediamy.whalelive.R;

import androidx.fragment.app.DialogFragment;

import java.io.Serializable;
import java.util.List;

import app.media.RightSpacingDecoration;
import app.ranking.fans.DailyCheckInAdapter;
import app.ui.callback.AppUtils;
import app.ui.callback.ConfirmCallback;

import kotlin.Unit;

public final class DailyCheckInDialog extends DialogFragment {

    public View rootView;
    public DailyCheckInCover dailyCheckInCover;
    public ConfirmCallback listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("INTENT_OBJECT");
            // The instanceof test leaves the cover null when the key is missing or holds another
            // type. Both later uses check for that null, giving an empty grid and a count of 0.
            dailyCheckInCover = serializable instanceof DailyCheckInCover ? (DailyCheckInCover) serializable : null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_daily_check_in, null, false);

        DailyCheckInAdapter checkInAdapter = new DailyCheckInAdapter();

        if (dailyCheckInCover != null) {
            List<DailyCheckIn> dailyCheckIn = dailyCheckInCover.getDailyCheckIn();
            if (dailyCheckIn != null) {
                // The items are added before the adapter is attached, so the RecyclerView reads
                // the full list on its first layout without a change notification.
                checkInAdapter.items.addAll(dailyCheckIn);
            }
        }

        // Get the reference of RecyclerView
        if (rootView != null) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                recyclerView.setAdapter(checkInAdapter);
            }
        }
        if (rootView != null) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(true);
            }
        }

        // set a GridLayoutManager with default vertical orientation and 4 number of columns
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4); // (Context context, int spanCount)
        if (rootView != null) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                recyclerView.setLayoutManager(gridLayoutManager);
            }
        }

        // The lookup keeps the adapter and asks for its item count on each call, so it matches
        // whatever list the adapter holds when the grid is laid out.
        gridLayoutManager.setSpanSizeLookup(new DailyCheckInSpanSizeLookup(checkInAdapter));

        if (rootView != null) {
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                recyclerView.addItemDecoration(new RightSpacingDecoration());
            }
        }

        if (rootView != null) {
            AppCompatButton collectBtn = (AppCompatButton) rootView.findViewById(R.id.collectBtn);
            if (collectBtn != null) {
                AppUtils.setOnThrottledClickListener(collectBtn, clicked -> {
                    // listener is not checked for null, so it must be assigned before the button
                    // can be tapped. Returning Unit satisfies the Kotlin function type the click
                    // helper takes.
                    listener.onPositive();
                    return Unit.INSTANCE;
                });
            }
        }

        int totalDays = 0;
        if (dailyCheckInCover != null) {
            List<DailyCheckIn> dailyCheckIn = dailyCheckInCover.getDailyCheckIn();
            if (dailyCheckIn != null) {
                for (DailyCheckIn item : dailyCheckIn) {
                    // Boolean.TRUE.equals treats a null flag as unchecked, so only entries
                    // explicitly marked true are counted; for example, flags true, null, false,
                    // true give 2.
                    if (Boolean.TRUE.equals(item.getCheck())) {
                        totalDays++;
                    }
                }
            }
        }

        if (rootView != null) {
            TextView checkInTotalDays = (TextView) rootView.findViewById(R.id.checkInTotalDays);
            if (checkInTotalDays != null) {
                // The count fills the placeholder of a string resource and the result is parsed as
                // HTML, so markup inside the resource is rendered as styled text.
                checkInTotalDays.setText(AppUtils.fromHtml(getString(R.string.check_in_total_days, Integer.valueOf(totalDays))));
            }
        }

        // Title removal has to be requested before the dialog's content is set, so both window
        // changes run during view creation.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Dialog backgroundDialog = getDialog();
            if (backgroundDialog != null) {
                Window window = backgroundDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            Dialog featureDialog = getDialog();
            if (featureDialog != null) {
                Window window = featureDialog.getWindow();
                if (window != null) {
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                }
            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        AppUtils.setWidthPercent(this, 90);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // The last item spans two columns
    public static final class DailyCheckInSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public final DailyCheckInAdapter adapter;

        public DailyCheckInSpanSizeLookup(DailyCheckInAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getSpanSize(int position) {
            // Example with seven entries: positions 0 to 3 fill the first row, 4 and 5 take one
            // column each, and 6 takes two, completing the second row of four. With an empty
            // adapter the last index is -1, so no position gets 2.
            return position == adapter.getItemCount() - 1 ? 2 : 1;
        }

    }

}
