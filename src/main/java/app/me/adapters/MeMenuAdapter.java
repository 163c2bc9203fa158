/*
 * Renders menu rows, each with an icon, a title, an optional subtitle and a trailing arrow. A null
 * list reads as empty. Each bind reads one MeMenu by position and fills the GridViewHolder's views
 * from it; no click handling is set here.
 */
package app.me.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.MeMenuEnum;
import com.dravavel.whalelivestream.model.menu.MeMenu;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

import app.live.ui.BaseAdapter;
import app.payment.viewholder.GridViewHolder;
import app.support.ViewInflater;
import kotlin.jvm.internal.Intrinsics;

public class MeMenuAdapter extends BaseAdapter {
   public ArrayList<MeMenu> menus;

   public MeMenuAdapter(ArrayList<MeMenu> menus) {
      this.menus = menus;
   }

   @Override
   public int getItemCount() {
      ArrayList<MeMenu> list = this.menus;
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
      if(holder instanceof GridViewHolder) {
         GridViewHolder menuHolder = (GridViewHolder)holder;
         ArrayList<MeMenu> list = this.menus;
         MeMenu menu;
         if(list != null) {
            menu = list.get(position);
         } else {
            menu = null;
         }

         ((ImageView)menuHolder.getViewById(R.id.icon)).setImageResource(menu != null ? menu.getIcon() : 0);
         TextView label = (TextView)menuHolder.getViewById(R.id.label);
         Intrinsics.checkNotNullExpressionValue(label, "label");
         label.setText(menu != null ? menu.getTitle() : null);
         String subTitle;
         if(menu != null) {
            subTitle = menu.getSubTitle();
         } else {
            subTitle = null;
         }

         boolean subTitleEmpty;
         // Null and zero-length subtitles count as empty. A subtitle of only whitespace is still
         // shown.
         if(subTitle != null && subTitle.length() != 0) {
            subTitleEmpty = false;
         } else {
            subTitleEmpty = true;
         }

         // This empty text is what the label gets when there is no subtitle.
         String subText = "";
         TextView subLabel;
         if(subTitleEmpty) {
            subLabel = (TextView)menuHolder.getViewById(R.id.subLabel);
            Intrinsics.checkNotNullExpressionValue(subLabel, "subLabel");
         } else {
            TextView shownLabel = (TextView)menuHolder.getViewById(R.id.subLabel);
            Intrinsics.checkNotNullExpressionValue(shownLabel, "subLabel");
            // 0 is View.VISIBLE, so the label is made visible only when a subtitle exists.
            shownLabel.setVisibility(0);
            subLabel = (TextView)menuHolder.getViewById(R.id.subLabel);
            Intrinsics.checkNotNullExpressionValue(subLabel, "subLabel");
            if(menu != null) {
               String menuSubTitle = menu.getSubTitle();
               if(menuSubTitle != null) {
                  subText = menuSubTitle;
               }
            }
         }

         subLabel.setText(subText);
         ImageView arrow = (ImageView)menuHolder.getViewById(R.id.arrow);
         Intrinsics.checkNotNullExpressionValue(arrow, "arrow");
         int arrowVisibility;
         // Only the LOGOUT entry hides its arrow. 8 is View.GONE, which frees its space, and every
         // other row sets 0 (VISIBLE), which restores the arrow on a recycled row.
         if((menu != null ? menu.getViewType() : null) == MeMenuEnum.LOGOUT) {
            arrowVisibility = 8;
         } else {
            arrowVisibility = 0;
         }

         arrow.setVisibility(arrowVisibility);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(parent, "parent");
      return new GridViewHolder(ViewInflater.inflate(parent, R.layout.item_me, parent, false, "LayoutInflater.from(pare…t.item_me, parent, false)"));
   }
}
