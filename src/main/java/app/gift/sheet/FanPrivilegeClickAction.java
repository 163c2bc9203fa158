package app.gift.sheet;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.network.response.FansPrivileges;
import com.dravavel.whalelivestream.network.response.LegionFanPrivilegeCover;

import p2.r.c.i;
import p2.r.c.j;

/**
 * Opens the legion-of-fans info page in a web view. The title comes from a string resource.
 */
public final class FanPrivilegeClickAction extends j
        implements p2.r.b.l<View, p2.l> {
    public FanPrivilegeClickAction(LegionFanFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public p2.l invoke(View it) {
        i.e(it, "it");
        Intent intent = new Intent(this.fragment.x0(), BaseWebViewActivity.class);
        LegionFanFragment fragment = this.fragment;
        String toShow = fragment.B(com.whalemediamy.whalelive.R.string.legion_of_fans);
        intent.putExtra("INTENT_TITLE", toShow);
        // The URL stays null while the privilege cover or its FansPrivileges is missing. The
        // screen still opens with a null INTENT_URL.
        String url = null;
        LegionFanPrivilegeCover cover = fragment.privilegeCover;
        if (cover != null) {
            FansPrivileges fans = cover.getFansPrivileges();
            if (fans != null) {
                url = fans.getInfoWebView();
            }

        }

        intent.putExtra("INTENT_URL", url);
        // Downloading is turned off for this page.
        intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
        this.fragment.K0(intent);
        return p2.l.a;
    }

    public final LegionFanFragment fragment;
}
