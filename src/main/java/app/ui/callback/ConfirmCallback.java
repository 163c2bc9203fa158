/*
 * Callback interface with two no-argument methods, onNegative and onPositive.
 */
package app.ui.callback;

public interface ConfirmCallback {
    void onNegative();
    void onPositive();
}
