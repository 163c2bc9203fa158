/*
 * Every read repeats findViewById, and !! throws on a missing id.
 */
package kotlinx.android.synthetic.main.activity_search_history

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.whalemediamy.whalelive.R

// Views of layout activity_search_history, looked up in the activity's content.
val Activity.search: EditText get() = findViewById<EditText>(R.id.search)!!
val Activity.cancel: View get() = findViewById<View>(R.id.cancel)!!
val Activity.emptyAll: View get() = findViewById<View>(R.id.emptyAll)!!
/**
 * recyclerView is also declared, with the same receiver and id, in the feedback and whaleboard
 * packages.
 */
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
