/*
 * Keeps a whale point field in step with the mission list. After each edit it strips a leading
 * zero. Otherwise it reports the text, or "0" for an empty field, to updatePoint at the holder's
 * current adapter position.
 */
package app.mission.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.ui.callback.AppUtils;
import app.ui.callback.SessionMarker;
import app.garnero.listener.MissionPointWatcher;
import com.whalemediamy.whalelive.R;

public final class PointTextWatcher implements TextWatcher {
   public final TitleViewHolder holder;
   /**
    * Cast to MissionPointWatcher on each report, so any other SessionMarker makes afterTextChanged
    * throw.
    */
   public final SessionMarker callback;

   public void afterTextChanged(Editable s) {
	   String whalePoint = String.valueOf(s);
      // Drop a leading zero
      if(kotlin.text.StringsKt.startsWith(whalePoint, "0", false))
      {
    	  if(s != null)
    	  {
    		  // Editing the Editable here calls afterTextChanged again. For example, "007" becomes
    		  // "07" and then "7", and only the last pass reports "7".
    		  s.delete(0, 1);
    	  }
    	  
    	  return;
      }
      
      boolean isEmpty;
      
      if (s != null && s.length() != 0)
      {
    	  isEmpty = false;
      }
      else
      {
    	  isEmpty = true;
      }

      if (!isEmpty) {
    	  ((MissionPointWatcher) callback).updatePoint(holder.getAdapterPosition(), s.toString());
      } else {
    	  ((MissionPointWatcher) callback).updatePoint(holder.getAdapterPosition(), "0");
         // Refills the empty field with "0" and then moves the cursor after it.
         AppUtils.setTextSilently((EditText) holder.findView(R.id.whalePoint), this, "0");
         ((EditText) holder.findView(R.id.whalePoint)).setSelection(((EditText) holder.findView(R.id.whalePoint)).length());
      }
   }

   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   public PointTextWatcher(TitleViewHolder holder, SessionMarker callback) {
 
      this.holder = holder;
      this.callback = callback;
   }
}
