/*
 * A search screen that works against either the merchant or the profile backend: the open type
 * read from the intent in onCreate is checked by ordinal, 9 for merchant and 8 for profile. On
 * every resume the matching history list is fetched into a fresh LiveData, and its observer
 * rebuilds the adapter. Tapping a row opens the result screen for that keyword. The row's other
 * handler deletes that keyword on the server and then reloads the list. Connection status for
 * every request goes through the view model's repository. onCreate must set openType before
 * onResume runs, since both the loaders and the navigation branch on it.
 */
package com.dravavel.whalelivestream.module.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.live.ui.DialogHelper
import com.dravavel.whalelivestream.MyApplication
import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.enumtype.OpenType
import app.ranking.fans.SearchHistoryAdapter
import app.ranking.viewmodel.FansBadgeViewModel
import com.dravavel.whalelivestream.module.merchant.activity.MerchantResultActivity
import app.network.api.MerchantApi
import app.network.api.ProfileApi
import com.dravavel.whalelivestream.network.response.SearchHistory
import com.dravavel.whalelivestream.network.response.SearchHistoryCover
import app.ui.callback.AppUtils
import com.whalemediamy.whalelive.R
import kotlinx.android.synthetic.main.activity_search_history.*
import unnamed.ErrorCallback

/**
 * Supplies its layout and an empty toolbar title to the DialogHelper base through the overrides
 * below.
 */
class SearchHistoryActivity : DialogHelper() {
    override fun isImmersive(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_history
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    /**
     * Its repository is where each request below posts LOADING, progress or error states, which
     * the observer set up in onCreate watches.
     */
    private val viewModel: FansBadgeViewModel by viewModels<FansBadgeViewModel>()
    var adapter: SearchHistoryAdapter? = null
    @JvmField
    var searchHistoryCover: SearchHistoryCover? = null
    @JvmField
    var openType: OpenType? = null
    /**
     * Stays empty when the intent lacks the extra; only the merchant result screen receives it.
     */
    var type: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null when the extra is missing or of another type; then onResume
        // loads nothing and openResultActivity returns without starting anything.
        openType = intent.getSerializableExtra("INTENT_OPEN_TYPE") as? OpenType
        type = intent.getStringExtra("INTENT_TYPE") ?: ""
        // Any request that ends in ERROR_END_SESSION logs the user out through the application
        // instance.
        observeConnectionStatus(viewModel) {
            if (it == ConnectionStatus.ERROR_END_SESSION) {
                MyApplication.getInstance().logout(true)
            }
        }
        // Only the search action is consumed; returning false for other actions leaves them to the
        // default editor handling.
        search.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    AppUtils.hideKeyboard(this@SearchHistoryActivity)
                    val keyword =
                        search.text.toString().trim()
                    // Input that is empty after trimming, such as "   ", hides the keyboard but
                    // opens nothing.
                    if (keyword.isNotEmpty()) {
                        openResultActivity(this, keyword)
                    }
                    true
                }
                else -> false
            }
        }
        AppUtils.setOnThrottledClickListener(cancel) {
            AppUtils.hideKeyboard(this)
            finish()
        }
        AppUtils.setOnThrottledClickListener(emptyAll) {
            // Also true when no list has loaded yet, because adapter is still null; in both cases
            // no dialog appears.
            if (!adapter?.histories.isNullOrEmpty()) {
                val title = getString(R.string.empty_all)
                val message = getString(R.string.empty_all_desc)
                val positiveText = getString(R.string.confirm)
                val negativeText = getString(R.string.cancel)
                try {
                    val builder = AlertDialog.Builder(this)
                    if (title.isNotEmpty()) {
                        builder.setTitle(title)
                    }
                    builder.setMessage(message)
                    builder.setPositiveButton(positiveText) { _, _ ->
                        if (openType?.ordinal == 9) {
                            viewModel.removeMerchantAllSearchHistory(this)
                        } else {
                            viewModel.removeAllSearchHistory(this)
                        }
                    }
                    builder.setNegativeButton(negativeText, null)
                    // The dialog can't be dismissed by back or an outside tap, only by its two
                    // buttons.
                    builder.setCancelable(false)
                    val dialog = builder.create()
                    dialog.show()
                } catch (e: Exception) {
                    e.fillInStackTrace()
                }
            }
        }
    }

    /**
     * Runs on every resume, so returning from a result screen fetches the history again.
     */
    override fun onResume() {
        super.onResume()
        when (openType?.ordinal) {
            9 -> {
                loadHistoryForMerchant()
            }

            8 -> {
                loadHistoryForProfile()
            }

            else -> {

            }
        }
    }

    /**
     * Posts LOADING, starts the request, and hands a successful response to a local LiveData whose
     * observer fills the list.
     */
    fun loadHistoryForProfile() {
        val repository = viewModel.repository
        val data = MutableLiveData<SearchHistoryCover>()
        repository.connectionStatus.postValue(ConnectionStatus.LOADING)
        AppUtils.subscribeWithCallbacks(
            ProfileApi.Companion.instance.getSearchHistory(),
            { response -> data.postValue(response) },
            { error -> ErrorCallback(22, repository).invoke(error) }
        )
        // The observer is bound to this activity's lifecycle. A null cover is skipped, leaving the
        // previous adapter in place.
        data.observe(this) { cover ->
            if (cover != null) {
                searchHistoryCover = cover
                // Each delivery builds a new adapter that replaces the old one. The second lambda
                // ignores its position and deletes the given history entry.
                adapter = SearchHistoryAdapter(
                    searchHistoryCover?.searchHistory,
                    { history, _ -> searchFromHistory(this, history) }
                )
                // The keyword is read by position from the adapter's current list; a null keyword
                // is passed on to the result screen as is.
                adapter?.setOnItemClick { position -> openResultActivity(this, adapter?.histories?.get(position)?.keyword) }
                recyclerView.setLayoutManager(
                    LinearLayoutManager(this)
                )
                recyclerView.setAdapter(adapter)
            }
        }
    }

    /**
     * Mirrors loadHistoryForProfile, differing only in the merchant endpoint and the code handed
     * to ErrorCallback.
     */
    fun loadHistoryForMerchant() {
        val repository = viewModel.repository
        val data = MutableLiveData<SearchHistoryCover>()
        repository.connectionStatus.postValue(ConnectionStatus.LOADING)
        AppUtils.subscribeWithCallbacks(
            MerchantApi.Companion.INSTANCE.instance.getSearchHistory(),
            { response -> data.postValue(response) },
            { error -> ErrorCallback(21, repository).invoke(error) }
        )
        data.observe(this) { cover ->
            if (cover != null) {
                searchHistoryCover = cover
                adapter = SearchHistoryAdapter(
                    searchHistoryCover?.searchHistory,
                    { history, _ -> searchFromHistory(this, history) }
                )
                adapter?.setOnItemClick { position -> openResultActivity(this, adapter?.histories?.get(position)?.keyword) }
                recyclerView.setLayoutManager(
                    LinearLayoutManager(this)
                )
                recyclerView.setAdapter(adapter)
            }
        }
    }

    /**
     * The search box and header of this screen, looked up once and then served from the cache.
     */
    fun getCachedView(id: Int): View? = `_$_findCachedViewById`(id)

    /**
     * Owners of the history row handlers (the profile list, the merchant list and the keyword
     * tags); the handlers reach this screen through them.
     */
    class HistoryListCallback(@JvmField val activity: SearchHistoryActivity) {
        @JvmField
        val `this$0`: SearchHistoryActivity = activity
    }

    class SecondHistoryListCallback(@JvmField val activity: SearchHistoryActivity) {
        @JvmField
        val `this$0`: SearchHistoryActivity = activity
    }

    class HistoryTagCallback(@JvmField val `this$0`: SearchHistoryActivity)

    companion object {
        @JvmStatic
        fun searchFromHistory(parent: SearchHistoryActivity, it: SearchHistory?) {
            when (parent.openType?.ordinal) {
                9 -> {
                    val repository = parent.viewModel.repository
                    val data = MutableLiveData<Any>()
                    // The progress bar shown here is dismissed only in the observer below, when a
                    // response arrives.
                    repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR)
                    AppUtils.subscribeWithCallbacks(
                        MerchantApi.Companion.INSTANCE.instance.removeSearchHistory(it?.keyword),
                        { response -> data.postValue(response) },
                        { error -> ErrorCallback(24, repository).invoke(error) }
                    )
                    // Any delivered response closes the progress dialog and reloads the history. On
                    // failure nothing is posted and the error goes to the repository.
                    data.observe(parent) {
                        // setValue is used here, not postValue, because LiveData observers run on
                        // the main thread.
                        repository.connectionStatus.value = ConnectionStatus.DISMISS_PROGRESS_BAR
                        parent.loadHistoryForMerchant()
                    }

                }
                8 -> {
                    val repository = parent.viewModel.repository
                    val data = MutableLiveData<Any>()
                    // Same sequence as the merchant branch, but with the profile endpoint; on
                    // success it reloads the profile history.
                    repository.connectionStatus.postValue(ConnectionStatus.DISPLAY_PROGRESS_BAR)
                    AppUtils.subscribeWithCallbacks(
                        ProfileApi.Companion.instance.removeSearchHistory(it?.keyword),
                        { response -> data.postValue(response) },
                        { error -> ErrorCallback(23, repository).invoke(error) }
                    )
                    data.observe(parent) {
                        repository.connectionStatus.value = ConnectionStatus.DISMISS_PROGRESS_BAR
                        parent.loadHistoryForProfile()
                    }
                }
                else -> {

                }
            }
        }

        // Ordinal 9 opens merchant results, ordinal 8 the general search results
        fun openResultActivity(parent: SearchHistoryActivity, keyword: String?) {
            // Assigned in both navigating branches; the else branch returns first, so
            // startActivity never runs without a target.
            val intent: Intent
            when (parent.openType?.ordinal) {
                9 -> {
                    intent =
                        Intent(parent, MerchantResultActivity::class.java)
                    intent.putExtra("INTENT_OBJECT", keyword)
                    // Only the merchant result screen receives the type read from the launching
                    // intent.
                    intent.putExtra("INTENT_TYPE", parent.type)

                }

                8 -> {
                    intent =
                        Intent(parent, SearchResultActivity::class.java)
                    // The general result screen gets only the keyword.
                    intent.putExtra("INTENT_OBJECT", keyword)
                }

                else -> {
                    return
                }
            }
            parent.startActivity(intent)
        }
    }
}
