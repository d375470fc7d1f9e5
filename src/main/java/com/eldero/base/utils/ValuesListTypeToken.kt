/*
 * Gson type token that keeps ArrayList<Values> visible at runtime for deserialization.
 */
package com.eldero.base.utils

import com.google.gson.reflect.TypeToken
import com.eldero.network.response.Values

class ValuesListTypeToken: TypeToken<ArrayList<Values>>()
