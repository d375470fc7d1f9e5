/*
 * Gson type token that keeps ArrayList<Content> visible at runtime for deserialization.
 */
package com.eldero.base.utils

import com.google.gson.reflect.TypeToken
import com.eldero.network.response.Content

class ContentListTypeToken: TypeToken<ArrayList<Content>>()
