/*
 * Picks, for each message tab item, the detail written in the app's current language, then emits
 * the same list. Each item's detail list is searched for the first entry whose language code
 * equals AppUtils.getLanguage2 for the application context. With no match the first entry is used
 * instead, and with no entries the detail stays null. The items are changed in place, so the list
 * emitted is the one passed in.
 */
package app.following;

import com.dravavel.whalelivestream.network.response.MessageDetail;
import com.dravavel.whalelivestream.network.response.MessageTabItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.callback.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDetailEmitter<T> implements io.reactivex.ObservableOnSubscribe {
    public final MessageRepository repository;
    public final List tabItems;

    @Override
    final public void subscribe(final io.reactivex.ObservableEmitter it) {
        // Pick the detail in the app's language, falling back to the first one.
        for (MessageTabItem tabItem : (List<MessageTabItem>) this.tabItems) {
            Iterable messageDetails = tabItem.getMessageDetails();
            Object obj = null;
            MessageDetail mdObj;
            if (messageDetails != null) {
                Iterator iterator = messageDetails.iterator();

                while (true) {
                    if (iterator.hasNext()) {
                        Object mdE = iterator.next();
                        MessageDetail messageDetail = (MessageDetail) mdE;
                        // Null entries are compared as a null language code. If the language
                        // returned is vi and the details are en then vi, the vi entry is chosen;
                        // for fr, none matches.
                        if (Intrinsics.areEqual(messageDetail != null ? messageDetail.getLanguageCode() : null, AppUtils.getLanguage2(repository.application.getApplicationContext()))) {
                            obj = mdE;
                            break;
                        }
                        continue;
                    }
                    obj = null;
                    break;
                }

                mdObj = (MessageDetail) obj;
            } else {
                mdObj = null;
            }

            tabItem.setMessageDetail(mdObj);
            if (tabItem.getMessageDetail() == null) {
                ArrayList details = tabItem.getMessageDetails();
                mdObj = null;
                // For fr in that example, this falls back to en, the first entry.
                if (details != null && !details.isEmpty()) {
                    mdObj = (MessageDetail) details.get(0);
                }
                tabItem.setMessageDetail(mdObj);
            }
        }

        List list = this.tabItems;
        it.onNext(list);
    }

    public MessageDetailEmitter(MessageRepository repository, List tabItems) {
        this.repository = repository;
        this.tabItems = tabItems;
    }
}
