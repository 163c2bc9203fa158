/*
 * Click lambda for the personal centre screen, in which branch picks the screen to open. Branch 0
 * opens personal information, 1 reset password, 2 KYC and 3 blacklist management. Each branch
 * rejects a null view, starts the target activity from the PersonalCenterActivity held in
 * activity, and returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dravavel.whalelivestream.module.me.activity.BlacklistManageActivity;
import com.dravavel.whalelivestream.module.me.activity.KYCActivity;
import com.dravavel.whalelivestream.module.me.activity.PersonalCenterActivity;
import com.dravavel.whalelivestream.module.me.activity.PersonalInformationActivity;
import com.dravavel.whalelivestream.module.me.activity.ResetPasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PersonalCenterClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final int branch;
    public final Object activity;

    /**
     * super(1) sets the lambda's arity to one. The object must be a PersonalCenterActivity, or
     * every branch throws ClassCastException.
     */
    public PersonalCenterClickHandler(int i, Object obj) {
        super(1);
        this.branch = i;
        this.activity = obj;
    }

    @Override
    public final Unit invoke(View view) {
        switch (this.branch) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                Intent intent = new Intent((PersonalCenterActivity) this.activity, PersonalInformationActivity.class);
                ((PersonalCenterActivity) this.activity).startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                Intent intent2 = new Intent((PersonalCenterActivity) this.activity, ResetPasswordActivity.class);
                ((PersonalCenterActivity) this.activity).startActivity(intent2);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                Intent intent3 = new Intent((PersonalCenterActivity) this.activity, KYCActivity.class);
                ((PersonalCenterActivity) this.activity).startActivity(intent3);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter(view, "it");
                Intent intent4 = new Intent((PersonalCenterActivity) this.activity, BlacklistManageActivity.class);
                ((PersonalCenterActivity) this.activity).startActivity(intent4);
                return Unit.INSTANCE;
            default:
                // A branch outside 0 to 3 throws NullPointerException.
                throw null;
        }
    }

}
