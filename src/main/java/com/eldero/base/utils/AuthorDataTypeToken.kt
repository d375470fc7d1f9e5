/*
 * Gson type token for AuthorData, passed to fromJson to read one author.
 */
package com.eldero.base.utils

import com.google.gson.reflect.TypeToken
import com.eldero.network.response.AuthorData

class AuthorDataTypeToken: TypeToken<AuthorData>()
