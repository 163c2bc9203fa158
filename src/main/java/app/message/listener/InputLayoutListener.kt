package app.message.listener

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.dravavel.whalelivestream.livestream.message.activity.InputActivity

/**
 * Watches the input screen's layout for the soft keyboard. Once the keyboard has been up, its
 * closing also closes the screen, with no transition, as a tap outside the input does.
 */
class InputLayoutListener(private val activity: InputActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardShown = false

    override fun onGlobalLayout() {
        val rootView = activity.window?.decorView ?: return
        val visibleFrame = Rect()
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = rootView.rootView.height
        if (screenHeight <= 0) {
            return
        }
        // A covered part larger than 15% of the screen is taken as the keyboard; a navigation bar
        // alone stays below that share.
        val keyboardHeight = screenHeight - visibleFrame.bottom
        if (keyboardHeight > screenHeight * 0.15) {
            keyboardShown = true
        } else if (keyboardShown && !activity.isFinishing) {
            keyboardShown = false
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }
}
