/*
 * Gson type token that keeps ArrayList<Tags> visible at runtime for deserialization.
 */
package com.eldero.base.utils

import com.google.gson.reflect.TypeToken
import com.eldero.network.response.Tags

class TagsListTypeToken: TypeToken<ArrayList<Tags>>()
