package app.whale.live.ui;

import android.webkit.WebChromeClient;

/**
 * Chrome client of the in-app web view. It lets the page run its scripts' dialogs and progress
 * with the platform's default handling.
 */
public final class BaseWebChromeClient extends WebChromeClient {
}
