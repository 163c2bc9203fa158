/*
 * Opens a profile when a ranking row is clicked. The clicked position picks a PointRanking from
 * the fragment's adapter, a DESTROY_PROFILE event is posted, and ProfileActivity starts with that
 * member id under INTENT_OBJECT.
 */
package app.ranking.list;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.module.home.activity.ProfileActivity;
import com.dravavel.whalelivestream.network.response.PointRanking;

import java.util.ArrayList;

import app.event.EventMessage;
import app.ui.callback.AppUtils;
import l2.b.a.n.paging.PagedAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfileClickHandler extends Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> { public final RankingFragment fragment;

  @Override
  public kotlin.Unit invoke(Integer position) {

    int it = position.intValue();
    PagedAdapter adapter = this.fragment.adapter;
    PointRanking pointRanking = null;
    if (adapter != null) {
      ArrayList list = adapter.items;
      if (list != null) {
        // Throws IndexOutOfBoundsException when the position is outside the list. A null adapter
        // or list instead leaves pointRanking null, so the extra is null.
        pointRanking = (PointRanking) list.get(it);
      }
    }
    Intent profileIntent = new Intent(this.fragment.requireContext(), ProfileActivity.class);
    profileIntent.putExtra("INTENT_OBJECT", pointRanking != null ? pointRanking.getMemberId() : null);
    AppUtils.postEvent(new EventMessage(EventBusAction.DESTROY_PROFILE));
    this.fragment.startActivity(profileIntent);
    return kotlin.Unit.INSTANCE;
  }

  public ProfileClickHandler(RankingFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
