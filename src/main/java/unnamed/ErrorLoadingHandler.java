/*
 * Handles an ErrorInfo callback for one of two owners, picked by kind: kind 0 treats owner as a
 * NotificationViewModel and kind 1 as a ProfileRepository. In both, the oldState flag given at
 * construction decides whether FAIL is posted to the owner's connectionStatus. Only kind 0 also
 * posts the error's throwable message.
 */
package unnamed;

import app.coin.callback.ProfileRepository;
import app.following.NotificationViewModel;
import com.dravavel.whalelivestream.enumtype.ConnectionStatus;
import com.dravavel.whalelivestream.model.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorLoadingHandler extends Lambda<Unit> implements Function1<ErrorInfo, Unit> {
    /**
     * Selects the branch in invoke. The owner must be the type that branch casts to, or a
     * ClassCastException follows on the first call.
     */
    public final int kind;
    public final boolean oldState;
    public final Object owner;

    @Override
    public final Unit invoke(ErrorInfo errorInfo) {
        switch (this.kind) {
            case 0: {
                ErrorInfo info = errorInfo;
                // A null ErrorInfo is rejected here with an exception, before anything is posted.
                Intrinsics.checkNotNullParameter(info, "it");
                // oldState is fixed at construction, so one handler either posts FAIL on every
                // error or never does.
                if (this.oldState) {
                    ((NotificationViewModel) this.owner).connectionStatus.postValue(ConnectionStatus.FAIL);
                }
                // Null is posted both when no throwable was recorded and when the throwable
                // carries no message.
                Throwable throwable = info.getThrowable();
                ((NotificationViewModel) this.owner).errorMessage.postValue(throwable != null ? throwable.getMessage() : null);
                return Unit.INSTANCE;
            }
            case 1: {
                ErrorInfo info = errorInfo;
                Intrinsics.checkNotNullParameter(info, "it");
                // Kind 1 posts nothing else. With oldState false, the call has no effect beyond
                // the null check.
                if (this.oldState) {
                    ((ProfileRepository) this.owner).connectionStatus.postValue(ConnectionStatus.FAIL);
                }
                return Unit.INSTANCE;
            }
            default:
                // Any kind other than 0 or 1 ends here; throwing null raises a
                // NullPointerException.
                throw null;
        }
    }

    public ErrorLoadingHandler(int i, Object obj, boolean z) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.kind = i;
        this.owner = obj;
        this.oldState = z;
    }
}
