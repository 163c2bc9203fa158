/*
 * Handles an index chosen from a list, for two screens. Kind 0 takes the choice from a profile
 * preview's more-options menu: index 1 blocks or unblocks the shown member, and any other index
 * opens the report screen for that member. Kinds 1 and 2 take a position in the search history
 * list or tag view. They copy that entry's keyword into the search field with the cursor at its
 * end, then open the result screen for it. The dialog or activity is reached through the target's
 * this$0 field, read when invoked.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import app.dialog.BlockConfirmListener;
import app.dialog.MoreOptionsHandler;
import app.dialog.ProfilePreviewDialog;
import app.ranking.viewmodel.BlockViewModel;
import com.dravavel.whalelivestream.enumtype.BlockType;
import com.dravavel.whalelivestream.module.home.activity.SearchHistoryActivity;
import com.dravavel.whalelivestream.network.body.BlockBody;
import com.dravavel.whalelivestream.network.response.SearchHistory;
import com.dravavel.whalelivestream.network.response.SearchHistoryCover;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;
import com.whalemediamy.whalelive.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IndexActionHandler extends Lambda implements Function1 {

    /**
     * 0 for the profile menu, 1 for the history list, 2 for the history tags; it decides which
     * type target is cast to.
     */
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object index) {
        switch (this.kind) {
            case 0:
                // The argument arrives as a Number, so any boxed integer type works; a non-number
                // throws ClassCastException.
                int choice = ((Number) index).intValue();
                if (choice == 1) {
                    ProfilePreviewDialog dialog = ((MoreOptionsHandler) this.target).this$0;
                    ViewProfileCover profile = dialog.profile;
                    // A profile marked blocked gets UNBLOCK; one not blocked, one with unknown
                    // state, or no profile at all gets BLOCK.
                    String blockValue = (Intrinsics.areEqual(profile != null ? profile.getBlocked() : null, Boolean.TRUE)
                            ? BlockType.UNBLOCK
                            : BlockType.BLOCK).getValue();
                    ViewProfileCover currentProfile = dialog.profile;
                    // Only a profile known to be not blocked asks for confirmation first, and the
                    // confirm listener then acts with the BLOCK value. All other cases submit
                    // right away, so unblocking needs no confirmation, and a missing profile sends
                    // BLOCK with a null member id.
                    if (Intrinsics.areEqual(currentProfile != null ? currentProfile.getBlocked() : null, Boolean.FALSE)) {
                        Context context = dialog.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        BlockConfirmListener confirmListener = new BlockConfirmListener(dialog, blockValue);
                        Intrinsics.checkNotNullParameter(context, "context");
                        androidx.appcompat.app.AlertDialog alertDialog = null;
                        // Any exception while building or showing the confirmation dialog is
                        // caught here, leaving alertDialog null so the show below is skipped.
                        try {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
                            builder.setMessage(R.string.dialog_confirm_blacklist);
                            builder.setPositiveButton(R.string.confirm, confirmListener);
                            builder.setNegativeButton(R.string.cancel, null);
                            builder.setCancelable(false);
                            androidx.appcompat.app.AlertDialog created = builder.create();
                            Intrinsics.checkNotNullExpressionValue(created, "builder.create()");
                            created.show();
                            alertDialog = created;
                        } catch (Exception e) {
                            e.fillInStackTrace();
                        }
                        if (alertDialog != null) {
                            alertDialog.show();
                        }
                    } else {
                        // The request carries the value chosen above and the profile's member id,
                        // and its result goes to a ResponseHandler of kind 1 bound to the preview
                        // dialog.
                        ViewProfileCover blockedProfile = dialog.profile;
                        ((BlockViewModel) dialog.viewModel$delegate.getValue())
                                .submitBlock(new BlockBody(blockValue, blockedProfile != null ? blockedProfile.getMemberId() : null))
                                .observe(dialog, new ResponseHandler<>(1, dialog));
                    }
                } else {
                    // The report screen is addressed by package and class name strings rather than
                    // a class reference; the member id extra is null when the dialog has no
                    // profile.
                    Intent reportIntent = (new Intent()).setClassName("com.whalemediamy.whalelive",
                            "com.dravavel.whalelivestream.livestream.audience.activity.ReportActivity");
                    Intrinsics.checkNotNullExpressionValue(reportIntent, "Intent().setClassName(Bu\u2026ID, Route.ReportActivity)");
                    ViewProfileCover reportedProfile = ((MoreOptionsHandler) this.target).this$0.profile;
                    String memberId;
                    if (reportedProfile != null) {
                        memberId = reportedProfile.getMemberId();
                    } else {
                        memberId = null;
                    }

                    reportIntent.putExtra("INTENT_ID", memberId);
                    ((MoreOptionsHandler) this.target).this$0.startActivity(reportIntent);
                }

                return Unit.INSTANCE;
            case 1:
                // Starts as empty text, so a missing cover, list, entry or keyword leaves the
                // search field empty and searches for an empty keyword.
                String selectedKeyword = "";
                int listIndex = ((Number) index).intValue();
                SearchHistoryActivity listActivity = ((SearchHistoryActivity.HistoryListCallback) this.target).this$0;
                SearchHistoryCover historyCover1 = listActivity.searchHistoryCover;
                if (historyCover1 != null) {
                    ArrayList<SearchHistory> histories = historyCover1.getSearchHistory();
                    if (histories != null) {
                        // The index is not range-checked; one outside the list throws
                        // IndexOutOfBoundsException.
                        SearchHistory history = histories.get(listIndex);
                        if (history != null) {
                            String keyword = history.getKeyword();
                            if (keyword != null) {
                                selectedKeyword = keyword;
                            }
                        }
                    }
                }

                ((EditText) listActivity.getCachedView(R.id.search)).setText(selectedKeyword);
                EditText searchField = (EditText) listActivity.getCachedView(R.id.search);
                EditText searchText = (EditText) listActivity.getCachedView(R.id.search);
                Intrinsics.checkNotNullExpressionValue(searchText, "search");
                // Setting the selection to the text length puts the cursor after the last
                // character, e.g. at 5 for "hello".
                searchField.setSelection(searchText.getText().length());
                // The result screen opens with the same keyword that was written into the field.
                SearchHistoryActivity.Companion.openResultActivity(listActivity, selectedKeyword);
                return Unit.INSTANCE;
            case 2:
                // Same flow as kind 1, reached through the tag callback instead of the list
                // callback.
                String tagKeyword = "";
                int tagIndex = ((Number) index).intValue();
                SearchHistoryActivity tagActivity = ((SearchHistoryActivity.HistoryTagCallback) this.target).this$0;
                SearchHistoryCover historyCover = tagActivity.searchHistoryCover;
                if (historyCover != null) {
                    ArrayList<SearchHistory> tagHistories = historyCover.getSearchHistory();
                    if (tagHistories != null) {
                        SearchHistory tagHistory = tagHistories.get(tagIndex);
                        if (tagHistory != null) {
                            String keyword = tagHistory.getKeyword();
                            if (keyword != null) {
                                tagKeyword = keyword;
                            }
                        }
                    }
                }

                ((EditText) tagActivity.getCachedView(R.id.search)).setText(tagKeyword);
                EditText tagSearchField = (EditText) tagActivity.getCachedView(R.id.search);
                EditText tagSearchText = (EditText) tagActivity.getCachedView(R.id.search);
                Intrinsics.checkNotNullExpressionValue(tagSearchText, "search");
                tagSearchField.setSelection(tagSearchText.getText().length());
                SearchHistoryActivity.Companion.openResultActivity(tagActivity, tagKeyword);
                return Unit.INSTANCE;
            default:
                // Kinds other than 0 to 2 throw NullPointerException.
                throw null;
        }
    }

    public IndexActionHandler(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
