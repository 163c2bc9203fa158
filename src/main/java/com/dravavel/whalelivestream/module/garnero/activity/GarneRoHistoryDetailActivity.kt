/*
 * Shows the dates and detail list of one GarneRo passed in the launch intent, and offers a copy
 * action that opens CreateGarneRoActivity with that same object. onCreate reads the extras, fills
 * the two date labels and a vertical list. The menu hides the copy action for ACTIVE or PENDING
 * types, and a throttled click on the action's view forwards into onOptionsItemSelected. An
 * EventMessage whose type ordinal is 64 or 65 closes the screen.
 */
package com.dravavel.whalelivestream.module.garnero.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravavel.whalelivestream.enumtype.EventBusAction
import com.dravavel.whalelivestream.enumtype.MissionStatusType
import com.dravavel.whalelivestream.enumtype.OpenType
import com.dravavel.whalelivestream.network.response.GarneRo
import app.live.ui.DialogHelper
import app.event.EventMessage
import app.mission.adapter.GarneRoDetailAdapter
import app.util.formatDate
import app.util.postEvent
import app.util.setOnThrottledClickListener
import com.whalemediamy.whalelive.R
import org.greenrobot.eventbus.Subscribe

/**
 * Shows one GarneRo's dates and detail list. INTENT_TYPE decides whether the copy action is
 * offered.
 */
class GarneRoHistoryDetailActivity : DialogHelper() {

    /**
     * Set only in onCreate, and later sent on unchanged as the source object of a copy.
     */
    private var mission: GarneRo? = null
    /**
     * Null when the extra is absent, and then the copy action stays visible.
     */
    private var missionType: String? = null
    private val adapter by lazy { GarneRoDetailAdapter() }

    override fun getToolbarTitle(): String = getString(R.string.my_mission_history_detail)

    override fun showBackButton() = true

    override fun getLayoutId() = R.layout.activity_vj_mission_history_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the extra is missing or not a GarneRo. The detail list is then left
        // empty.
        mission = intent.getSerializableExtra("INTENT_OBJECT") as? GarneRo
        missionType = intent.getStringExtra("INTENT_TYPE")
        // The receiver may be null here, so the label text depends on how formatDate treats a null
        // time.
        findViewById<TextView>(R.id.startDate).text =
            mission?.startDatetime.formatDate("dd-MM | HH:mm:ss")
        findViewById<TextView>(R.id.endDate).text =
            mission?.endDatetime.formatDate("dd-MM | HH:mm:ss")
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@GarneRoHistoryDetailActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@GarneRoHistoryDetailActivity.adapter
        }
        // A null detail list appends nothing, so the list stays empty.
        mission?.garneRoDetailList?.let {
            adapter.items.addAll(it)
        }
    }

    @Subscribe
    fun onEvent(event: EventMessage) {
        // The two closing actions are matched by their position in EventBusAction
        when (event.type.ordinal) {
            64, 65 -> finish()
            else -> return
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_copy, menu)
        // For example, a type equal to ACTIVE.value hides the copy action, while any other value,
        // null included, leaves it shown.
        if (missionType == MissionStatusType.ACTIVE.value || missionType == MissionStatusType.PENDING.value) {
            menu.findItem(R.id.actionCopy).isVisible = false
        }
        super.onCreateOptionsMenu(menu)
        // Returns true whatever super returned, so the inflated menu is always displayed.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val item = menu.findItem(R.id.actionCopy)
        (item.actionView as FrameLayout).run {
            setOnThrottledClickListener {
                onOptionsItemSelected(item)
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionCopy -> {
                val newIntent = Intent(this, CreateGarneRoActivity::class.java).apply {
                    // The mission may be null here if onCreate found no GarneRo extra.
                    putExtra("INTENT_OPEN_TYPE", OpenType.MISSION_HISTORY)
                    putExtra("INTENT_OBJECT", mission)
                }
                // Posted before the new activity starts.
                postEvent(EventMessage(EventBusAction.DESTROY_VJ_MISSION))
                startActivity(newIntent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
