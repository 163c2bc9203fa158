/*
 * Shows a golden leaderboard screen with two tabs, one for VJs and one for guilds, both fed by the
 * rank loader inside PointRankingViewModel. onCreate picks a background by language, binds the
 * connection-status handler, selects the first tab and wires up tab clicks and pull-to-refresh.
 * Each tab selection sets leaderBoardType and calls setupLeaderBoard, which points the loader at
 * that type, builds a fresh RankingAdapter and attaches it. Observers for network state,
 * completion, the three top-three lists and the cover are registered only on the first build,
 * guarded by observersBound. A rules menu item opens ruleUrl in a web view.
 */
package com.dravavel.whalelivestream.module.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.event.EventMessage
import app.home.callback.GoldenLeaderBoardObserver
import app.home.callback.GoldenLeaderBoardStatusHandler
import app.ranking.viewmodel.PointRankingViewModel
import app.legion.adapter.RankingAdapter
import app.live.ui.DialogHelper
import app.ui.callback.AppUtils
import com.dravavel.whalelivestream.base.BaseWebViewActivity
import com.dravavel.whalelivestream.enumtype.EventBusAction
import com.dravavel.whalelivestream.enumtype.LeaderBoardType
import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildDetailActivity
import com.dravavel.whalelivestream.network.response.PointRanking
import com.dravavel.whalelivestream.utils.ui.CustomLeaderboardTabChildLayout
import com.whalemediamy.whalelive.R
import org.greenrobot.eventbus.Subscribe
import unnamed.Top3RankBinder

class GoldenLeaderBoardActivity : DialogHelper() {
    val viewModel: PointRankingViewModel by viewModels()
    @JvmField
    var adapter: RankingAdapter? = null
    /**
     * Starts as VJ to match INITIAL_TAB_INDEX 0. selectTab changes it before setupLeaderBoard
     * copies it into the loader.
     */
    var leaderBoardType = LeaderBoardType.VJ
    @JvmField
    var menu: Menu? = null
    @JvmField
    var ruleUrl = ""
    /**
     * Set after the first build, so later tab switches do not add duplicate observers to the same
     * LiveData.
     */
    private var observersBound = false

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }

    @Subscribe
    fun onEvent(event: EventMessage) {
        // Only an event whose type ordinal equals 31 rebuilds the current tab. The check uses the
        // ordinal, so it depends on the order of the event type's constants.
        if (event.type.ordinal == 31) {
            setupLeaderBoard()
        }
    }


    /**
     * Index 1 selects the guild tab and any other index selects the VJ tab, so selectTab(5)
     * behaves like selectTab(0). The selected tab gets 24f bold text and its indicator; the other
     * tab gets 16f regular text.
     */
    fun selectTab(tabIndex: Int) {
        when (tabIndex) {
            1 -> {
                leaderBoardType = LeaderBoardType.GUILD
                val leaderBoard = findViewById<CustomLeaderboardTabChildLayout?>(R.id.guideBoard)
                leaderBoard?.setSelectedVisible(true)
                leaderBoard?.setTextSize(24f)
                leaderBoard?.setTextBold(true)

                val whaleBoard = findViewById<CustomLeaderboardTabChildLayout?>(R.id.whaleBoard)
                whaleBoard?.setSelectedVisible(false)
                whaleBoard?.setTextSize(16f)
                whaleBoard?.setTextBold(false)
            }

            else -> {
                leaderBoardType = LeaderBoardType.VJ
                val whaleBoard = findViewById<CustomLeaderboardTabChildLayout?>(R.id.whaleBoard)
                whaleBoard?.setSelectedVisible(true)
                whaleBoard?.setTextSize(24f)
                whaleBoard?.setTextBold(true)

                val leaderBoard = findViewById<CustomLeaderboardTabChildLayout?>(R.id.guideBoard)
                leaderBoard?.setSelectedVisible(false)
                leaderBoard?.setTextSize(16f)
                leaderBoard?.setTextBold(false)

            }
        }
        // Every tab switch rebuilds the adapter for the new type; the observers are bound once.
        setupLeaderBoard()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the exact value "en" picks the English background. Every other language gets the
        // default one.
        if (AppUtils.getLanguage2(this) == "en") {
            ContextCompat.getDrawable(this, R.drawable.bg_home_golden_leaderboard_english)
                .also { findViewById<ImageView>(R.id.backgroundView).setImageDrawable(it) }
        } else {
            ContextCompat.getDrawable(this, R.drawable.bg_home_golden_leaderboard)
                .also { findViewById<ImageView>(R.id.backgroundView).setImageDrawable(it) }
        }


        // Bound before selectTab, so the status handler is in place before setupLeaderBoard first
        // attaches the loader.
        observeConnectionStatus(viewModel, GoldenLeaderBoardStatusHandler(this))

        selectTab(INITIAL_TAB_INDEX)
        // Clicking the tab that is already selected still rebuilds the adapter and clears the
        // top-three lists.
        AppUtils.setOnThrottledClickListener(findViewById<CustomLeaderboardTabChildLayout>(R.id.whaleBoard)) {
            selectTab(0)

        }
        AppUtils.setOnThrottledClickListener(findViewById<CustomLeaderboardTabChildLayout>(R.id.guideBoard)) {
            selectTab(1)
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {

            // Refresh goes through whichever adapter is current, so it reloads only the selected
            // tab.
            adapter?.refresh()
        }
    }

    fun setupLeaderBoard() {
        // Both tabs share one loader, so its type and query are reset on every build. A null query
        // drops any query left over from an earlier build.
        viewModel.rankLoader.type = leaderBoardType
        viewModel.rankLoader.query = null

        adapter = RankingAdapter().apply {
            setOnItemClickListener { position ->
                val item: PointRanking? = adapter?.items?.get(position)
                val intent: Intent
                // The branch is chosen from the loader's type at click time. Guild rows open the
                // guild detail screen with the id under INTENT_ID; other rows open a profile with
                // the id under INTENT_OBJECT.
                if (viewModel.rankLoader.type == LeaderBoardType.GUILD) {
                    intent = Intent(
                        this@GoldenLeaderBoardActivity,
                        SigningGuildDetailActivity::class.java
                    )
                    intent.putExtra("INTENT_ID", item?.memberId)

                } else {
                    intent = Intent(
                        this@GoldenLeaderBoardActivity,
                        ProfileActivity::class.java
                    )
                    intent.putExtra("INTENT_OBJECT", item?.memberId)
                    AppUtils.postEvent(EventMessage(EventBusAction.DESTROY_PROFILE))

                }

                startActivity(intent)
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GoldenLeaderBoardActivity.adapter
        }
        // Registered once. It forwards each state to whichever adapter the field holds at that
        // moment.
        if (!observersBound) viewModel.networkState?.observe(this) { state -> adapter?.setNetworkState(state) }
        // Runs on every build, unlike the observer registrations around it, so each new adapter is
        // connected to the shared loader and the nested scroll view.
        adapter?.attachDataSource(
            viewModel.rankLoader,
            findViewById<NestedScrollView>(R.id.nestedScrollView)
        )

        // Hides the list when the loader reports completed as true, and shows it for false or
        // null.
        if (!observersBound) viewModel.rankLoader.completed.observe(this) { isCompleted ->
            (findViewById<RecyclerView>(R.id.recyclerView)).visibility =
                if (isCompleted == true) View.GONE else View.VISIBLE
        }
        // Cleared so the previous tab's top three do not show first; the observers below are
        // attached on the first build only.
        viewModel.rankLoader.weeklyRankings.value = null
        viewModel.rankLoader.monthlyRankings.value = null
        viewModel.rankLoader.allTimeRankings.value = null
        if (observersBound) return
        observersBound = true

        // Each Top3RankBinder gets a period index (0 for weekly, 1 for monthly, 2 for all-time)
        // along with this activity.
        viewModel.rankLoader.weeklyRankings.observe(
            this, Top3RankBinder(0, this)
        )

        viewModel.rankLoader.monthlyRankings.observe(
            this, Top3RankBinder(1, this)
        )

        viewModel.rankLoader.allTimeRankings.observe(
            this, Top3RankBinder(2, this)
        )

        viewModel.rankLoader.cover.observe(this, GoldenLeaderBoardObserver(this))


    }

    /**
     * The podium, date and group views of this screen, looked up once and then served from the
     * cache.
     */
    fun findCachedView(id: Int): View? = `_$_findCachedViewById`(id)

    /**
     * The toolbar is shown, but with an empty title.
     */
    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_golden_leader_board
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    /**
     * The menu is kept in the field. The rule item's visibility is set only here, from ruleUrl as
     * it is at creation time.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menu = menu

        val menuInflater: MenuInflater = getMenuInflater()
        menuInflater.inflate(R.menu.menu_rule, menu)

        val actionMenu = menu.findItem(R.id.actionRuleGoldenLeaderboard)
        actionMenu.isVisible = !ruleUrl.isNullOrEmpty()

        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Opens ruleUrl in BaseWebViewActivity with downloads turned off.
            R.id.actionRuleGoldenLeaderboard -> {
                val intent =
                    Intent(this@GoldenLeaderBoardActivity, BaseWebViewActivity::class.java)
                intent.putExtra("INTENT_URL", ruleUrl)
                intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
                startActivity(intent)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The rule item's FrameLayout action view takes its own clicks, so a throttled listener sends
     * them back into onOptionsItemSelected. The listener is set again each time the menu is
     * prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val selectRuleMenu = menu.findItem(R.id.actionRuleGoldenLeaderboard)

        val menuItemView: FrameLayout = selectRuleMenu.actionView as FrameLayout
        AppUtils.setOnThrottledClickListener(menuItemView) {
            onOptionsItemSelected(selectRuleMenu)
        }
        return super.onPrepareOptionsMenu(menu)
    }
}
