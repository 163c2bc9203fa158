/*
 * Single-method callback that passes the selected item with its list position.
 */
package app.ui.callback;

public interface ItemSelectionCallback<T> {
    void onItemSelected(T item, int position);
}
