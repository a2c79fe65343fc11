/*
 * Callback that receives a clicked menu entry's details and its position.
 */
package pl.aldelin.bill.ui.menu;

import pl.aldelin.bill.data.MenuItemDetails;

public interface OnItemMenuClick {
    void onItemMenuClick(MenuItemDetails menuTitleItem, int position);
}
