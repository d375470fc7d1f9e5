// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: title bar callbacks.
package com.obvomex.baselibrary.titlebar;

import com.obvomex.baselibrary.utils.CommonUtils;

/** Java, so that implementers may take the search text as String or String?. */
public interface AMSTitleBarListener {
    void onLeftButtonClick(AMSTitleBar.LeftButtonType leftButton);

    default void onRightButtonClick(AMSTitleBar.RightButtonType rightButton) {
        CommonUtils.INSTANCE.showLogs("Title bar right button " + rightButton);
    }

    default void onSearchBarClicked() {
        CommonUtils.INSTANCE.showLogs("Title bar search opened");
    }

    default void onSearchClearClicked() {
        CommonUtils.INSTANCE.showLogs("Title bar search cleared");
    }

    default void onSearchFinished(String text) {
        CommonUtils.INSTANCE.showLogs("Title bar search for " + text);
    }
}
