/*
 * Click handler that opens the web view screen with the legion-of-fans string as its title. It
 * points the screen at the info page URL held in the fragment's privilege cover and turns
 * downloads off.
 */
package app.gift.sheet;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.network.response.FansPrivileges;
import com.dravavel.whalelivestream.network.response.LegionFanPrivilegeCover;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FanPrivilegeClickAction extends Lambda<kotlin.Unit>
        implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public FanPrivilegeClickAction(LegionFanFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Intent intent = new Intent(this.fragment.requireContext(), BaseWebViewActivity.class);
        LegionFanFragment fragment = this.fragment;
        String toShow = fragment.getString(com.whalemediamy.whalelive.R.string.legion_of_fans);
        intent.putExtra("INTENT_TITLE", toShow);
        String url = null;
        LegionFanPrivilegeCover cover = fragment.privilegeCover;
        // When the fragment has no cover yet, or the cover holds no fan privileges, the URL extra
        // is put as null.
        if (cover != null) {
            FansPrivileges fans = cover.getFansPrivileges();
            if (fans != null) {
                url = fans.getInfoWebView();
            }

        }

        intent.putExtra("INTENT_URL", url);
        // The download flag is always false here, so the web screen opens without downloads.
        intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
        this.fragment.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }

    public final LegionFanFragment fragment;
}
