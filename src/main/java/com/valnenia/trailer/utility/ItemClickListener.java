/*
 * Click contract for list items; cast and download clicks default to no-ops.
 */
package com.valnenia.trailer.utility;

public interface ItemClickListener<T> {

    void onItemClick(T element, int position);

    default void onCastClick(T element, int position) { }

    default void onDownloadClick(T element, int position) { }
}
