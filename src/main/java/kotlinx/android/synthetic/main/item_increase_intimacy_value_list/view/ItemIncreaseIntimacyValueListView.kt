package kotlinx.android.synthetic.main.item_increase_intimacy_value_list.view

import android.view.View
import android.widget.TextView
import com.whalemediamy.whalelive.R

// Views of layout item_increase_intimacy_value_list, looked up under the receiver view.
val View.status: TextView get() = findViewById<TextView>(R.id.status)!!
