package app.live.followslive.holder;

public final class NoOpListener implements l2.i.a.c.x.g {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final NoOpListener instance = new NoOpListener();
}
