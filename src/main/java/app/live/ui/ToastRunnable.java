package app.live.ui;

/**
 * Main-thread half of a screen's progress message: shows the progress dialog with the message
 * unless the screen is finishing. A failed show is tried once more.
 */
public final class ToastRunnable implements Runnable {
    public final DialogHelper activity;
    public final String message;
    public final boolean cancelable;

    public ToastRunnable(DialogHelper activity, String message, boolean cancelable) {
        this.activity = activity;
        this.message = message;
        this.cancelable = cancelable;
    }

    @Override
    public final void run() {
        if (this.activity.isFinishing()) {
            return;
        }
        try {
            this.activity.showProgressDialog(this.message, this.cancelable);
        } catch (Exception e) {
            e.fillInStackTrace();
            this.activity.showProgressDialog(this.message, this.cancelable);
        }
    }
}
