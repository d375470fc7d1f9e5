/*
 * Gson type token that keeps ArrayList<AttributesData> visible at runtime for deserialization.
 */
package com.eldero.base.utils

import com.google.gson.reflect.TypeToken
import com.eldero.network.response.AttributesData

class AttributesDataListTypeToken: TypeToken<ArrayList<AttributesData>>()
