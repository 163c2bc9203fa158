/*
 * Shows a leaderboard screen with two board tabs (whaleBoard, mvpBoard) and four date-range tabs
 * (day, week, month, total). The open type read from the launching intent picks which loader of
 * PointRankingViewModel feeds the list and which click handler rows get. Each tab click updates
 * rankingType or dateRangeType and then calls setupContent, which builds a new RankingAdapter and
 * attaches it to the matching loader. LiveData observers are registered once, guarded by
 * observersBound. A toolbar rule item opens ruleUrl in a web view, and EventBus messages either
 * patch one row's follow state or close the screen.
 */
package com.dravavel.whalelivestream.module.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.live.ui.DialogHelper
import app.event.EventMessage
import app.home.callback.WhaleboardConnectionStatusHandler
import app.home.callback.WhaleboardRankClickHandler
import app.home.callback.WhaleboardRankClickHandler2
import app.home.callback.WhaleboardRecyclerVisibilityObserver
import app.home.callback.WhaleboardRuleObserver
import app.home.callback.WhaleboardStateObserver
import app.home.callback.WhaleboardStateObserver2
import app.ranking.viewmodel.PointRankingViewModel
import app.legion.adapter.RankingAdapter
import app.ui.callback.AppUtils
import app.util.setOnThrottledClickListener

import com.dravavel.whalelivestream.base.BaseWebViewActivity
import com.dravavel.whalelivestream.enumtype.EventBusAction
import com.dravavel.whalelivestream.enumtype.OpenType
import com.dravavel.whalelivestream.enumtype.RankingDateRangeType
import com.dravavel.whalelivestream.enumtype.RankingType
import com.dravavel.whalelivestream.network.response.ViewProfileCover
import com.dravavel.whalelivestream.utils.ui.CustomLeaderboardTabChildLayout
import com.whalemediamy.whalelive.R

import kotlinx.android.synthetic.main.activity_whaleboard.*

import unnamed.Top3RankObserver

import org.greenrobot.eventbus.Subscribe

class WhaleboardActivity : DialogHelper() {
    @JvmField
    var adapter: RankingAdapter? = null
    /**
     * Created lazily on first access and scoped to this activity, so both loaders and all LiveData
     * survive the adapter rebuilds in setupContent.
     */
    val viewModel by viewModels<PointRankingViewModel>()

    @JvmField
    var rankingType: RankingType? = null
    var openType: OpenType? = null
    var intentId: String? = ""
    @JvmField
    var menu: Menu? = null
    /**
     * Starts as DAILY, which matches the day tab that onCreate selects before the first
     * setupContent call.
     */
    var dateRangeType: RankingDateRangeType = RankingDateRangeType.DAILY
    @JvmField
    var ruleUrl = ""
    /**
     * Set to true after the first setupContent call, so repeated tab switches never add duplicate
     * LiveData observers.
     */
    private var observersBound = false

    override fun isToolbarEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_whaleboard
    override fun getToolbarTitle(): String = ""

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        intentId = intent.getStringExtra("INTENT_ID")
        // openType must be set before setupContent runs, because it is the only thing that decides
        // which loader is used; a missing or foreign extra yields null.
        openType = intent.getSerializableExtra("INTENT_OPEN_TYPE") as? OpenType
        observeConnectionStatus(viewModel, WhaleboardConnectionStatusHandler(this))

        if (AppUtils.getLanguage2(this) == "en") {
            // Load the English version of the image if the language is English
            backgroundView.setImageDrawable(getDrawable(R.drawable.bg_whaleboard_english))
        } else {
            // Load the default image if the language is not English
            backgroundView.setImageDrawable(getDrawable(R.drawable.bg_whaleboard))
        }

        // PROFILE opens on the contributor board and HOME on the popular board; any other value
        // leaves rankingType null and both board tabs untouched.
        when (openType) {
            OpenType.PROFILE -> {
                rankingType = RankingType.CONTRIBUTOR
                selectTab(mvpBoard)
                deselectTab(whaleBoard)
            }

            OpenType.HOME -> {
                rankingType = RankingType.POPULAR
                selectTab(whaleBoard)
                deselectTab(mvpBoard)
            }

            else -> {

            }
        }

        // The date tabs are reset by hand so the highlighted tab agrees with the initial DAILY
        // dateRangeType.
        selectTab(day)
        deselectTab(week)
        deselectTab(month)
        deselectTab(total)

        // Runs only after openType, rankingType and dateRangeType hold their starting values,
        // since it copies them into the loader.
        setupContent()

        whaleBoard.setOnThrottledClickListener {
            selectTab(whaleBoard)
            deselectTab(mvpBoard)

            rankingType = RankingType.POPULAR
            setupContent()
        }
        mvpBoard.setOnThrottledClickListener {
            selectTab(mvpBoard)
            deselectTab(whaleBoard)

            rankingType = RankingType.CONTRIBUTOR
            setupContent()
        }

        day.setOnThrottledClickListener {
            selectTab(day)
            deselectTab(week)
            deselectTab(month)
            deselectTab(total)

            dateRangeType = RankingDateRangeType.DAILY
            setupContent()
        }
        week.setOnThrottledClickListener {
            selectTab(week)
            deselectTab(day)
            deselectTab(month)
            deselectTab(total)

            dateRangeType = RankingDateRangeType.WEEKLY
            setupContent()
        }
        month.setOnThrottledClickListener {
            selectTab(month)
            deselectTab(day)
            deselectTab(week)
            deselectTab(total)

            dateRangeType = RankingDateRangeType.MONTHLY
            setupContent()
        }
        total.setOnThrottledClickListener {
            selectTab(total)
            deselectTab(day)
            deselectTab(week)
            deselectTab(month)

            dateRangeType = RankingDateRangeType.TOTAL
            setupContent()
        }

        // Reloads whichever adapter setupContent last built; when openType matched neither case,
        // adapter is null and the pull does nothing.
        swipeRefreshLayout.setOnRefreshListener {
            adapter?.refresh()
        }
    }

    /**
     * Selected tabs show their marker at 18sp, and deselectTab reverts to 14sp; a null view is
     * ignored by both.
     */
    fun selectTab(view: CustomLeaderboardTabChildLayout?) {
        view?.setSelectedVisible(true)
        view?.setTextSize(18f)
    }

    fun deselectTab(view: CustomLeaderboardTabChildLayout?) {
        view?.setSelectedVisible(false)
        view?.setTextSize(14f)
    }

    /**
     * The tab and list views of this screen, looked up once and then served from the cache.
     */
    fun findViewCached(id: Int): View? = `_$_findCachedViewById`(id)

    /**
     * Copies the current filters into one loader, then replaces the adapter and layout manager, so
     * every call discards the old list and loads from scratch. PROFILE uses the ranking loader
     * with intentId as keyword, and HOME uses the point loader with no query and page reset to 1.
     */
    fun setupContent() {
        when (openType) {
            OpenType.PROFILE -> {
                viewModel.getRankingLoader().rankingType = rankingType
                viewModel.getRankingLoader().keyword = intentId
                viewModel.getRankingLoader().rangeType = dateRangeType
                adapter = RankingAdapter().apply {
                    setOnItemClickListener(WhaleboardRankClickHandler(this@WhaleboardActivity))
                }
                recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                recyclerView.adapter = adapter
                // On the first call observersBound is still false, so the networkState observer is
                // added here; later calls skip it. Example: first HOME setup registers
                // WhaleboardStateObserver2, and a later week-tab click only swaps the adapter.
                if (!observersBound) viewModel.networkState?.observe(this, WhaleboardStateObserver<Any>(this@WhaleboardActivity))
                adapter?.attachDataSource(viewModel.getRankingLoader(), nestedScrollView)
            }

            OpenType.HOME -> {
                viewModel.getPointLoader().rankingType = rankingType
                viewModel.getPointLoader().queryText = null
                viewModel.getPointLoader().dateRange = dateRangeType
                // Resetting the page makes a new tab or range start from the first page, not from
                // where the previous list stopped.
                viewModel.getPointLoader().page = 1
                adapter = RankingAdapter().apply {
                    setOnItemClickListener(WhaleboardRankClickHandler2(this@WhaleboardActivity))
                }
                recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                recyclerView.adapter = adapter
                if (!observersBound) viewModel.networkState?.observe(this, WhaleboardStateObserver2<Any>(this))
                adapter?.attachDataSource(viewModel.getPointLoader(), nestedScrollView)
            }

            else -> {

            }
        }
        // The first call reaches this point even when openType matched neither case, so the
        // top-three, loading and error observers are bound regardless.
        if (observersBound) return
        observersBound = true
        // Each of the three LiveData gets its own Top3RankObserver, built with a different index
        // (0, 1, 2).
        viewModel.rankingLiveData.observe(this, Top3RankObserver(0, this))
        viewModel.topRankingLiveData.observe(this, Top3RankObserver(1, this))
        viewModel.fansLiveData.observe(this, Top3RankObserver(2, this))

        viewModel.isLoading.observe(this, WhaleboardRecyclerVisibilityObserver(this))
        viewModel.errorMessage.observe(this, WhaleboardRuleObserver(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu
        menuInflater.inflate(R.menu.menu_rule, menu)
        val actionRuleItem = menu.findItem(R.id.actionRule)
        // Visibility is decided only when the menu is created, so an empty ruleUrl at that moment
        // hides the item.
        actionRuleItem.isVisible = ruleUrl.isNotEmpty() // Set the visibility based on the ruleUrl
        super.onCreateOptionsMenu(menu)
        return true
    }

    // Handle Action Bar item clicks
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionRule -> {
                // Open the rule page
                val intent = Intent(this, BaseWebViewActivity::class.java)
                intent.putExtra("INTENT_URL", ruleUrl)
                intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false)
                startActivity(intent)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A menu item with a custom action view does not send taps to onOptionsItemSelected by itself,
     * so the action view's click is forwarded there by hand. The throttled listener also filters
     * out rapid repeated taps.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuItem = menu.findItem(R.id.actionRule)
        val actionView = menuItem.actionView as FrameLayout
        actionView.setOnThrottledClickListener {
            onOptionsItemSelected(menuItem)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    @Subscribe
    fun onEvent(eventMessage: EventMessage) {
        when (eventMessage.type) {
            EventBusAction.UPDATE_FOLLOW_STATUS -> {
                @Suppress("DEPRECATION") val cover = eventMessage.intent?.getSerializableExtra(
                    "INTENT_OBJECT"
                ) as? ViewProfileCover

                val memberId = cover?.memberId
                // An event without a member id cannot be matched to a row, so it is dropped.
                if (memberId.isNullOrEmpty()) return

                // Finds the first row with the same memberId and takes its position; index becomes
                // -1 when there is no adapter or no item list.
                val index =
                    adapter?.items?.indexOf(adapter?.items?.firstOrNull { it?.memberId == cover?.memberId })
                        ?: -1

                if (index != -1) {
                    // Example: if the member is at position 3, only that row's following flag is
                    // copied from the cover, and only row 3 is redrawn.
                    adapter?.items?.get(index)?.following = cover?.following

                    adapter?.notifyItemChanged(index)
                } else {
                    // If the member is not in the list, refresh the whole adapter
                    adapter?.refresh()
                }
            }
            EventBusAction.EXIT_ANDROID -> {
                // Closes this screen when another part of the app posts EXIT_ANDROID.
                finish()
            }
            else -> {}
        }
    }

}
