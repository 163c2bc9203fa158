/*
 * Represents one RecyclerView row and remembers each child view it has found by id. Later lookups
 * of that id return the stored view.
 */
package app.mission.edit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderK extends RecyclerView.ViewHolder {

   public final View containerView;
   public HashMap viewCache;

   /**
    * Looks in the map first and calls findViewById on containerView only on a miss. A null result
    * is stored, so the next call repeats the search.
    */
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

   public ViewHolderK(View containerView) {
      super(containerView);
      Intrinsics.checkNotNullParameter(containerView, "containerView");
      this.containerView = containerView;
   }

}
