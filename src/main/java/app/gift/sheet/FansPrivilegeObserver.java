/*
 * Takes each observed LegionFanPrivilegeCover and builds a LegionFanFragment's fan-privilege
 * screen from it. It stores the cover on the fragment and creates a FansPrivilegeAdapter bound to
 * the fragment's RecyclerView. It gives the FansPrivileges to the adapter as its header and
 * appends the privilege list to the adapter's items. It then shows or hides the join button and
 * wires throttled click handlers on the join and FAQ buttons, and those handlers read the cover
 * stored here when clicked.
 */
package app.gift.sheet;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import l2.b.a.n.paging.PagedAdapter;
import app.live.gift.ui.FansPrivilegeAdapter;
import app.ui.callback.AppUtils;
import com.dravavel.whalelivestream.network.response.FansPrivileges;
import com.dravavel.whalelivestream.network.response.FansPrivilegesBO;
import com.dravavel.whalelivestream.network.response.LegionFanPrivilegeCover;
import com.whalemediamy.whalelive.livestream.R;

import java.util.ArrayList;
import java.util.List;

public final class FansPrivilegeObserver<T> implements androidx.lifecycle.Observer {
    public final LegionFanFragment fragment;

    public FansPrivilegeObserver(LegionFanFragment legionFanFragment) {
        this.fragment = legionFanFragment;
    }

    @Override
    public void onChanged(Object obj) {
        LegionFanPrivilegeCover legionFanPrivilegeCover = (LegionFanPrivilegeCover) obj;
        List<FansPrivilegesBO> list;
        // Only an explicit FALSE for fansBadgeExist skips the update. A null cover or a null flag
        // both go ahead, so every step below has to tolerate a null cover.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(legionFanPrivilegeCover != null ? legionFanPrivilegeCover.getFansBadgeExist() : null, Boolean.FALSE)) {
            this.fragment.privilegeCover = legionFanPrivilegeCover;
            LegionFanFragment legionFanFragment = this.fragment;
            String privilegeId = legionFanFragment.privilegeId;
            FansPrivileges fansPrivileges = legionFanPrivilegeCover != null ? legionFanPrivilegeCover.getFansPrivileges() : null;
            // A new adapter is made on every accepted update and saved on the fragment, because
            // the header, item and click steps below read it back from there.
            legionFanFragment.adapter = new FansPrivilegeAdapter(privilegeId, fansPrivileges != null ? fansPrivileges.getFans() : null);
            RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedView(R.id.recyclerView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            // Orientation 1 is vertical, and false means the layout is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.requireContext(), 1, false));
            RecyclerView recyclerView2 = (RecyclerView) this.fragment.findCachedView(R.id.recyclerView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
            recyclerView2.setAdapter(this.fragment.adapter);
            PagedAdapter pagedAdapter = this.fragment.adapter;
            if (pagedAdapter != null) {
                LegionFanPrivilegeCover legionFanPrivilegeCover2 = this.fragment.privilegeCover;
                // The header is read back from the privilegeCover just stored, so it is the same
                // FansPrivileges given to the adapter's constructor.
                pagedAdapter.setHeader(legionFanPrivilegeCover2 != null ? legionFanPrivilegeCover2.getFansPrivileges() : null);
            }
            LegionFanPrivilegeCover legionFanPrivilegeCover3 = this.fragment.privilegeCover;
            // Items are appended only when the cover, its FansPrivileges and its FansPrivilegesBO
            // list are all non-null. Otherwise the adapter keeps only what its constructor gave
            // it.
            if (!(legionFanPrivilegeCover3 == null || (fansPrivileges = legionFanPrivilegeCover3.getFansPrivileges()) == null || (list = fansPrivileges.getFansPrivilegesBOList()) == null)) {
                PagedAdapter pagedAdapter2 = this.fragment.adapter;
                if (pagedAdapter2 != null) {
                    ArrayList items = pagedAdapter2.items;
                    if (items != null) {
                        items.addAll(list);
                    }
                }
            }
            AppCompatButton appCompatButton2 = (AppCompatButton) this.fragment.findCachedView(R.id.joinBtn);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatButton2, "joinBtn");
            LegionFanPrivilegeCover legionFanPrivilegeCover4 = this.fragment.privilegeCover;
            FansPrivileges currentFansPrivileges;
            Boolean fans = (legionFanPrivilegeCover4 == null || (currentFansPrivileges = legionFanPrivilegeCover4.getFansPrivileges()) == null) ? null : currentFansPrivileges.getFans();
            // 8 is View.GONE and 0 is View.VISIBLE. The button is hidden only when getFans() is
            // exactly TRUE, so FALSE, a null value or a null cover all leave it visible.
            appCompatButton2.setVisibility(kotlin.jvm.internal.Intrinsics.areEqual(fans, Boolean.TRUE) ? 8 : 0);
            AppCompatButton appCompatButton3 = (AppCompatButton) this.fragment.findCachedView(R.id.joinBtn);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatButton3, "joinBtn");
            // New listeners are set on every update. FansGiftClickLambda reads privilegeId and
            // privilegeCover from the fragment at click time, not at this point.
            AppUtils.setOnThrottledClickListener(appCompatButton3, new FansGiftClickLambda(this.fragment));
            ImageView imageView = (ImageView) this.fragment.findCachedView(R.id.faqBtn);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "faqBtn");
            AppUtils.setOnThrottledClickListener(imageView, new FaqClickLambda(this.fragment));
        }
    }
}
