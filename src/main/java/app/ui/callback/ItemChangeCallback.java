/*
 * Change callback that passes the item with a boxed id, which may be null.
 */
package app.ui.callback;

public interface ItemChangeCallback<T> {
    void onItemChanged(T item, Integer id);
}
