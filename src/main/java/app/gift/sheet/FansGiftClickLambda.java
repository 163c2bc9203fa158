/*
 * Click handler that opens a FansBadgeDialog for a LegionFanFragment. It passes the fragment's
 * privilegeId and the FansGiftBO nested in the fragment's privilegeCover as the dialog's
 * arguments. Both values are read when the click happens, so the dialog gets whatever was last
 * stored on the fragment.
 */
package app.gift.sheet;

import android.os.Bundle;
import android.view.View;

import com.dravavel.whalelivestream.network.response.FansGiftBO;
import com.dravavel.whalelivestream.network.response.FansPrivileges;
import com.dravavel.whalelivestream.network.response.LegionFanPrivilegeCover;

public final class FansGiftClickLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final LegionFanFragment fragment;

    @Override
    public kotlin.Unit invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        LegionFanFragment legionFanFragment = this.fragment;
        String privilegeId = legionFanFragment.privilegeId;
        LegionFanPrivilegeCover privilegeCover = legionFanFragment.privilegeCover;
        FansGiftBO fansGiftBO = null;
        // Either the cover or its FansPrivileges may be null. In that case fansGiftBO stays null
        // and the dialog receives a null INTENT_OBJECT.
        FansPrivileges fansPrivileges = privilegeCover != null ? privilegeCover.getFansPrivileges() : null;
        if (fansPrivileges != null) {
            fansGiftBO = fansPrivileges.getFansGiftBO();
        }
        FansBadgeDialog dialog = new FansBadgeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_OBJECT", fansGiftBO);
        bundle.putString("INTENT_ID", privilegeId);
        dialog.setArguments(bundle);
        // The dialog goes through the child fragment manager, so it belongs to this fragment, and
        // it is tagged with its own simple class name.
        dialog.show(this.fragment.getChildFragmentManager(), FansBadgeDialog.class.getSimpleName());
        return kotlin.Unit.INSTANCE;
    }

    public FansGiftClickLambda(LegionFanFragment legionFanFragment) {
        super(1);
        this.fragment = legionFanFragment;
    }
}
