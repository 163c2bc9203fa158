/*
 * Getters under a header row view, searched from the receiver down on every read; !! throws on a
 * missing id.
 */
package kotlinx.android.synthetic.main.item_legion_of_fan_bottom_dialog_header.view

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.whalemediamy.whalelive.R

// Views of layout item_legion_of_fan_bottom_dialog_header, looked up under the receiver view.
val View.avatar: SimpleDraweeView get() = findViewById<SimpleDraweeView>(R.id.avatar)!!
val View.charismaLeaderBoardLayout: View get() = findViewById<View>(R.id.charismaLeaderBoardLayout)!!
/**
 * header_title keeps the id's underscore spelling, unlike the other names.
 */
val View.header_title: TextView get() = findViewById<TextView>(R.id.header_title)!!
val View.name: TextView get() = findViewById<TextView>(R.id.name)!!
val View.topFans: View get() = findViewById<View>(R.id.topFans)!!
val View.totalFans: TextView get() = findViewById<TextView>(R.id.totalFans)!!
