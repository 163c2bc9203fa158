/*
 * Spinner adapter that tints the dropdown row whose item equals selectedItem, so callers set that
 * field before the list opens.
 */
package app.live.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView

/**
 * Context must be non-null, and items is cast to a mutable list before ArrayAdapter gets it.
 */
class HighlightSpinnerAdapter(context: Context?, resource: Int, items: List<Any>?) :
    ArrayAdapter<Any?>(context!!, resource, items as MutableList<Any?>) {

    // Item whose dropdown row is shown highlighted
    @JvmField
    var selectedItem: Any? = null

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        var view = convertView

        // Inflate only when no recycled row is passed in.
        if (view == null) {
            val inflater = LayoutInflater.from(context)
            view = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
        }


        // The background is set on every bind, so a recycled row that was highlighted is reset,
        // and the match uses equals.
        view?.findViewById<CheckedTextView?>(android.R.id.text1)?.setBackgroundColor(
            if (selectedItem == item) {
                Color.parseColor("#D8E5FF")
            } else {
                Color.parseColor("#FFFFFF")
            }
        )

        // Atur teks pada tampilan dropdown
        view?.findViewById<CheckedTextView?>(android.R.id.text1)?.text = item?.toString()
        return view!!
    }
}
