/*
 * Item callback that reports short clicks and long clicks, each with a list position.
 */
package app.ui.callback;

public interface ItemClickCallback<T> {
    void onItemClick(T item, int position);

    void onItemLongClick(T item, int position);
}
