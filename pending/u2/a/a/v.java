/*
 * Pairs a subscriber object with one of its s method records, and starts with the volatile flag c
 * set to true. Two instances are equal only when they hold the very same subscriber object and
 * equal s records. The hash adds the subscriber's hash to the hash of the record's f field.
 */
package u2.a.a;

public final class v {
    public final Object a;
    public final s b;

    public volatile boolean c;

    public v(Object target, s method) {
        this.a = target;
        this.b = method;
        c = true;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof v) {
            v other = (v) o;
            return a == other.a
                    && b.equals(other.b);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return a.hashCode() + b.f.hashCode();
    }
}
