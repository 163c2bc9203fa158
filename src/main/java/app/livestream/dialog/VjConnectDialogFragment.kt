/*
 * Shows a bottom sheet with two pager pages: one listing VJs to connect with, one listing incoming
 * connection requests. onCreate reads both lists and the open type from the arguments. setupDialog
 * then passes each list to its page fragment, picks the first page from openType and colors that
 * page's tab. An event-bus handler dismisses the sheet when a connection is accepted or a close is
 * requested.
 */
package app.livestream.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import biz.laenger.android.vpbs.ViewPagerBottomSheetDialog

import com.dravavel.whalelivestream.enumtype.EventBusAction
import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel
import com.dravavel.whalelivestream.network.response.VjConnect
import com.whalemediamy.whalelive.livestream.R

import app.event.EventMessage
import app.live.ui.BannerPagerAdapter
import app.live.ui.LoadingFragment
import app.ui.callback.AppUtils

import org.greenrobot.eventbus.Subscribe

import java.util.ArrayList

class VjConnectDialogFragment : LoadingFragment() {
    /**
     * Kept in a field so setupDialog can reach its bottom-sheet behavior to set the peek height.
     */
    var connectDialog: ViewPagerBottomSheetDialog? = null
    var vjConnectRequestList: ArrayList<LiveLinkConnectorModel>? = null
    var connectWithVjList: ArrayList<VjConnect>? = null
    /**
     * false opens the VJ list on page 0; true opens the request list on page 1.
     */
    var openType : Boolean = OPEN_TYPE_DEFAULT

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        connectDialog = ViewPagerBottomSheetDialog(requireContext(), theme)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Applied only on API 27 (O_MR1) and later.
            connectDialog?.let { AppUtils.setWhiteNavigationBar(it) }
        }
        return connectDialog as ViewPagerBottomSheetDialog
    }
    // Read in onCreate: setupDialog, which hands the lists to the pages, runs before onActivityCreated.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key or a value of the wrong type gives null rather than throwing; element
            // types are not checked.
            connectWithVjList = it.getSerializable(INTENT_CONNECT_WITH_VJ_LIST) as? ArrayList<VjConnect>
            vjConnectRequestList = it.getSerializable(INTENT_VJ_CONNECT_REQUEST_LIST) as? ArrayList<LiveLinkConnectorModel>
            // A missing key reads as false, which is OPEN_TYPE_DEFAULT.
            openType = it.getBoolean(INTENT_OPEN_TYPE)
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val view = View.inflate(context, R.layout.dialog_fragment_vj_connect, null)
        dialog.setContentView(view)
        // The content behind the sheet is not darkened.
        dialog.window?.setDimAmount(0f)

        val displayMetrics = requireActivity().resources.displayMetrics
        val deviceHeight = displayMetrics.heightPixels
        // Peeking at the full screen height opens the sheet fully, e.g. at 1920 px on a
        // 1920-px-tall screen.
        connectDialog?.behavior?.setPeekHeight(deviceHeight)

        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        val connectWithVj = view.findViewById<TextView>(R.id.connectWithVj)
        val connectRequest = view.findViewById<TextView>(R.id.connectRequest)
        //setup viewPager
        val adapter = BannerPagerAdapter(childFragmentManager, requireContext())
        val vjConnectListFragment = VjConnectListFragment()
        val bundle0 = Bundle()
        // Reuses the dialog's own argument key for the page fragment; a null list is stored as
        // null.
        bundle0.putSerializable(INTENT_CONNECT_WITH_VJ_LIST, connectWithVjList)
        vjConnectListFragment.arguments = bundle0
        // Page order is fixed: 0 is the VJ list, 1 is requests, and setCurrentItem and both tab
        // click listeners rely on it.
        adapter.addFragment(vjConnectListFragment, "Connect With VJ")
        val vjConnectRequestFragment = VjConnectRequestFragment()
        val bundle1 = Bundle()
        bundle1.putSerializable(INTENT_VJ_CONNECT_REQUEST_LIST, vjConnectRequestList)
        vjConnectRequestFragment.arguments = bundle1
        adapter.addFragment(vjConnectRequestFragment, "Connect Request")

        // With only two pages, a limit of 2 keeps both page fragments alive while switching.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = adapter
        biz.laenger.android.vpbs.BottomSheetUtils.setupViewPager(viewPager)
        // The listener receives both tab views, so tab colors can follow swipes.
        viewPager.addOnPageChangeListener(PageColorListener(this@VjConnectDialogFragment, connectWithVj, connectRequest))

        // The starting tab is colored directly, because setCurrentItem(0) on a pager already at
        // page 0 fires no page-selected callback.
        if (openType == OPEN_TYPE_CONNECT_REQUEST) {
            viewPager.setCurrentItem(1, true)
            connectRequest.setTextColor(ContextCompat.getColor(requireContext(), com.whalemediamy.whalelive.R.color.colorPrimary))
        } else {
            viewPager.setCurrentItem(0, true)
            connectWithVj.setTextColor(ContextCompat.getColor(requireContext(), com.whalemediamy.whalelive.R.color.colorPrimary))
        }
        connectWithVj.setOnClickListener(ShowFirstPageClickListener(viewPager))
        connectRequest.setOnClickListener(ShowSecondPageClickListener(viewPager))

        // Sets the soft-input mode on the host activity's window, not on the dialog's.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    companion object {
        const val INTENT_VJ_CONNECT_REQUEST_LIST = "INTENT_VJ_CONNECT_REQUEST_LIST"
        const val INTENT_CONNECT_WITH_VJ_LIST = "INTENT_CONNECT_WITH_VJ_LIST"
        const val INTENT_OPEN_TYPE = "INTENT_OPEN_TYPE"
        const val OPEN_TYPE_CONNECT_REQUEST = true
        const val OPEN_TYPE_DEFAULT = false
    }
    @Subscribe
    fun onEvent(event: EventMessage) {
        when (event.type) {
            EventBusAction.UPDATE_ACCEPT_CONNECT_VJ -> dismiss()
            EventBusAction.CLOSE_VJCONNECT_FRAGMENT -> dismiss()
            else -> {}
        }
    }
}
