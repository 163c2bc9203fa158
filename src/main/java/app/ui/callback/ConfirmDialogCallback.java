/*
 * Two-method dialog callback, one for accepting and one for dismissing.
 */
package app.ui.callback;

public interface ConfirmDialogCallback {
    void onAccept();

    void onDismiss();
}
