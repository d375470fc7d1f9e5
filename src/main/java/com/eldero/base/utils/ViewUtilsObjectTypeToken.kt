/*
 * Gson type token for Any, so Gson builds maps, lists or primitives.
 */
package com.eldero.base.utils

import com.google.gson.reflect.TypeToken

class ViewUtilsObjectTypeToken: TypeToken<Any>()
