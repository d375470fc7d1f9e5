/*
 * Gson type token for Image, passed to fromJson to read one image.
 */
package com.eldero.base.utils

import com.google.gson.reflect.TypeToken
import com.eldero.network.response.Image

class ImageTypeToken: TypeToken<Image>()
