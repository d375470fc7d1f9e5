package com.eldero.network.models

import com.eldero.network.response.Values

/** One filter attribute (aId, "category" or "post_tag" included): its values and those picked. */
class AttributeValues {
    var aId: String? = null
    var aLabel: String? = null
    var attributeList: ArrayList<Values> = ArrayList()
    var selectedAttributeList: ArrayList<Values> = ArrayList()
}

/** Data of a tapped push notification: the screen (item_type) and content it opens. */
class NotificationHandler {
    var item_type: String? = null
    var web_view_url: String = ""
    var item_id: String? = null
    var item_title: String = ""
}
