package app.gift.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.dravavel.whalelivestream.enumtype.ActionOptionType;
import com.dravavel.whalelivestream.livestream.audience.activity.ReportActivity;
import com.dravavel.whalelivestream.network.response.ViewProfileCover;

import java.util.ArrayList;

import p2.r.c.i;
import p2.r.c.j;

/**
 * Handles a choice from the viewer options list. The position indexes into options.
 */
public final class ViewerOptionSelectAction extends j
        implements p2.r.b.l<Integer, p2.l> {
    public ViewerOptionSelectAction(ProfileActionClickHandler owner, ArrayList options) {
        super(1);
        this.owner = owner;
        this.options = options;
    }

    @Override
    public p2.l invoke(Integer position) {
        // Unboxing means a null position throws here.
        int index = position.intValue();
        // 0 opens the report screen, 1 toggles the blacklist, the rest are looked up by label
        if (index != 0) {
            Dialog dialog = null;
            if (index != 1) {
                // Positions 2 and up are matched by label against localized strings. Labels must
                // come from the same string resources. A label that matches none does nothing.
                String option = (String) options.get(index);
                if (i.a(option, owner.fragment.B(com.whalemediamy.whalelive.R.string.kick))) {
                    ProfileBottomSheet profile = owner.fragment;
                    Context context = profile.x0();
                    i.d(context, "requireContext()");
                    ViewerKickListener kickListener = new ViewerKickListener(profile);
                    i.e(context, "context");
                    try {
                        i2.b.c.l.a builder = new i2.b.c.l.a(context);
                        i2.b.c.i messageParams = builder.a;
                        messageParams.f = messageParams.a.getText(com.whalemediamy.whalelive.R.string.confirm_kick);
                        builder.d(com.whalemediamy.whalelive.R.string.confirm, kickListener);
                        i2.b.c.i negativeParams = builder.a;
                        negativeParams.i = negativeParams.a.getText(com.whalemediamy.whalelive.R.string.cancel);
                        i2.b.c.i cancelParams = builder.a;
                        cancelParams.j = null;
                        cancelParams.k = false;
                        Dialog created = builder.a();
                        i.d(created, "builder.create()");
                        created.show();
                        dialog = created;
                    } catch (Exception exception) {
                        exception.fillInStackTrace();
                    }

                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (i.a(option, owner.fragment.B(com.whalemediamy.whalelive.R.string.mute))) {
                    ProfileBottomSheet.sendActionOption(owner.fragment, ActionOptionType.MUTE);
                } else if (i.a(option, owner.fragment.B(com.whalemediamy.whalelive.R.string.unmute))) {
                    ProfileBottomSheet.sendActionOption(owner.fragment, ActionOptionType.UNMUTE);
                }
            } else {
                ProfileBottomSheet profile = owner.fragment;
                ViewProfileCover cover = profile.profileCover;
                Boolean blocked = cover != null ? cover.getBlocked() : null;
                // Only a blocked value of exactly FALSE asks for confirmation. TRUE, or null when
                // the profile isn't loaded, goes straight to blockUser().
                if (i.a(blocked, Boolean.FALSE)) {
                    Context context = profile.x0();
                    i.d(context, "requireContext()");
                    BlockUserClickListener blockListener = new BlockUserClickListener(profile);
                    i.e(context, "context");
                    try {
                        i2.b.c.l.a builder = new i2.b.c.l.a(context);
                        i2.b.c.i messageParams = builder.a;
                        messageParams.f = messageParams.a.getText(com.whalemediamy.whalelive.R.string.dialog_confirm_blacklist);
                        builder.d(com.whalemediamy.whalelive.R.string.confirm, blockListener);
                        i2.b.c.i negativeParams = builder.a;
                        negativeParams.i = negativeParams.a.getText(com.whalemediamy.whalelive.R.string.cancel);
                        i2.b.c.i cancelParams = builder.a;
                        cancelParams.j = null;
                        cancelParams.k = false;
                        Dialog created = builder.a();
                        i.d(created, "builder.create()");
                        created.show();
                        dialog = created;
                    } catch (Exception exception) {
                        exception.fillInStackTrace();
                    }

                    if (dialog != null) {
                        dialog.show();
                    }
                } else {
                    profile.blockUser();
                }
            }
        } else {
            // The report screen gets the viewed member's id and the channel.
            Intent intent = new Intent(owner.fragment.n(), ReportActivity.class);
            intent.putExtra("INTENT_ID", owner.fragment.memberId);
            intent.putExtra("INTENT_CHANNEL", owner.fragment.channel);
            owner.fragment.K0(intent);
        }

        return p2.l.a;
    }

    public final ProfileActionClickHandler owner;
    public final ArrayList options;
}
