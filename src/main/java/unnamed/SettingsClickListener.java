/*
 * Turns a tap on a settings row into a started screen. invoke casts activity to SettingsActivity,
 * builds an explicit Intent for the screen that kind picks and starts it from that activity. As a
 * Kotlin Function1 over the tapped View it returns Unit, and it only null-checks the View without
 * reading it. kind and activity are fixed at construction, so one instance serves one row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.module.feedback.activity.FeedbackListActivity;
import com.dravavel.whalelivestream.module.me.activity.AboutActivity;
import com.dravavel.whalelivestream.module.me.activity.FaqActivity;
import com.dravavel.whalelivestream.module.me.activity.LanguageActivity;
import com.dravavel.whalelivestream.module.me.activity.NotificationActivity;
import com.dravavel.whalelivestream.module.me.activity.SettingsActivity;
import com.whalemediamy.whalelive.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the screen behind one settings row. kind is the row: 0 language, 1 notification, 2 contact
 * us (a page in the in-app web view), 3 FAQ, 4 about, 5 feedback; any other kind throws
 * NullPointerException.
 */
public final class SettingsClickListener extends Lambda implements Function1 {

    /**
     * Selects the branch in invoke; only 0 to 5 start a screen.
     */
    public final int kind;
    /**
     * Held as Object and cast on each click, so anything other than a SettingsActivity fails with
     * ClassCastException only when the row is tapped.
     */
    public final Object activity;

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        SettingsActivity settingsActivity = (SettingsActivity) this.activity;
        switch(this.kind) {
            case 0:
                settingsActivity.startActivity(new Intent(settingsActivity, LanguageActivity.class));
                return Unit.INSTANCE;
            case 1:
                settingsActivity.startActivity(new Intent(settingsActivity, NotificationActivity.class));
                return Unit.INSTANCE;
            case 2: {
                // Same page set-up as the about links: the site base joined with the page path.
                Intent intent = new Intent(settingsActivity, BaseWebViewActivity.class);
                intent.putExtra("INTENT_TITLE", settingsActivity.getString(R.string.contact_us));
                // contactUsUrl is read at click time, not at construction; if it is null, Java
                // string concatenation appends the text null to the base.
                intent.putExtra("INTENT_URL", "https://www.portal.example/" + settingsActivity.contactUsUrl);
                intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
                settingsActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 3:
                settingsActivity.startActivity(new Intent(settingsActivity, FaqActivity.class));
                return Unit.INSTANCE;
            case 4:
                settingsActivity.startActivity(new Intent(settingsActivity, AboutActivity.class));
                return Unit.INSTANCE;
            case 5:
                settingsActivity.startActivity(new Intent(settingsActivity, FeedbackListActivity.class));
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public SettingsClickListener(int kind, Object activity) {
        // Arity 1 matches the single View argument.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
}
