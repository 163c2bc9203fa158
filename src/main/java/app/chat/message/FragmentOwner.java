package app.chat.message;

/**
 * The chat fragment a lucky-draw result is reported to.
 */
public final class FragmentOwner {
    public final MessageFragment fragment;

    public FragmentOwner(MessageFragment fragment) {
        this.fragment = fragment;
    }
}
