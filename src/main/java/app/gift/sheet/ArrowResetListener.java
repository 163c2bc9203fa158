/*
 * Popup dismiss listener that puts the quantity arrow on the owning popup's fragment back to its
 * down-pointing green image when the popup closes.
 */
package app.gift.sheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.whalemediamy.whalelive.livestream.R;

public final class ArrowResetListener implements PopupWindow.OnDismissListener {

	public final GiftQtyPopup owner;

	  public ArrowResetListener(GiftQtyPopup owner) {
		this.owner  = owner;
	}

	public final void onDismiss() {
	  View view=   this.owner.fragment.rootView;
	  // Nothing happens if the fragment has no root view or the view lacks the arrow.
	  if(view != null){
	  	ImageView  imageView   =  (ImageView) view.findViewById(R.id.qtyArrow);
	  	if(imageView != null){
			imageView.setImageResource(com.whalemediamy.whalelive.R.drawable.ic_arrow_down_green);
		}
	  }


	}
}
