// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: category list settings and callbacks.
package com.obvomex.baselibrary.tagsCat

import com.obvomex.baselibrary.custompages.AMSPageListValue
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel
import com.obvomex.baselibrary.utils.CommonUtils

interface AMSCategoryComposeListener {
    fun onArrowClick(positionItem: AMSPageListValue)
    fun onItemClick(positionItem: AMSPageListValue)
    fun onRefreshButtonClick()

    fun onTimeOutClicked() {
        CommonUtils.showLogs("Category list retry")
    }
}

class AMSCategoryValue {
    /** 0 list, 1 grid. */
    var uiType: Int = 0
    var uiLayout: Int = 1
    var inverted: Boolean = false
    var hasBackground: Boolean = false
    var textInSide: Boolean = false
    var backgroundColor: AMSColorModel? = null
    var textColor: AMSColorItem? = null
    var imageOverlayColor: AMSColorModel? = null
    var tileBackColor: AMSColorModel? = null
    var imageRatio: String? = null
    var imageShape: String? = null
    var colCount: Int? = null
    var showImage: Boolean = false
    var showRefresh: Boolean = true
    var isCenterCrop: Boolean = true
}
