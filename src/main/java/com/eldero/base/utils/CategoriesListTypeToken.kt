/*
 * Gson type token that keeps ArrayList<Categories> visible at runtime for deserialization.
 */
package com.eldero.base.utils

import com.google.gson.reflect.TypeToken
import com.eldero.network.response.Categories

class CategoriesListTypeToken: TypeToken<ArrayList<Categories>>()
