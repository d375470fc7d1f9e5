/*
 * Gson type token that keeps ArrayList<String> visible at runtime for deserialization.
 */
package com.eldero.base.utils

import com.google.gson.reflect.TypeToken

class StringListTypeToken: TypeToken<ArrayList<String>>()
