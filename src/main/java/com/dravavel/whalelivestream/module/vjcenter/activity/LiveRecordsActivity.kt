/*
 * Lists the user's live records in a paged RecyclerView and filters them through a spinner of
 * options loaded from the server. `onCreate` binds connection-status handling, starts loading the
 * options and wires pull-to-refresh to the adapter. Once the options arrive, the spinner is filled
 * with their values, and its listener and helper classes get this activity to call back into
 * `setFilters`, `setupRecyclerView` and the public fields. The data source in the view model is
 * shared state: `setFilters` changes its fields, and `setupRecyclerView` gives it to the adapter.
 */
package com.dravavel.whalelivestream.module.vjcenter.activity

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dravavel.whalelivestream.enumtype.ConnectionStatus
import com.dravavel.whalelivestream.network.response.LiveRecordOptionListCover
import com.dravavel.whalelivestream.network.response.Option
import com.dravavel.whalelivestream.widget.CustomReselectItemSpinner
import com.whalemediamy.whalelive.R

import java.util.ArrayList

import app.live.ui.DialogHelper
import app.ui.callback.AppUtils
import app.legion.adapter.LiveRecordAdapter
import app.signing.guild.LiveRecordsConnectionHandler
import app.signing.guild.LiveRecordItemClickListener
import app.signing.guild.LiveRecordsStateObserver
import app.signing.guild.LiveRecordCoverObserver
import app.signing.guild.LiveRecordOptionSelector
import app.signing.guild.CustomSpinnerClickListener
import app.signing.guild.LiveRecordsSpinnerListener
import app.guild.paging.LiveRecordOptionHandler
import app.viewmodel.stream.LiveRecordViewModel
import app.network.api.VjApi

class LiveRecordsActivity : DialogHelper() {
    val viewModel by viewModels<LiveRecordViewModel>()
    /**
     * Null until `setupRecyclerView` runs, so an earlier pull-to-refresh does nothing.
     */
    @JvmField var recordsAdapter: LiveRecordAdapter? = null
    /**
     * Kept in the same order as the spinner entries, so a spinner position can be used as an index
     * here.
     */
    @JvmField var options: ArrayList<Option?> = arrayListOf()
    @JvmField var currentFilter: String? = ""
    /**
     * Makes sure that repeated `setupRecyclerView` calls register the network-state and data
     * observers once only, even though each call builds a new adapter.
     */
    private var observersBound = false

    override fun getLayoutId() = R.layout.activity_live_records

    override fun getToolbarTitle(): String = getString(R.string.live_record)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeConnectionStatus(viewModel, LiveRecordsConnectionHandler(this)::invoke)

        loadOptions()
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            recordsAdapter?.refresh()
        }
    }

    /**
     * Each call replaces the adapter and points it at the same view model source.
     */
    fun setupRecyclerView() {
        recordsAdapter = LiveRecordAdapter(LiveRecordItemClickListener(this)::onItemSelected)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = recordsAdapter
        if (!observersBound) viewModel.getNetworkState()?.observe(this, LiveRecordsStateObserver<Any>(this))
        if (!observersBound) viewModel.getSource().liveData.observe(this, LiveRecordCoverObserver<Any>(this))
        observersBound = true
        recordsAdapter?.setLoader(viewModel.getSource())
    }

    fun loadOptions() {
        val repository = viewModel.getLiveRecordRepository()
        val optionsData = MutableLiveData<LiveRecordOptionListCover?>()
        // Loading status is set before the request starts; the error callback sets `ERROR`, and
        // success results reach `optionsData` through `LiveRecordOptionHandler`.
        repository.connectionStatus.value = ConnectionStatus.LOADING
        AppUtils.subscribeWithCallbacks(
            VjApi.Companion.instance.getLiveRecordOptions(),
            LiveRecordOptionHandler(repository, optionsData),
            { repository.connectionStatus.value = ConnectionStatus.ERROR }
        )
        optionsData.observe(this) { cover ->
            if (cover != null) {
                // Each delivery replaces the option list and rebuilds the spinner adapter and
                // listeners from the new values.
                options = cover.optionList as ArrayList<Option?>
                val values = ArrayList<String?>()
                for (option in options) {
                    values.add(option?.value)
                }
                val optionValues = ArrayList(values)
                val optionSelector = LiveRecordOptionSelector(this)
                val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, optionValues)
                adapter.setDropDownViewResource(R.layout.spinner_item_live_record)
                findViewById<CustomReselectItemSpinner>(R.id.customSpinner).adapter = adapter
                findViewById<CustomReselectItemSpinner>(R.id.customSpinner).onItemSelectedListener =
                    LiveRecordsSpinnerListener(this, optionValues, optionSelector)
                // Taps on the spinner label are throttled before they reach the custom spinner
                // click handler.
                AppUtils.setOnThrottledClickListener(
                    findViewById<TextView>(R.id.spinnerTextView),
                    CustomSpinnerClickListener(this)::invoke
                )
            }
        }
    }

    /**
     * The arguments are written into the source as they stand: `source` to `roomId`, `sortBy` to
     * `beginDate`, `sortDir` to `endDate`. Omitting the last two sets them to null, and nothing
     * here reloads the list.
     */
    fun setFilters(source: String?, sortBy: String? = null, sortDir: String? = null) {
        viewModel.getSource().roomId = source
        viewModel.getSource().beginDate = sortBy
        viewModel.getSource().endDate = sortDir
    }

    fun hasSwipe(): Boolean = true

    /**
     * Looks a view of this screen up through the base activity's view cache.
     */
    fun findCachedViewById(id: Int): View? = `_$_findCachedViewById`(id)
}
