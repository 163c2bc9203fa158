package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every valid branch returns the same owner cast to i2.l.b.y. The branch value only selects which
 * case runs.
 */
public final class ViewModelStoreProvider extends Lambda<i2.l.b.y> implements Function0<i2.l.b.y> {

    public final int branch;
    public final Object owner;

    public ViewModelStoreProvider(int i, Object obj) {
        super(0);
        this.branch = i;
        this.owner = obj;
    }

    @Override
    public final i2.l.b.y invoke() {
        switch (this.branch) {
            case 0:
                return (i2.l.b.y) this.owner;
            case 1:
                return (i2.l.b.y) this.owner;
            case 2:
                return (i2.l.b.y) this.owner;
            case 3:
                return (i2.l.b.y) this.owner;
            case 4:
                return (i2.l.b.y) this.owner;
            case 5:
                return (i2.l.b.y) this.owner;
            case 6:
                return (i2.l.b.y) this.owner;
            case 7:
                return (i2.l.b.y) this.owner;
            default:
                // A branch outside 0 to 7 throws a NullPointerException.
                throw null;
        }
    }

}
