/*
 * Getters for a row's icon, title, description and container, searched under the receiver view on
 * each read; a missing id throws through !!.
 */
package kotlinx.android.synthetic.main.item_legion_of_fan_privilege_list.view

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.whalemediamy.whalelive.R

// Views of layout item_legion_of_fan_privilege_list, looked up under the receiver view.
val View.itemDesc: TextView get() = findViewById<TextView>(R.id.itemDesc)!!
val View.itemIcon: SimpleDraweeView get() = findViewById<SimpleDraweeView>(R.id.itemIcon)!!
val View.itemLayout: View get() = findViewById<View>(R.id.itemLayout)!!
val View.itemTitle: TextView get() = findViewById<TextView>(R.id.itemTitle)!!
