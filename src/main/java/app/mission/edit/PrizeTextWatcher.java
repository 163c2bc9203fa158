/*
 * Copies a mission row's prize text into the MissionParam at the same position in the activity's
 * missionAdapter after every edit. A missing adapter, item list or item leaves everything
 * unchanged.
 */
package app.mission.edit;

import android.text.Editable;
import android.text.TextWatcher;

import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.SessionMarker;
import app.garnero.listener.MissionPointWatcher;
import com.dravavel.whalelivestream.network.body.MissionParam;

import java.util.ArrayList;

public final class PrizeTextWatcher implements TextWatcher {
   public final TitleViewHolder holder;
   public final SessionMarker callback;

   /**
    * callback must be a MissionPointWatcher or the cast throws. holder.getAdapterPosition() must be a valid index
    * into items, because ArrayList.get throws outside that range.
    */
   public void afterTextChanged(Editable s) {
      // Read on every edit, so the write follows the holder's current row after it is rebound or
      // moved.
      int position = this.holder.getAdapterPosition();
      // A null Editable becomes the four-letter string "null" through String.valueOf.
      String prize = String.valueOf(s);
      PagedAdapter adapter = ((MissionPointWatcher) this.callback).activity.missionAdapter;
      if (adapter != null) {
         ArrayList items = adapter.items;
         if (items != null) {
            MissionParam param = (MissionParam) items.get(position);
            if (param != null) {
               param.setPrize(prize);
            }
         }
      }
   }

   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

      public PrizeTextWatcher(TitleViewHolder holder, SessionMarker callback) {

         this.holder = holder;
         this.callback = callback;
      }
   }
