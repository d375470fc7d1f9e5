/*
 * Gson type token for Content, passed to fromJson to read one item.
 */
package com.eldero.base.utils

import com.google.gson.reflect.TypeToken
import com.eldero.network.response.Content

class ContentTypeToken: TypeToken<Content>()
