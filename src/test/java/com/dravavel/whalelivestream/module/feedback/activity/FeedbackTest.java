/*
 * Walks from the home screen through settings to the feedback list, creates a ticket, reads a
 * support reply posted by the backend, and answers it. submit fills and confirms
 * CreateNewFeedbackActivity for both a new ticket and a reply; a null subject marks the reply
 * case, where no category or subject is set. Rows are read by forcing a layout on the RecyclerView
 * and joining every TextView's text, and shows repeats that on each poll. The backend reply is
 * posted before the ticket is opened, so the detail screen loads it.
 */
package com.dravavel.whalelivestream.module.feedback.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.whalemediamy.whalelive.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import app.chat.ui.MeFragmentTest;
import backend.BackendServer;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /**
     * RecyclerView adds its row views during layout, so an exact 480 by 800 pass lets the reads
     * that follow see bound rows.
     */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /**
     * The search runs on the joined text, so a substring of a row's text also counts as shown.
     */
    static boolean shows(RecyclerView list, String text) {
        layout(list);
        return texts(list).contains(text);
    }

    /**
     * Depth first: each TextView adds its text plus a newline, and each ViewGroup adds the text of
     * its children in order.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Fills the message (and subject, when shown) of the ticket form, confirms, and waits for it to close. */
    static void submit(CreateNewFeedbackActivity form, String subject, String message) throws Exception {
        // The category spinner gets its adapter only after the form has loaded, so nothing is
        // filled before then.
        AppStart.settleUntil(() -> ((Spinner) form.findViewById(R.id.categorySpinner)).getAdapter() != null);
        if (subject != null) {
            ((Spinner) form.findViewById(R.id.categorySpinner)).setSelection(1);
            // Idling lets the main looper handle the spinner selection before the subject is
            // typed.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            ((EditText) form.findViewById(R.id.subjectInput)).setText(subject);
        }
        ((EditText) form.findViewById(R.id.messageInput)).setText(message);
        AppStart.tap(form.findViewById(R.id.submitBtn));
        AppStart.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppStart.settleUntil(form::isFinishing);
        assertTrue(form.isFinishing());
    }

    /** Settings, feedback: the empty list says so; create a ticket, see it listed, open it, read the support reply and answer it. */
    @Test
    public void createATicketReadTheReplyAndAnswer() throws Exception {
        BackendServer backend = AppStart.backend();
        Activity home = AppStart.home("60121110301");
        MeFragmentTest.clickMeRow(home, R.string.settings);
        Activity settings = AppStart.next(home);
        AppStart.tap(settings.findViewById(R.id.feedback));
        FeedbackListActivity list = (FeedbackListActivity) AppStart.next(settings);
        View empty = list.getWindow().getDecorView();
        AppStart.settleUntil(() -> AppStart.findText(empty, list.getString(R.string.error_no_feedback)) != null);
        assertNotNull(AppStart.findText(empty, list.getString(R.string.error_no_feedback)));
        // The add action is sent straight to onOptionsItemSelected with a RoboMenuItem instead of
        // through an inflated menu.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.actionAdd));
        CreateNewFeedbackActivity create = (CreateNewFeedbackActivity) AppStart.next(list);
        submit(create, "Coins missing", "My top-up did not arrive");
        AppStart.settleUntil(() -> list.helpDeskList.size() == 1);
        assertEquals(1, list.helpDeskList.size());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        layout(rows);
        assertTrue(texts(rows).contains("Coins missing"));
        String ticketId = list.helpDeskList.get(0).getTicketId();
        // The reply is added to the ticket before its detail screen opens, so the first load of
        // replies should include it.
        backend.replyToTicket(ticketId, "We are checking your top-up");
        AppStart.tap(rows.getChildAt(0));
        FeedbackDetailActivity detail = (FeedbackDetailActivity) AppStart.next(list);
        RecyclerView replies = detail.findViewById(R.id.recyclerView);
        AppStart.settleUntil(() -> shows(replies, "We are checking your top-up"));
        assertTrue(shows(replies, "We are checking your top-up"));
        AppStart.tap(detail.findViewById(R.id.replyBtn));
        CreateNewFeedbackActivity answer = (CreateNewFeedbackActivity) AppStart.next(detail);
        // A null subject takes the reply path of submit, which fills in only the message.
        submit(answer, null, "Thanks, receipt attached later");
        AppStart.settleUntil(() -> shows(replies, "Thanks, receipt attached later"));
        assertTrue(shows(replies, "Thanks, receipt attached later"));
    }
}
