/*
 * Single-method callback that receives a submitted string of text.
 */
package app.ui.callback;

public interface TextCallback {
    void onTextSubmitted(String text);
}
