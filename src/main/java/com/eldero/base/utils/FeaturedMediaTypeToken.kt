/*
 * Gson type token for FeaturedMedia, passed to fromJson to read one object.
 */
package com.eldero.base.utils

import com.google.gson.reflect.TypeToken
import com.eldero.network.response.FeaturedMedia

class FeaturedMediaTypeToken: TypeToken<FeaturedMedia>()
