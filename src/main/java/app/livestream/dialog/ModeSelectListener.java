/*
 * Tap handler for the PK mode grid in PkSettingDialogFragment: it selects the tapped mode, redraws
 * the mode list and rebuilds the duration list for that mode.
 */
package app.livestream.dialog;

import com.dravavel.whalelivestream.network.response.PkMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModeSelectListener extends Lambda<Unit> implements Function1<Integer, Unit> {

    @Override
    public Unit invoke(Integer position) {
        int index = position.intValue();

        // The position indexes the adapter's items, so it must be in range; with no adapter or
        // items the selection becomes null.
        PkMode data = fragment.pkModeAdapter != null && fragment.pkModeAdapter.items != null ? (PkMode) fragment.pkModeAdapter.items.get(index) : null;
        fragment.selectedMode = data;

        if(fragment.pkModeAdapter != null) fragment.pkModeAdapter.selectedMode = fragment.selectedMode;
        if(fragment.pkModeAdapter != null) fragment.pkModeAdapter.notifyDataSetChanged();

        // Replaces the duration adapter and resets selectedDuration to the new mode's first
        // duration.
        fragment.setupDurationList();

        return Unit.INSTANCE;
    }

    public ModeSelectListener(PkSettingDialogFragment fragment){
        super(1);
        this.fragment = fragment;
    }

    public final PkSettingDialogFragment fragment;
}
