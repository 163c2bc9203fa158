/*
 * Shows the about screen: a toolbar title from a string resource, a back button, a version label
 * and six link rows. onCreate fills the version text and builds the language query once. It then
 * gives each row its own AboutLinkHandler through a throttled click listener. Each handler
 * receives this activity, which holds the six page paths and the query. Views come through
 * findViewCached, which fills a map kept per activity.
 */
package com.dravavel.whalelivestream.module.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.whalemediamy.whalelive.R;

import java.util.HashMap;

import app.live.ui.DialogHelper;
import app.ui.callback.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AboutLinkHandler;

public final class AboutActivity extends DialogHelper {
    /**
     * Created on the first findViewCached call and keyed by the boxed view id; it stays null until
     * then.
     */
    public HashMap viewCache;
    /**
     * Empty until onCreate runs. After that it is "?language=" plus the app language code, for
     * example "?language=en" when AppUtils.getLanguage2 returns "en".
     */
    public String languageQuery = "";
    /**
     * These hold only a relative path, with no scheme or host. They are set once in the
     * constructor and never reassigned.
     */
    public final String termOfUsePath;
    public final String privacyPolicyPath;
    public final String legalInquiryPath;
    public final String copyrightPolicyPath;
    public final String communityGuidelinePath;
    public final String contentManagementPath;

    public AboutActivity() {
        termOfUsePath = "/pub/acme_studio/wl_term.php";
        privacyPolicyPath = "/pub/acme_studio/wl_privacy_policy.php";
        legalInquiryPath = "/pub/acme_studio/wl_legal.php";
        copyrightPolicyPath = "/pub/acme_studio/wl_copyright.php";
        communityGuidelinePath = "/pub/acme_studio/wl_community.php";
        contentManagementPath = "/pub/acme_studio/wl_content_management.php";
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.about);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.about)");
        return string;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // checkNotNullExpressionValue throws a NullPointerException naming the view if the layout
        // lacks the id. A missing row therefore fails here, at startup, rather than on a click.
        TextView textView = (TextView) findViewCached(R.id.version);
        Intrinsics.checkNotNullExpressionValue(textView, "version");
        textView.setText("V 1.1.17 (66)");
        // Built only here, after super.onCreate, so the query reflects the language when the
        // screen is created and is not refreshed while it stays open.
        this.languageQuery = "?language=" + AppUtils.getLanguage2(this);
        TextView termOfUse = (TextView) findViewCached(R.id.termOfUse);
        Intrinsics.checkNotNullExpressionValue(termOfUse, "termOfUse");
        // Each row gets its own AboutLinkHandler, bound to this activity and given an index from 0
        // to 5 in row order.
        AppUtils.setOnThrottledClickListener(termOfUse, new AboutLinkHandler(0, this));
        TextView privacyPolicy = (TextView) findViewCached(R.id.privacyPolicy);
        Intrinsics.checkNotNullExpressionValue(privacyPolicy, "privacyPolicy");
        AppUtils.setOnThrottledClickListener(privacyPolicy, new AboutLinkHandler(1, this));
        TextView legalInquiry = (TextView) findViewCached(R.id.legalInquiry);
        Intrinsics.checkNotNullExpressionValue(legalInquiry, "legalInquiry");
        AppUtils.setOnThrottledClickListener(legalInquiry, new AboutLinkHandler(2, this));
        TextView copyrightPolicy = (TextView) findViewCached(R.id.copyrightPolicy);
        Intrinsics.checkNotNullExpressionValue(copyrightPolicy, "copyrightPolicy");
        AppUtils.setOnThrottledClickListener(copyrightPolicy, new AboutLinkHandler(3, this));
        TextView communityGuideline = (TextView) findViewCached(R.id.communityGuideline);
        Intrinsics.checkNotNullExpressionValue(communityGuideline, "communityGuideline");
        AppUtils.setOnThrottledClickListener(communityGuideline, new AboutLinkHandler(4, this));
        TextView contentManagement = (TextView) findViewCached(R.id.contentManagement);
        Intrinsics.checkNotNullExpressionValue(contentManagement, "contentManagement");
        AppUtils.setOnThrottledClickListener(contentManagement, new AboutLinkHandler(5, this));
    }

    // Looks a view up once and caches it by id
    public View findViewCached(int i) {
        // On a miss, findViewById runs and its result is stored even when it is null, so an id
        // absent from the layout is searched again on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
