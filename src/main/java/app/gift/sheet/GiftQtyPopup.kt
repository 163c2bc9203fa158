/*
 * Builds and shows a focusable popup that lists gift quantities, and runs when it is invoked as a
 * click handler. The list holds the selected gift's custom quantities in reverse order, with a
 * localized "other" entry placed first. That list feeds a QuantityListAdapter, whose item clicks
 * go to QuantityPickedListener along with the same list, adapter and popup. The popup is placed
 * from the anchor layout's screen position and raised by the navigation bar height when the
 * visible frame ends above the real display bottom.
 */
package app.gift.sheet

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.live.gift.ui.QuantityListAdapter
import app.ui.callback.AppUtils
import com.whalemediamy.whalelive.R
import com.whalemediamy.whalelive.livestream.R as LivestreamR

// Opens the gift quantity picker above the anchor layout.
class GiftQtyPopup(@JvmField val fragment: GiftFragment, val anchorLayout: LinearLayout) : Function1<View, Unit> {

  override fun invoke(v: View) {
    // Swaps the fragment's quantity arrow to its up image while the popup is open; if the fragment
    // has no root view, the lookup and the change are skipped.
    fragment.rootView?.findViewById<ImageView>(LivestreamR.id.qtyArrow)?.setImageResource(R.drawable.ic_arrow_up_green)
    val popupRoot = (fragment.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(LivestreamR.layout.layout_popup_gift_qty, null)
    val popupWindow = PopupWindow(fragment.requireContext())
    val quantities = ArrayList<String>(fragment.selectedGift?.customizeQuantity?.asReversed())
    quantities.add(0, fragment.getString(R.string.other))
    val popupRecyclerView = popupRoot.findViewById<RecyclerView>(LivestreamR.id.popupRecyclerView)
    // Preselects the entry that equals the fragment's accountId; if none matches, index 0 is used,
    // which is the "other" entry.
    val defaultQty = quantities.firstOrNull { it == fragment.accountId } ?: quantities[0]
    val adapter = QuantityListAdapter(quantities, defaultQty)
    adapter.setOnItemClick(QuantityPickedListener(fragment, quantities, adapter, popupWindow))
    popupRecyclerView.layoutManager = LinearLayoutManager(fragment.context)
    popupRecyclerView.adapter = adapter
    popupWindow.width = -2
    popupWindow.height = -2
    popupWindow.isFocusable = true
    popupWindow.contentView = popupRoot
    popupWindow.setBackgroundDrawable(BitmapDrawable())
    val anchorLocation = IntArray(2)
    anchorLayout.getLocationOnScreen(anchorLocation)
    val parentActivity = fragment.requireActivity()
    val windowVisibleFrame = Rect()
    val displayMetrics = DisplayMetrics()
    parentActivity.window.decorView.getWindowVisibleDisplayFrame(windowVisibleFrame)
    parentActivity.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
    // Real display height minus the bottom edge of the visible frame. For example, 2340 - (0 +
    // 2214) = 126 triggers the navigation bar lookup, while a result of 0 leaves the extra offset
    // at 0.
    val screenHeightDiff = displayMetrics.heightPixels - (windowVisibleFrame.top + windowVisibleFrame.height())
    val navBarHeight = if (screenHeightDiff != 0) {
      val resources = fragment.resources
      // A missing system dimension gives an id of 0, and then no bar height is added.
      val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
      if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    } else {
      0
    }
    // x is the anchor's left edge on screen; y is the anchor's measured height plus 10 dp plus any
    // navigation bar height.
    popupWindow.showAtLocation(v, 8388691, anchorLocation[0], anchorLayout.measuredHeight + AppUtils.dpToPxApp(10) + navBarHeight)
    // The dismiss listener is attached only after the popup is shown and receives this handler
    // instance.
    popupWindow.setOnDismissListener(ArrowResetListener(this))
  }
}
