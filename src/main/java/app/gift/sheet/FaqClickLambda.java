package app.gift.sheet;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.network.response.FansPrivileges;
import com.dravavel.whalelivestream.network.response.LegionFanPrivilegeCover;
import com.whalemediamy.whalelive.R;

/**
 * Handles the FAQ button of the legion fan sheet: opens the privileges' info page as a web page
 * titled "legion of fans". With no loaded cover or page, an empty URL is passed rather than null.
 * Downloads are disabled.
 */
public final class FaqClickLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<View, kotlin.Unit> {
    public final LegionFanFragment fragment;

    public FaqClickLambda(LegionFanFragment legionFanFragment) {
        super(1);
        this.fragment = legionFanFragment;
    }

    @Override
    public kotlin.Unit invoke(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        // Read at tap time, so the page of the latest cover is opened.
        LegionFanPrivilegeCover privilegeCover = this.fragment.privilegeCover;
        FansPrivileges fansPrivileges = privilegeCover != null ? privilegeCover.getFansPrivileges() : null;
        String url = fansPrivileges != null ? fansPrivileges.getInfoWebView() : null;
        Intent intent = new Intent(this.fragment.requireContext(), BaseWebViewActivity.class);
        intent.putExtra("INTENT_TITLE", this.fragment.getString(R.string.legion_of_fans));
        intent.putExtra("INTENT_URL", url != null ? url : "");
        intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
        this.fragment.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
