/*
 * Lists language choices as rows, each with a title and a radio button; the radio is checked for
 * the language currently in use. Each bind compares the row's code with AppUtils.getLanguage2 for
 * the row's context, so the checks only refresh when rows are rebound. No click handling is set
 * here.
 */
package app.me.adapters;

import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.model.menu.LanguageMenu;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

import app.live.ui.BaseAdapter;
import app.payment.viewholder.FlexViewHolder;
import app.support.ViewInflater;
import app.ui.callback.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public class LanguageAdapter extends BaseAdapter {
   /**
    * Null reads as an empty list.
    */
   public ArrayList<LanguageMenu> languages;

   public LanguageAdapter(ArrayList<LanguageMenu> languages) {
      this.languages = languages;
   }

   @Override
   public int getItemCount() {
      ArrayList<LanguageMenu> list = this.languages;
      int count;
      if(list != null) {
         count = list.size();
      } else {
         count = 0;
      }

      return count;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      super.onBindViewHolder(holder, position);
      if(holder instanceof FlexViewHolder) {
         FlexViewHolder languageHolder = (FlexViewHolder)holder;
         ArrayList<LanguageMenu> list = this.languages;
         LanguageMenu menu;
         if(list != null) {
            menu = list.get(position);
         } else {
            menu = null;
         }

         TextView label = (TextView)languageHolder.getViewById(R.id.label);
         Intrinsics.checkNotNullExpressionValue(label, "label");
         // code stays null for a null menu. That row is then unchecked unless getLanguage2 also
         // returns null.
         String code = null;
         label.setText(menu != null ? menu.getTitle() : null);
         if(menu != null) {
            code = menu.getCode();
         }

         RadioButton radio = (RadioButton)languageHolder.getViewById(R.id.radio);
         // If the layout has no radio view, only the title is set.
         if(radio != null) {
            boolean selected = Intrinsics.areEqual(AppUtils.getLanguage2(languageHolder.containerView.getContext()), code);
            radio.setChecked(selected);
         }
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(parent, "parent");
      return new FlexViewHolder(ViewInflater.inflate(parent, R.layout.item_language, parent, false, "LayoutInflater.from(pare…_language, parent, false)"));
   }
}
