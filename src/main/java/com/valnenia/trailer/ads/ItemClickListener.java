/*
 * Callbacks for list item taps, deletes and toggles; only the single-argument onItemClick must be
 * implemented.
 */
package com.valnenia.trailer.ads;

public interface ItemClickListener<T> {
    void onItemClick(T item);
    default void onDeleteClick(T item) {}
    default void onItemClick(T item, int position) {}
    default void onToggleChecked(T item,int position) {}
}
