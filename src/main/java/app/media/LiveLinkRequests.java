/*
 * Static helpers that edit connect-request lists in place and then broadcast the whole list as an
 * EventMessage whose Intent carries it under "INTENT_OBJECT_LIST". Entries are matched by member
 * id or by sender, and a null id on an entry is compared as "". Each helper returns the same list
 * object it was given.
 */
package app.media;

import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.EventBusAction;
import com.dravavel.whalelivestream.model.message.LiveLinkConnectorModel;
import com.dravavel.whalelivestream.network.response.VjConnect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import app.event.EventMessage;
import app.ui.callback.AppUtils;

public abstract class LiveLinkRequests {

    /**
     * Removes the first VjConnect whose member id equals memberId and then posts
     * UPDATED_CONNECT_WITH_VJ_LIST, even when nothing matched. Any later entries with the same id
     * stay in the list.
     */
    public static final ArrayList<VjConnect> removeVJConnectRequest(ArrayList<VjConnect> $this$deleteVJConnectRequest, String memberId) {
        // A null or blank id returns at once, with no removal and no event.
        if (memberId == null || kotlin.text.StringsKt.isBlank(memberId)) return $this$deleteVJConnectRequest;
        Iterator<VjConnect> iterator = $this$deleteVJConnectRequest.iterator();

        Object found;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                VjConnect connect = (VjConnect)element;
                String it = connect.getMemberId();
                if (it == null) {
                    // Because null becomes "" and a blank memberId has already returned, an entry
                    // without an id never matches.
                    it = "";
                }

                if (!Objects.equals(it, memberId)) continue;
                found = element;
                break;
            }

            // Reached only when the iterator runs out without a match.
            found = null;
            break;
        }

        VjConnect match;
        if ((match = (VjConnect)found) != null) {
            // List.remove(Object) removes by equals, so it drops the first element equal to the
            // match.
            $this$deleteVJConnectRequest.remove(match);
        }

        Intent intent = new Intent();
        // An ArrayList resolves to the Serializable overload of putExtra.
        intent.putExtra("INTENT_OBJECT_LIST", $this$deleteVJConnectRequest);
        AppUtils.postEvent(new EventMessage(EventBusAction.UPDATED_CONNECT_WITH_VJ_LIST, intent));
        return $this$deleteVJConnectRequest;
    }

    // Calls removeRequest with the flag forced to false when bit 4 of the mask is set.
    public static ArrayList removeRequestDefault(ArrayList list, String sender, EventBusAction eventBusAction, boolean ignoreCancelRequest, int mask) {
        // Example: mask 4 or 5 clears the flag, so no CLOSE_VJCONNECT_FRAGMENT event is posted;
        // mask 0 or 3 keeps the caller's value.
        if ((mask & 4) != 0) {
            ignoreCancelRequest = false;
        }

        // The raw list is passed on unchecked. removeRequest casts each element it visits to
        // LiveLinkConnectorModel, so an element of another type there throws ClassCastException.
        list = removeRequest(list, sender, eventBusAction, ignoreCancelRequest);
        return list;
    }

    /**
     * Inserts or replaces by sender. The first entry with the same sender is swapped for model at
     * its index, so its position is kept; with no match the model is appended. The caller's event
     * is then posted with the updated list.
     */
    public static final ArrayList<LiveLinkConnectorModel> addNewRequest(ArrayList<LiveLinkConnectorModel> arrayList, LiveLinkConnectorModel model, EventBusAction eventBusAction) {

        Iterator<LiveLinkConnectorModel> iterator = arrayList.iterator();

        Object found;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                String sender = ((LiveLinkConnectorModel)element).getSender();
                if (sender == null) {
                    sender = "";
                }

                // A model with a null sender never matches, because null senders on entries became
                // "", so such a model is always appended.
                if (!Objects.equals(sender, model.getSender())) continue;

                found = element;
                break;
            }

            found = null;
            break;
        }

        LiveLinkConnectorModel existing;
        if ((existing = (LiveLinkConnectorModel)found) == null) {
            arrayList.add(model);
        } else {
            int idx;
            // indexOf also matches by equals. If it returns -1 the list stays unchanged, but the
            // event is still posted.
            if ((idx = arrayList.indexOf(existing)) != -1) {
                arrayList.set(idx, model);
            }
        }

        Intent intent = new Intent();
        intent.putExtra("INTENT_OBJECT_LIST", arrayList);
        AppUtils.postEvent(new EventMessage(eventBusAction, intent));
        return arrayList;
    }


    /**
     * Does the same search and removal as removeVJConnectRequest, keyed on sender, but posts the
     * caller's eventBusAction and can post a second event.
     */
    public static final ArrayList<LiveLinkConnectorModel> removeRequest(ArrayList<LiveLinkConnectorModel> $this$deleteRequest, String sender, EventBusAction eventBusAction, boolean ignoreCancelRequest) {
        // A null or blank sender causes no change and no event at all, not even
        // CLOSE_VJCONNECT_FRAGMENT.
        if (sender == null || kotlin.text.StringsKt.isBlank(sender)) return $this$deleteRequest;

        Iterator<LiveLinkConnectorModel> iterator = $this$deleteRequest.iterator();

        Object found;
        while(true) {
            if (iterator.hasNext()) {
                Object element = iterator.next();
                LiveLinkConnectorModel request = (LiveLinkConnectorModel)element;
                String it = request.getSender();
                if (it == null) {
                    it = "";
                }

                if (!Objects.equals(it, sender)) continue;
                found = element;
                break;
            }

            found = null;
            break;
        }

        LiveLinkConnectorModel match;
        if ((match = (LiveLinkConnectorModel)found) != null) {
            $this$deleteRequest.remove(match);
        }

        Intent intent = new Intent();
        intent.putExtra("INTENT_OBJECT_LIST", $this$deleteRequest);
        AppUtils.postEvent(new EventMessage(eventBusAction, intent));
        // Posted after the list update, whether or not an entry was removed.
        if (ignoreCancelRequest) {
            AppUtils.postEvent(new EventMessage(EventBusAction.CLOSE_VJCONNECT_FRAGMENT));
        }

        return $this$deleteRequest;
    }

}
