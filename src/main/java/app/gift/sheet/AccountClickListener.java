/*
 * Click handler for the gift sheet that starts AccountActivity from the owning GiftFragment's
 * context, then dismisses that fragment so the account screen takes its place.
 */
package app.gift.sheet;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.module.me.activity.AccountActivity;

public final class AccountClickListener implements View.OnClickListener {
    public final GiftFragment owner;
    public AccountClickListener(GiftFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.startActivity(new Intent(owner.requireContext(), AccountActivity.class));
        owner.dismiss();
    }
}
