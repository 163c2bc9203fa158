/*
 * Reacts to a choice in the category spinner of the create-feedback screen. It stores the matching
 * HelpDeskType on the activity and copies that type's value into the categoryInput text view. The
 * submit handler later reads the stored type to get the type key.
 */
package feedback.create;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravavel.whalelivestream.module.feedback.activity.CreateNewFeedbackActivity;
import com.dravavel.whalelivestream.network.response.HelpDeskType;
import com.dravavel.whalelivestream.network.response.TicketTypeCover;
import com.whalemediamy.whalelive.R;

import java.util.List;

public final class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
    public final CreateNewFeedbackActivity activity;
    public final TicketTypeCover cover;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        List<HelpDeskType> helpDeskType;
        CreateNewFeedbackActivity createNewFeedbackActivity = this.activity;
        TicketTypeCover ticketTypeCover = this.cover;
        HelpDeskType helpDeskType2 = null;
        // The index comes from the spinner's current selection, not from the i argument. A null
        // cover or a null type list stores null, which also clears the text shown.
        if (!(ticketTypeCover == null || (helpDeskType = ticketTypeCover.getHelpDeskType()) == null)) {
            Spinner spinner = (Spinner) this.activity._$_findCachedViewById(R.id.categorySpinner);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spinner, "categorySpinner");
            helpDeskType2 = helpDeskType.get(spinner.getSelectedItemPosition());
        }
        createNewFeedbackActivity.helpDeskType = helpDeskType2;
        TextView textView = (TextView) this.activity._$_findCachedViewById(R.id.categoryInput);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "categoryInput");
        HelpDeskType selectedType = this.activity.helpDeskType;
        textView.setText(selectedType != null ? selectedType.getValue() : null);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    public CategorySelectedListener(CreateNewFeedbackActivity createNewFeedbackActivity, TicketTypeCover ticketTypeCover) {
        this.activity = createNewFeedbackActivity;
        this.cover = ticketTypeCover;
    }
}
