package app.mission.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import l2.b.a.n.paging.PagedAdapter;
import app.ui.callback.SessionMarker;
import app.garnero.listener.MissionPointWatcher;
import com.dravavel.whalelivestream.network.body.MissionParam;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

/**
 * Keeps the name of a MissionParam in step with the title field of its row.
 */
public final class TitleTextWatcher implements TextWatcher {
   public final TitleViewHolder holder;
   public final SessionMarker callback;

   /**
    * callback must be a MissionPointWatcher or the cast throws. holder.getAdapterPosition() must be a valid index
    * into items, because ArrayList.get throws for a negative or too-large index.
    */
   public void afterTextChanged(Editable s) {
      int position = this.holder.getAdapterPosition();
      String name = String.valueOf(s);
      PagedAdapter adapter = ((MissionPointWatcher) this.callback).activity.missionAdapter;
      if (adapter != null) {
         ArrayList items = adapter.items;
         if (items != null) {
            MissionParam param = (MissionParam) items.get(position);
            if (param != null) {
               param.setName(name);
            }
         }
      }
   }

   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   /**
    * charCount and titleBuffer are written by TitleInputFilter. If that filter is on this field,
    * the setText below runs it again on at most 6 units, which keeps charCount at 6 or less and
    * stops a second restore.
    */
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Restore the trimmed title once the input filter has cut it at its limit
      if (this.holder.titleBuffer.length() > 0 && this.holder.charCount > 6) {
        ((EditText) this.holder.findView(R.id.titleLabel)).setText(this.holder.titleBuffer.toString());
        ((EditText) this.holder.findView(R.id.titleLabel)).setSelection(this.holder.titleBuffer.length());
      }
   }

   public TitleTextWatcher(TitleViewHolder holder, SessionMarker callback) {
      this.holder = holder;
      this.callback = callback;
   }
}
