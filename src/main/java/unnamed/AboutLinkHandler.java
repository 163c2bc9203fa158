/*
 * Turns a click on one of six legal or policy entries of the about screen into a web page view.
 * Each instance holds a kind number and the about activity. invoke picks the page by kind, takes
 * its title from a string resource, and builds its address from a fixed base, a per-page path and
 * the activity's language query. It then starts BaseWebViewActivity with both. The path and query
 * fields are read at click time, not when the handler is built, so later changes to them are
 * picked up.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.base.BaseWebViewActivity;
import com.dravavel.whalelivestream.module.me.activity.AboutActivity;
import com.whalemediamy.whalelive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AboutLinkHandler extends Lambda implements Function1 {

    public final int kind;
    /**
     * Held as Object and cast to AboutActivity in every branch, so passing anything else fails
     * with ClassCastException on the first click, not at construction.
     */
    public final Object activity;

    @Override
    public final Object invoke(Object view) {
        // The six branches differ only in the title resource and the path field, so adding a page
        // means copying a case and changing both.
        switch(this.kind) {
            case 0: {
                // The clicked view is only checked for null, which throws NullPointerException; it
                // plays no other part in the result.
                Intrinsics.checkNotNullParameter((View) view, "it");
                AboutActivity aboutActivity = (AboutActivity) this.activity;
                Intent intent = new Intent((AboutActivity) this.activity, BaseWebViewActivity.class);
                // The title is looked up from resources at click time, so it follows the app's
                // locale in effect then.
                intent.putExtra("INTENT_TITLE", aboutActivity.getString(R.string.term_of_use));
                StringBuilder url = new StringBuilder();
                // Base, path and language query are joined with no separator added: a path of
                // "terms" and a query of "?lang=en" would give the base followed by
                // "terms?lang=en", so any slash or question mark has to be part of those fields.
                url.append("https://www.portal.example/");
                url.append(aboutActivity.termOfUsePath);
                url.append(aboutActivity.languageQuery);
                intent.putExtra("INTENT_URL", url.toString());
                // Tells the web view screen to offer no download for these pages.
                intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
                aboutActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                Intrinsics.checkNotNullParameter((View) view, "it");
                AboutActivity aboutActivity = (AboutActivity) this.activity;
                Intent intent = new Intent((AboutActivity) this.activity, BaseWebViewActivity.class);
                intent.putExtra("INTENT_TITLE", aboutActivity.getString(R.string.privacy_policy));
                StringBuilder url = new StringBuilder();
                url.append("https://www.portal.example/");
                url.append(aboutActivity.privacyPolicyPath);
                url.append(aboutActivity.languageQuery);
                intent.putExtra("INTENT_URL", url.toString());
                intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
                aboutActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 2: {
                Intrinsics.checkNotNullParameter((View) view, "it");
                AboutActivity aboutActivity = (AboutActivity) this.activity;
                Intent intent = new Intent((AboutActivity) this.activity, BaseWebViewActivity.class);
                intent.putExtra("INTENT_TITLE", aboutActivity.getString(R.string.legal_inquiry));
                StringBuilder url = new StringBuilder();
                url.append("https://www.portal.example/");
                url.append(aboutActivity.legalInquiryPath);
                url.append(aboutActivity.languageQuery);
                intent.putExtra("INTENT_URL", url.toString());
                intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
                aboutActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 3: {
                Intrinsics.checkNotNullParameter((View) view, "it");
                AboutActivity aboutActivity = (AboutActivity) this.activity;
                Intent intent = new Intent((AboutActivity) this.activity, BaseWebViewActivity.class);
                intent.putExtra("INTENT_TITLE", aboutActivity.getString(R.string.copyright_policy));
                StringBuilder url = new StringBuilder();
                url.append("https://www.portal.example/");
                url.append(aboutActivity.copyrightPolicyPath);
                url.append(aboutActivity.languageQuery);
                intent.putExtra("INTENT_URL", url.toString());
                intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
                aboutActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 4: {
                Intrinsics.checkNotNullParameter((View) view, "it");
                AboutActivity aboutActivity = (AboutActivity) this.activity;
                Intent intent = new Intent((AboutActivity) this.activity, BaseWebViewActivity.class);
                intent.putExtra("INTENT_TITLE", aboutActivity.getString(R.string.community_guideline));
                StringBuilder url = new StringBuilder();
                url.append("https://www.portal.example/");
                url.append(aboutActivity.communityGuidelinePath);
                url.append(aboutActivity.languageQuery);
                intent.putExtra("INTENT_URL", url.toString());
                intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
                aboutActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((View) view, "it");
                AboutActivity aboutActivity = (AboutActivity) this.activity;
                Intent intent = new Intent((AboutActivity) this.activity, BaseWebViewActivity.class);
                intent.putExtra("INTENT_TITLE", aboutActivity.getString(R.string.content_management_guideline));
                StringBuilder url = new StringBuilder();
                url.append("https://www.portal.example/");
                url.append(aboutActivity.contentManagementPath);
                url.append(aboutActivity.languageQuery);
                intent.putExtra("INTENT_URL", url.toString());
                intent.putExtra("INTENT_DOWNLOAD_AVAILABLE", false);
                aboutActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 5 throws NullPointerException through throw null.
            default:
                throw null;
        }
    }

    public AboutLinkHandler(int kind, Object activity) {
        // Arity 1: the handler takes one argument, the clicked view.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
}
