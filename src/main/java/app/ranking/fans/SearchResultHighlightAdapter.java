/*
 * Shows search results and draws the part of each username that matches the search keyword in a
 * highlight color. The keyword is stored at construction and compared without regard to case,
 * using the default locale; only the first match is colored. While networkState is LOADING, the
 * last position becomes a ProgressViewHolder row. The follow button shows the icon and text for
 * the followed or unfollowed state and forwards taps to the listener along with the row's result.
 */
package app.ranking.fans;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravavel.whalelivestream.enumtype.NetworkState;
import com.dravavel.whalelivestream.network.response.SearchResult;
import com.facebook.drawee.view.SimpleDraweeView;
import com.whalemediamy.whalelive.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.live.ui.LoadingAdapter;
import app.ui.callback.AppUtils;
import app.ui.callback.ItemSelectionCallback;
import app.ui.holder.HolderThree;
import app.support.ViewInflater;
import app.ui.viewholder.ProgressViewHolder;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AddressItemClickHandler;

public class SearchResultHighlightAdapter extends LoadingAdapter<SearchResult> {
    /**
     * Must be non-null: it is checked in the constructor and again on each type-0 bind.
     */
    public String keyword;
    public ItemSelectionCallback<SearchResult> listener;

    /**
     * Type 0 unless the state is LOADING and the position is the last counted one.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (!Intrinsics.areEqual(networkState, NetworkState.Companion.getLOADING()) || position != getItemCount() - 1) {
            viewType = 0;
        } else {
            viewType = loadingViewCount;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onBindViewHolder(viewHolder, position);
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            HolderThree holderL1 = viewHolder instanceof HolderThree ? (HolderThree) viewHolder : null;
            if (holderL1 == null) return;
            String keyword = this.keyword;
            SearchResult searchResult = this.items.get(position);
            ItemSelectionCallback<SearchResult> listener = this.listener;
            Intrinsics.checkNotNullParameter(keyword, "keyword");
            Intrinsics.checkNotNullParameter(listener, "listener");
            ((SimpleDraweeView) holderL1.findViewById(R.id.avatar)).setImageURI(searchResult == null ? null : searchResult.getProfilePicUrl());
            // The keyword and the username are both lowercased with the same locale, so the match
            // ignores case.
            String pattern = keyword.toLowerCase(Locale.getDefault());
            Intrinsics.checkNotNullExpressionValue(pattern, "(this as java.lang.String).toLowerCase(locale)");
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            // the keyword is matched literally, not as a regular expression
            Pattern compile = Pattern.compile(Pattern.quote(pattern));
            Intrinsics.checkNotNullExpressionValue(compile, "Pattern.compile(pattern)");
            String input = searchResult == null ? null : searchResult.getUsername();
            if (input != null)
                input = input.toLowerCase(Locale.getDefault());
            // String.valueOf turns a null username into the text "null", so the search always runs
            // on a non-null string.
            String input1 = String.valueOf(input);
            Intrinsics.checkNotNullParameter(compile, "nativePattern");
            Intrinsics.checkNotNullParameter(input1, "input");
            Matcher matcher = compile.matcher(input1);
            Intrinsics.checkNotNullExpressionValue(matcher, "nativePattern.matcher(input)");
            // find from index 0 returns the first match or null; the match's range includes both
            // of its ends.
            kotlin.text.MatchResult matcher1 = new kotlin.text.Regex(compile).find(input1, 0);
            SpannableString spannableString = new SpannableString(searchResult == null ? null : searchResult.getUsername());
            // highlight the first match of the keyword, or nothing when there is none
            kotlin.ranges.IntRange startRange = matcher1 == null ? null : matcher1.getRange();
            // Start and end are clamped to the original username's length, because lowercasing can
            // change a string's length and the span is set on the original text. Example: keyword
            // "AN" and username "Banana" lowercase to "an" and "banana"; the first match has range
            // 1..2, which gives start 1 and end 3 and colors "an".
            int start = startRange == null ? 0 : Math.min(startRange.getFirst(), spannableString.length());
            kotlin.ranges.IntRange endRange = matcher1 == null ? null : matcher1.getRange();
            // Without a match both ends are 0, giving an empty span. An empty keyword matches at 0
            // with range 0..-1, which also gives end 0.
            int end = endRange == null ? 0 : Math.min(endRange.getLast() + 1, spannableString.length());
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(holderL1.containerView.getContext(), R.color.colorAquarium)), start, end, 33);
            TextView name = (TextView) holderL1.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(name, "name");
            name.setText(spannableString);
            TextView whaleliveId = (TextView) holderL1.findViewById(R.id.whaleliveId);
            Intrinsics.checkNotNullExpressionValue(whaleliveId, "whaleliveId");
            whaleliveId.setText(holderL1.containerView.getContext().getString(R.string.whalelive_id_value, searchResult == null ? null : searchResult.getWhaleliveId()));
            // Only Boolean.TRUE shows the added icon and the "following" text; false or null shows
            // the add icon and "follow".
            if (Intrinsics.areEqual(searchResult == null ? null : searchResult.getFollowing(), Boolean.TRUE)) {
                ((TextView) holderL1.findViewById(R.id.follow)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_added, 0, 0, 0);
                TextView follow1 = (TextView) holderL1.findViewById(R.id.follow);
                Intrinsics.checkNotNullExpressionValue(follow1, "follow");
                follow1.setText(holderL1.containerView.getContext().getString(R.string.following));
            } else {
                ((TextView) holderL1.findViewById(R.id.follow)).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add, 0, 0, 0);
                TextView follow2 = (TextView) holderL1.findViewById(R.id.follow);
                Intrinsics.checkNotNullExpressionValue(follow2, "follow");
                follow2.setText(holderL1.containerView.getContext().getString(R.string.follow));
            }
            TextView follow = (TextView) holderL1.findViewById(R.id.follow);
            Intrinsics.checkNotNullExpressionValue(follow, "follow");
            // The handler receives the holder, the listener and the entry bound now.
            AppUtils.setOnThrottledClickListener(follow, new AddressItemClickHandler(6, holderL1, listener, searchResult));
        } else if (viewType == loadingViewCount) {
            ProgressViewHolder holderL1 = viewHolder instanceof ProgressViewHolder ? (ProgressViewHolder) viewHolder : null;
            if (holderL1 == null) return;
        }
    }

    /**
     * Type 0 inflates item_search_result into a HolderThree; every other type gets a
     * ProgressViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holderL1;
        if (viewType == 0) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            holderL1 = new HolderThree(ViewInflater.inflate(parent, R.layout.item_search_result, parent, false, "LayoutInflater.from(pare\u2026ch_result, parent, false)"));
            holderL1 = (RecyclerView.ViewHolder) holderL1;
        } else {
            holderL1 = ProgressViewHolder.create(parent);
        }
        return holderL1;
    }

    /**
     * Throws on a null keyword or a null listener.
     */
    public SearchResultHighlightAdapter(String keyword, ItemSelectionCallback<SearchResult> listener) {
        super();
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.keyword =  keyword;
        this.listener = listener;
    }

}
