/*
 * Renders a signing guild description as HTML into the desc TextView once that view has been laid
 * out, so images in the HTML can be sized to its measured width. On its first call it detaches
 * itself, reads the width, builds a TextImageGetter for the view and sets the parsed text.
 */
package app.signing.guild

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.view.ViewTreeObserver
import android.widget.TextView
import app.media.TextImageGetter
import com.dravavel.whalelivestream.module.vjcenter.activity.SigningGuildActivity
import com.dravavel.whalelivestream.network.response.SigningGuildCover
import com.whalemediamy.whalelive.R

class SigningGuildDescLayoutListener(private val host: SigningGuildActivity.CoverCallback, private val cover: SigningGuildCover):ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        // Removed at once so the work runs a single time, since the text change below can cause
        // another layout pass.
        host.activity.findViewById<TextView>(R.id.desc)
            .viewTreeObserver.removeOnGlobalLayoutListener(this)
        // measuredWidth is only set after layout, which is why this runs from a layout listener.
        val descWidth = host.activity.findViewById<TextView>(R.id.desc).measuredWidth

        var mDesc = cover.desc
        // A null description becomes an empty string, so fromHtml always gets text.
        if (mDesc==null) mDesc = ""
        val imageGetter = TextImageGetter(
            host.activity.findViewById<TextView>(R.id.desc), descWidth
        )
        // API 24 and later use the flags overload in legacy mode, and older versions use the
        // three-argument form. Both results are cast to Spannable.
        host.activity.findViewById<TextView>(R.id.desc).text = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Html.fromHtml(mDesc,Html.FROM_HTML_MODE_LEGACY,imageGetter,
                null)}
        else{
            Html.fromHtml(mDesc,imageGetter, null)
        }) as Spannable
    }
}
