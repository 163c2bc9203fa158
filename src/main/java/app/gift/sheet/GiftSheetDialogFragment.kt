/*
 * Shows a bottom sheet for choosing and sending gifts against the id passed as the INTENT_ID
 * argument. onCreate applies the sheet style and reads that id, and onCreateDialog builds the
 * ViewPagerBottomSheetDialog. setupDialog then fills the sheet from the application-wide gift
 * cover when one is cached, or starts a gift fetch otherwise, and wires the send button to
 * GiftClickListener. sendGift clears pendingGift and stops the spam timer before asking the view
 * model to send; startSpamTimer builds that timer once and restarts it on later calls.
 */
package app.gift.sheet

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.event.EventMessage
import app.gift.viewmodel.GiftsErrorHandler
import app.gift.viewmodel.GiftsLoadedHandler
import app.gift.viewmodel.IgnoreErrorHandler
import app.gift.viewmodel.WalletBalanceHandler
import app.gift.viewmodel.GiftViewModel
import app.live.ui.BannerPagerAdapter
import app.live.ui.LoadingFragment
import app.network.api.GiftApi
import app.network.api.CoinApi
import app.ui.callback.AppUtils
import app.ui.callback.StateMarker
import biz.laenger.android.vpbs.ViewPagerBottomSheetDialog
import com.dravavel.whalelivestream.MyApplication
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.network.response.Gift
import com.dravavel.whalelivestream.network.response.GiftsCover
import com.google.android.material.tabs.TabLayout
import com.whalemediamy.whalelive.R
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import java.text.DecimalFormat

class GiftFragment(@JvmField val listener: StateMarker) : LoadingFragment() {
    /**
     * Created in onCreateDialog and read in setupDialog to set the peek height.
     */
    private var bottomSheetDialog: ViewPagerBottomSheetDialog? = null
    @JvmField var rootView: View? = null
    @JvmField var accountId: String? = null
    /**
     * Read from the INTENT_ID argument in onCreate and passed with every send. It stays null
     * without arguments.
     */
    private var intentId: String? = null
    @JvmField var selectedGift: Gift? = null
    @JvmField var giftsCover: GiftsCover? = null
    private var spamTimer: CountDownTimer? = null
    @JvmField var pendingGift: Gift? = null
    @JvmField val balanceCallback = ChannelCallbackHolder(this)
    /**
     * Built on first access by the ProfileViewModelProvider initializer.
     */
    private val presenter: GiftViewModel by lazy(ProfileViewModelProvider(this))
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme returns the style set by setStyle in onCreate, which runs before this method.
        bottomSheetDialog = ViewPagerBottomSheetDialog(requireContext(), theme)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            AppUtils.setWhiteNavigationBar(bottomSheetDialog!!)
        }

        return bottomSheetDialog!!
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        arguments?.let {
            intentId = it.getString("INTENT_ID")
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val rootView = View.inflate(
            context,
            com.whalemediamy.whalelive.livestream.R.layout.fragment_gift_bottom,
            null
        )
        this.rootView = rootView

        dialog.setContentView(rootView)
        // Removes the dim behind the sheet and makes the window background transparent.
        dialog.window?.setDimAmount(0.0f)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        var metrics = requireActivity().resources.displayMetrics
        // A peek height equal to the screen height lets the collapsed sheet show at full height.
        bottomSheetDialog?.behavior?.setPeekHeight(metrics.heightPixels)
        // With a cached cover, the balance and tabs are drawn at once, and a fresh wallet balance
        // is requested with errors ignored; WalletBalanceObserver gets the result.
        if (MyApplication.getInstance().giftsCover != null) {
            giftsCover = MyApplication.getInstance().giftsCover
            updateBalanceAndTabs()
            val walletBalance = MutableLiveData<GiftsCover>()
            AppUtils.subscribeWithCallbacks(CoinApi.Companion.INSTANCE.instance.getWalletBalance(), WalletBalanceHandler(walletBalance), IgnoreErrorHandler.INSTANCE)
            walletBalance.observe(this, WalletBalanceObserver<Any>(this))
        } else {
            // With no cached cover, the loader is shown, the repository is marked LOADING and
            // gifts are fetched. GiftsObserver receives the cover along with rootView.
            showLoading(rootView, true)
            val repository = presenter.repository
            val mutableGiftCover = MutableLiveData<GiftsCover>()
            repository.connectionStatus.setValue(ConnectionStatus.LOADING)
            AppUtils.subscribeWithCallbacks(GiftApi.Companion.instance.getGifts(), GiftsLoadedHandler(repository, mutableGiftCover), GiftsErrorHandler(repository, mutableGiftCover))
            mutableGiftCover.observe(this, GiftsObserver<Any>(this, rootView))
        }

        selectedGift = null

        rootView.findViewById<TextView>(com.whalemediamy.whalelive.livestream.R.id.send).setOnClickListener(GiftClickListener(this))
    }

    /**
     * Shows the app-wide balance rounded half-up to two places: 1234.567 becomes 1,234.57 and
     * 1000.0 becomes 1,000. It then builds gift tabs on a new thread through GiftTabsSetupTask,
     * but only when a cover with gifts is present; the balance label and its click listener are
     * set either way.
     */
    fun updateBalanceAndTabs() {
        rootView?.findViewById<TextView>(com.whalemediamy.whalelive.livestream.R.id.whalecoinBalance)?.apply {
            val currentBalance = getWalletBalance()
            val newFormat = DecimalFormat("#,###.##")
            var bd = BigDecimal(currentBalance ?: 0.0)
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP)
            val result = bd.toDouble()
            text = newFormat.format(result)
        }
        rootView?.findViewById<LinearLayout>(com.whalemediamy.whalelive.livestream.R.id.balanceLayout)?.setOnClickListener(AccountClickListener(this))
        val viewPager = rootView?.findViewById<ViewPager>(com.whalemediamy.whalelive.livestream.R.id.viewPager)
        val tabLayout = rootView?.findViewById<TabLayout>(com.whalemediamy.whalelive.livestream.R.id.tabLayout)
        val viewPagerAdapter = BannerPagerAdapter(childFragmentManager, requireContext())
        val cover = giftsCover ?: return
        if (cover.gifts == null) return
        Thread(GiftTabsSetupTask(cover.gifts!!, this, viewPagerAdapter, viewPager, tabLayout, cover)).start()
    }

    /**
     * Reads the application's cover, not this fragment's giftsCover field, and returns 0.0 when
     * none is cached.
     */
    fun getWalletBalance(): Double {
        val d =  MyApplication.getInstance().giftsCover
        return d?.walletBalance ?: 0.0
    }

    /**
     * A gift counts as a dance gift when its animationUrl is non-null and not blank. Dance gifts
     * show a loading message and are sent with quantity 1. Other gifts are sent with their
     * quantity, or 1 when it is null; for example, quantity 5 with a blank url sends 5.
     */
    fun sendGift(gift: Gift?) {
        pendingGift = null
        spamTimer?.cancel()
        spamTimer = null
        val animationUrl = gift?.animationUrl
        var isDanceGift = false
        if (animationUrl != null) {
            isDanceGift = !animationUrl.isBlank()
        }
        if (isDanceGift) {
            showMessage(this, getString(R.string.loading), false, 2, null)
            gift?.quantity = 1
        }
        presenter.sendGift(intentId, if (isDanceGift) 1 else gift?.quantity ?: 1, gift).observe(
            this,
            GiftSendObserver<Any>(this, isDanceGift, gift)
        )
    }

    /**
     * The first call builds a timer from giftsCover's stopSpamDuration, or 500 when absent, and
     * the gift given then. Later calls cancel and restart that same timer, so their gift argument
     * is not used. sendGift discards the timer, so the next call builds a new one.
     */
    fun startSpamTimer(gift: Gift?) {
        if (spamTimer == null) {
            val spamDuration = giftsCover?.stopSpamDuration ?: 500L
            spamTimer = GiftCountDownTimer(this, gift, spamDuration, spamDuration, 1000L)
        } else {
            spamTimer?.cancel()
        }
        spamTimer?.start()
    }
    /**
     * Runs for each EventMessage delivered by the event bus. The ordinal check ties it to the
     * declaration order of EventBusAction.
     */
    @Subscribe
    fun onEvent(event: EventMessage) {
        // ordinal of the EventBusAction that closes this sheet
        if (event.type.ordinal == 33) {
            dismiss()
        }
    }
}
