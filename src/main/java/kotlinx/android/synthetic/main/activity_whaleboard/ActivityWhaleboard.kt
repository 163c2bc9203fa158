/*
 * Typed Activity getters for the leaderboard screen: a background image, six
 * CustomLeaderboardTabChildLayout tabs, a swipe-refresh wrapper, a list and a nested scroll view.
 * Lookups repeat on every read, and !! throws on a missing id.
 */
package kotlinx.android.synthetic.main.activity_whaleboard

import android.app.Activity
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravavel.whalelivestream.utils.ui.CustomLeaderboardTabChildLayout
import com.whalemediamy.whalelive.R

// Views of layout activity_whaleboard, looked up in the activity's content.
val Activity.backgroundView: ImageView get() = findViewById<ImageView>(R.id.backgroundView)!!
/**
 * whaleBoard and mvpBoard share the tab class with day, week, month and total; nothing here groups
 * them, so each tab is read by its own name.
 */
val Activity.whaleBoard: CustomLeaderboardTabChildLayout get() = findViewById<CustomLeaderboardTabChildLayout>(R.id.whaleBoard)!!
val Activity.mvpBoard: CustomLeaderboardTabChildLayout get() = findViewById<CustomLeaderboardTabChildLayout>(R.id.mvpBoard)!!
val Activity.day: CustomLeaderboardTabChildLayout get() = findViewById<CustomLeaderboardTabChildLayout>(R.id.day)!!
val Activity.week: CustomLeaderboardTabChildLayout get() = findViewById<CustomLeaderboardTabChildLayout>(R.id.week)!!
val Activity.month: CustomLeaderboardTabChildLayout get() = findViewById<CustomLeaderboardTabChildLayout>(R.id.month)!!
val Activity.total: CustomLeaderboardTabChildLayout get() = findViewById<CustomLeaderboardTabChildLayout>(R.id.total)!!
/**
 * SwipeRefreshLayout and NestedScrollView are the AndroidX classes, so their refresh and scroll
 * methods work on the returned value without a cast.
 */
val Activity.swipeRefreshLayout: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.nestedScrollView: NestedScrollView get() = findViewById<NestedScrollView>(R.id.nestedScrollView)!!
