/*
 * Single-method callback that carries the position of a clicked item.
 */
package com.evritro.qmt.callback;

public interface OnItemClickListener {
    void onItemClick(int position);
}
