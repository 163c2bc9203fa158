/*
 * Clickable text span on the login input screen. When tapped, it opens the terms-of-use page in
 * the web view activity, in the language AppUtils reports for the activity. It draws its text
 * underlined in the primary color.
 */
package app.ui.login.observers;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.module.authenticate.activity.LoginInputActivity;
import com.whalemediamy.whalelive.R;

import app.ui.callback.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TermsOfUseSpan extends ClickableSpan {

    public final LoginInputActivity activity;

    public TermsOfUseSpan(LoginInputActivity loginInputActivity) {

        this.activity = loginInputActivity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        String language = AppUtils.getLanguage2(this.activity);
        Intent intent = new Intent(this.activity, BaseWebViewActivity.class);
        intent.putExtra("INTENT_TITLE", this.activity.getString(R.string.term_of_use));
        // The page address ends in a language query parameter taken from getLanguage2, so the page
        // is requested for the current language.
        intent.putExtra("INTENT_URL", "https://www.site.example//pub/app/term.php?language=" + language);
        intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
        this.activity.startActivity(intent);
    }

    /**
     * Runs when the span is drawn; it sets the paint's color and underline so the link stands
     * apart from the surrounding text.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        textPaint.setColor(this.activity.getResources().getColor(R.color.colorPrimary));
        textPaint.setUnderlineText(true);
    }
}
