/*
 * Each read calls findViewById again with nothing cached, and !! turns an id missing from the
 * current content into a NullPointerException.
 */
package kotlinx.android.synthetic.main.activity_create_new_feedback

import android.app.Activity
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.whalemediamy.whalelive.R

// Views of layout activity_create_new_feedback, looked up in the activity's content.
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.categoryInput: View get() = findViewById<View>(R.id.categoryInput)!!
val Activity.categorySpinner: Spinner get() = findViewById<Spinner>(R.id.categorySpinner)!!
/**
 * submitBtn also exists with this receiver and id in the KYC package; importing both makes the
 * name ambiguous.
 */
val Activity.submitBtn: View get() = findViewById<View>(R.id.submitBtn)!!
val Activity.subjectLayout: View get() = findViewById<View>(R.id.subjectLayout)!!
val Activity.titleTextView: TextView get() = findViewById<TextView>(R.id.titleTextView)!!
