package kotlinx.android.synthetic.main.item_follows_header

import androidx.recyclerview.widget.RecyclerView
import com.whalemediamy.whalelive.R

// Views of layout item_follows_header, looked up in a row holder's item view.
val RecyclerView.ViewHolder.recyclerView: RecyclerView get() = itemView.findViewById<RecyclerView>(R.id.recyclerView)!!
