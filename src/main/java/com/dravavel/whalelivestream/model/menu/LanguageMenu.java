/*
 * Lists the app's selectable languages as code and title pairs and reports the title of the one in
 * use. menuItems builds a fresh list on each call, English ("en") first and Chinese ("zh") second,
 * with titles taken from string resources. languageSelected compares each entry's code with
 * AppUtils.getLanguage2 for the application. It returns the matching title, or else the first
 * entry's title, and the literal "English" as a last fallback.
 */
package com.dravavel.whalelivestream.model.menu;

import com.dravavel.whalelivestream.MyApplication;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui.callback.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageMenu {
    public static final Companion Companion = new Companion(null);
    /**
     * Both fields start empty and their setters reject null, so an item's code and title are never
     * null.
     */
    private String code = "";
    private String title = "";

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final LanguageMenu addItem(String title, String code) {
            LanguageMenu languageMenu = new LanguageMenu();
            languageMenu.setTitle(title);
            languageMenu.setCode(code);
            return languageMenu;
        }

        public final String languageSelected() {
            String code;
            String title;
            ArrayList<LanguageMenu> menuItems = menuItems();
            LanguageMenu selected = null;
            if (menuItems != null) {
                Iterator<LanguageMenu> it = menuItems.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    LanguageMenu languageMenu = it.next();
                    // A null item or code compares as null, which matches only if getLanguage2
                    // also returns null.
                    if (languageMenu == null || (code = languageMenu.getCode()) == null) {
                        code = null;
                    }
                    // getLanguage2 is called again on every iteration rather than once before the
                    // loop.
                    if (Intrinsics.areEqual(code, AppUtils.getLanguage2(MyApplication.getInstance()))) {
                        selected = languageMenu;
                        break;
                    }
                }
            }
            if (selected != null) {
                return selected.getTitle();
            }
            if (menuItems != null) {
                // With no match the first entry, English, wins: a current language of "fr" yields
                // the English title, while "zh" would already have matched the second entry.
                LanguageMenu first = menuItems.get(0);
                if (first != null && (title = first.getTitle()) != null) {
                    return title;
                }
            }
            return "English";
        }

        public final ArrayList<LanguageMenu> menuItems() {
            // Entry order matters because languageSelected falls back to index 0.
            ArrayList<LanguageMenu> arrayList = new ArrayList<>();
            String englishTitle = MyApplication.getInstance().getString(R.string.language_en);
            Intrinsics.checkNotNullExpressionValue(englishTitle, "MyApplication.instance.g\u2026ing(R.string.language_en)");
            arrayList.add(addItem(englishTitle, "en"));
            String chineseTitle = MyApplication.getInstance().getString(R.string.language_zh);
            Intrinsics.checkNotNullExpressionValue(chineseTitle, "MyApplication.instance.g\u2026ing(R.string.language_zh)");
            arrayList.add(addItem(chineseTitle, "zh"));
            return arrayList;
        }
    }

    public final String getCode() {
        return this.code;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        this.code = code;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
