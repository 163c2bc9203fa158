/*
 * Holds one mission title row and the state its title filter and text watcher share. On each edit,
 * TitleInputFilter resets charCount and titleBuffer, then counts the proposed text with Chinese
 * characters as two and others as one. It keeps in titleBuffer the characters that fit within six.
 * When charCount passed six, TitleTextWatcher rewrites the field from titleBuffer.
 */
package app.mission.edit;

import android.text.InputFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

   public final View containerView;
   public HashMap viewCache;
   public StringBuilder titleBuffer;
   public InputFilter titleFilter;
   /**
    * The weighted length of the last text the filter checked. Counting stops at a rejected
    * character or at the first character that goes past six.
    */
   public int charCount;

   public final View findView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View container = this.getContainerView();
         if (container == null) {
            return null;
         }

         view = container.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public View getContainerView() {
      return this.containerView;
   }

   public TitleViewHolder(View containerView) {
      super(containerView);
      Intrinsics.checkNotNullParameter(containerView, "containerView");
      this.containerView = containerView;
      this.titleBuffer = new StringBuilder();
      // Only built here, so it affects input once placed among an EditText's filters. It writes
      // into this holder's titleBuffer and charCount.
      this.titleFilter = (InputFilter)(new TitleInputFilter(this));
   }
}
