package app.leaderboard.contribution;

/**
 * Always returns the object it was built with; GoldenLeaderboardFragment passes itself.
 */
final public class FragmentGetter extends p2.r.c.j implements p2.r.b.a<i2.l.b.y> {
    public final i2.l.b.y fragment;

    public FragmentGetter(i2.l.b.y fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public i2.l.b.y invoke() {
        return this.fragment;
    }
}
