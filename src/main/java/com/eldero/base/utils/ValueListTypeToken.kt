/*
 * Gson type token that keeps ArrayList<Value> visible at runtime for deserialization.
 */
package com.eldero.base.utils

import com.google.gson.reflect.TypeToken
import com.eldero.network.response.Value

class ValueListTypeToken: TypeToken<ArrayList<Value>>()
