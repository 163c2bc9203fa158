/*
 * Displays a fan badge taken from a JoinFans object in the arguments. Its badge name and badge URL
 * go into a LegionFansBadgeView with text size 16, and its title and description fill two text
 * views. onCreate extracts the object and onCreateView binds it once while building the view, so
 * later changes to joinFans are not shown until the view is created again.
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

import com.dravavel.whalelivestream.network.response.JoinFans;
import com.dravavel.whalelivestream.widget.LegionFansBadgeView;
import com.whalemediamy.whalelive.R;

import androidx.fragment.app.DialogFragment;

import java.io.Serializable;

public final class JoinFansBadgeDialog extends DialogFragment {

    public View rootView;
    public JoinFans joinFans;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("INTENT_OBJECT");
            // The instanceof test leaves joinFans null when the key is missing or holds another
            // type. The binding below then passes null to each setter instead of failing.
            joinFans = serializable instanceof JoinFans ? (JoinFans) serializable : null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_legion_fan_badge, null, false);

        if (rootView != null) {
            LegionFansBadgeView badgeView = (LegionFansBadgeView) rootView.findViewById(R.id.legionFanBadge);
            if (badgeView != null) {
                badgeView.setText(joinFans != null ? joinFans.getFansBadgeName() : null);
            }
        }

        if (rootView != null) {
            LegionFansBadgeView badgeView = (LegionFansBadgeView) rootView.findViewById(R.id.legionFanBadge);
            if (badgeView != null) {
                badgeView.setIcon(joinFans != null ? joinFans.getFansBadgeUrl() : null);
            }
        }

        if (rootView != null) {
            LegionFansBadgeView badgeView = (LegionFansBadgeView) rootView.findViewById(R.id.legionFanBadge);
            if (badgeView != null) {
                badgeView.setTextSize(16.0f);
            }
        }

        if (rootView != null) {
            TextView fanBadgeTitle = (TextView) rootView.findViewById(R.id.fanBadgeTitle);
            if (fanBadgeTitle != null) {
                fanBadgeTitle.setText(joinFans != null ? joinFans.getTitle() : null);
            }
        }

        if (rootView != null) {
            TextView fanBadgeDescription = (TextView) rootView.findViewById(R.id.fanBadgeDescription);
            if (fanBadgeDescription != null) {
                fanBadgeDescription.setText(joinFans != null ? joinFans.getDescription() : null);
            }
        }

        // Title removal must be requested before the dialog's content is set, which is why it runs
        // during view creation. When getDialog or its window is null, both window changes are
        // skipped.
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
    public void onDestroyView() {
        super.onDestroyView();
    }

}
