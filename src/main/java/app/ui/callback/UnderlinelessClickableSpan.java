/*
 * Clickable text span that runs a Kotlin callback when tapped and draws without an underline.
 */
package app.ui.callback;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class UnderlinelessClickableSpan extends ClickableSpan {
    public final Function0 action;

    public UnderlinelessClickableSpan(Function0 action) {
        super();
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        action.invoke();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so ClickableSpan's default link color and underline are not applied
        // and the text keeps its normal paint color.
        ds.setUnderlineText(false);
    }
}
