// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: colour, menu, bottom bar and cart models.
package com.obvomex.baselibrary.model

class AMSColorItem {
    var hex: String? = null
    var alpha: Float? = null
}

class AMSColorModel {
    var colorList: List<AMSColorItem>? = null
}

/** One bottom-bar or more-menu entry. */
class AMSBottomMenuList {
    internal var flat = false
    internal var black = false
    internal var icon = ""
    internal var text = ""
    internal var isDefault = false

    fun setFlatIcon(flatIcon: Boolean) {
        flat = flatIcon
    }

    fun setBlackIcon(blackIcon: Boolean) {
        black = blackIcon
    }

    fun setImageUrl(url: String) {
        icon = url
    }

    fun setTextValue(value: String) {
        text = value
    }

    fun setDefault(value: Int?) {
        isDefault = value == 1
    }
}

/** Bottom bar configuration ([Builder]) or more-menu configuration ([MoreBuilder]). */
class AMSBottomBarValue internal constructor() {
    internal var menuList: List<AMSBottomMenuList> = emptyList()
    internal var textNormal: AMSColorItem? = null
    internal var textSelected: AMSColorItem? = null
    internal var imageNormal: AMSColorItem? = null
    internal var imageSelected: AMSColorItem? = null
    internal var border: AMSColorItem? = null
    internal var showText = true
    internal var showIcon = true
    internal var haptics = false
    internal var moreBackground: AMSColorModel? = null
    internal var moreViewBackground: AMSColorModel? = null
    internal var moreText: AMSColorItem? = null
    internal var moreIcon: AMSColorItem? = null
    internal var moreTileBackground: AMSColorModel? = null
    internal var moreTileBorder: AMSColorItem? = null
    internal var gridInMore = false
    internal var moreShowIcon = true
    internal var moreShowText = true
    internal var column = 2
    internal var shape = TileShape.Circle
    internal var moreMenu: AMSBottomMenuList? = null
    internal var moreSelectedIcon: AMSColorItem? = null
    internal var moreSelectedText: AMSColorItem? = null
    internal var moreSelectedTileBackground: AMSColorModel? = null
    internal var moreSelectedTileBorder: AMSColorItem? = null

    fun setEnableHaptics(enable: Boolean) {
        haptics = enable
    }

    enum class TileShape { Circle, Square, RoundCornerSquare }

    class Builder private constructor() {
        private val value = AMSBottomBarValue()

        fun setBottomMenuList(list: ArrayList<AMSBottomMenuList>) = apply { value.menuList = list }
        fun setTextNormalColor(color: AMSColorItem?) = apply { value.textNormal = color }
        fun setTextSelectedColor(color: AMSColorItem?) = apply { value.textSelected = color }
        fun setImageNormalColor(color: AMSColorItem?) = apply { value.imageNormal = color }
        fun setImageSelectedColor(color: AMSColorItem?) = apply { value.imageSelected = color }
        fun setBorderColor(color: AMSColorItem?) = apply { value.border = color }
        fun setShowText(show: Boolean) = apply { value.showText = show }
        fun setShowIcon_2(show: Boolean) = apply { value.showIcon = show }
        fun build() = value

        companion object {
            fun setBottomMenuList(list: ArrayList<AMSBottomMenuList>) = Builder().setBottomMenuList(list)
        }
    }

    class MoreBuilder private constructor() {
        private val value = AMSBottomBarValue()

        fun moreBackgroundColor(color: AMSColorModel?) = apply { value.moreBackground = color }
        fun moreViewBackgroundColor(color: AMSColorModel?) = apply { value.moreViewBackground = color }
        fun moreTextColor(color: AMSColorItem?) = apply { value.moreText = color }
        fun moreIconColor(color: AMSColorItem?) = apply { value.moreIcon = color }
        fun moreTileBackgroundColor(color: AMSColorModel?) = apply { value.moreTileBackground = color }
        fun moreTileBorderColor(color: AMSColorItem?) = apply { value.moreTileBorder = color }
        fun isShowGridInMore(show: Boolean) = apply { value.gridInMore = show }
        fun isMoreShowIcon(show: Boolean) = apply { value.moreShowIcon = show }
        fun isMoreShowText(show: Boolean) = apply { value.moreShowText = show }
        fun gridColumn(count: Int) = apply { value.column = count.coerceAtLeast(1) }
        fun tileShape(shape: TileShape) = apply { value.shape = shape }
        fun moreBottomMenu(menu: AMSBottomMenuList) = apply { value.moreMenu = menu }
        fun moreSelectedIconColor(color: AMSColorItem?) = apply { value.moreSelectedIcon = color }
        fun moreSelectedTextColor(color: AMSColorItem?) = apply { value.moreSelectedText = color }
        fun moreSelectedTileBackgroundColor(color: AMSColorModel?) = apply { value.moreSelectedTileBackground = color }
        fun moreSelectedTileBorderColor(color: AMSColorItem?) = apply { value.moreSelectedTileBorder = color }
        fun build() = value

        companion object {
            fun moreBackgroundColor(color: AMSColorModel?) = MoreBuilder().moreBackgroundColor(color)
        }
    }
}

/** A cart line, stored by the app as JSON. */
class AMSCartProductItem {
    var id: String? = null
    var name: String? = null
    var attributes: Any? = null
    var quantity: String = "1"
    var price: String? = null
    var oldPrice: String? = null
}

/** A side-menu entry. */
class AMSSideMenuItem {
    var itemTitle: String? = null
}
