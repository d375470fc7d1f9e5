/*
 * Converts the app's model objects and lists to JSON strings and back with Gson, creating a new
 * Gson for each call. The writers pass values straight to Gson, so a null value becomes the text
 * "null". The readers catch parse errors and return an empty list or null instead of throwing. The
 * shared listFrom helper serves the ArrayList readers, while the getListOf… and single-object
 * readers each build their own anonymous TypeToken.
 */
package app.core2

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eldero.base.utils.AttributesDataListTypeToken
import com.eldero.base.utils.CategoriesListTypeToken
import com.eldero.base.utils.ContentListTypeToken
import com.eldero.base.utils.StringListTypeToken
import com.eldero.base.utils.TagsListTypeToken
import com.eldero.network.response.AttributeData
import com.eldero.network.response.AttributesData
import com.eldero.network.response.Categories
import com.eldero.network.response.Content
import com.eldero.network.response.AuthorData
import com.eldero.network.response.FeaturedMedia
import com.eldero.network.response.Tag
import com.eldero.network.response.Tags
import com.eldero.network.response.Term

/**
 * The database's type converter: every non-primitive column is stored as JSON. Lists read back as
 * ArrayList, and a NULL or unreadable list column reads as an empty list.
 */
object CommonTypeConverter {
    /**
     * A null list is written as the text "null", which the matching reader turns back into an
     * empty list.
     */
    @JvmStatic fun attributesToJson(list: List<AttributesData>?): String = Gson().toJson(list)
    @JvmStatic fun categoriesToJson(list: List<Categories>?): String = Gson().toJson(list)
    @JvmStatic fun contentToJson(list: List<Content>?): String = Gson().toJson(list)
    @JvmStatic fun tagsToJson(list: List<Tags>?): String = Gson().toJson(list)
    @JvmStatic fun stringsToJson(list: List<String>?): String = Gson().toJson(list)

    /**
     * Gson returns null for empty or "null" input, and the elvis turns that into an empty list;
     * malformed JSON throws and is caught the same way. Example: a NULL column becomes "", then
     * null from Gson, then an empty ArrayList.
     */
    private fun <T> listFrom(json: String?, token: TypeToken<ArrayList<T>>): ArrayList<T> =
        try { Gson().fromJson(json ?: "", token.type) ?: ArrayList() } catch (e: Exception) { ArrayList() }

    @JvmStatic fun attributesFromJson(json: String?) = listFrom(json, AttributesDataListTypeToken())
    @JvmStatic fun categoriesFromJson(json: String?) = listFrom(json, CategoriesListTypeToken())
    @JvmStatic fun contentFromJson(json: String?) = listFrom(json, ContentListTypeToken())
    @JvmStatic fun tagsFromJson(json: String?) = listFrom(json, TagsListTypeToken())
    @JvmStatic fun listFromJson(json: String?) = listFrom(json, StringListTypeToken())
    /**
     * A NULL column becomes "", which Gson reads as null, so the result is a null FeaturedMedia
     * rather than an exception.
     */
    @JvmStatic fun featuredMediaFromJson(json: String?) = getFeaturedMediaFromString(json ?: "")
    @JvmStatic fun authorFromJson(json: String?) = getAuthorDataFromString(json ?: "")

    @JvmStatic
    fun featuredMediaToJson(value: FeaturedMedia?): String {
        // A null value is written as "null". Any exception during serialization yields "", which
        // getFeaturedMediaFromString reads back as null.
        return try {
            Gson().toJson(value)!!
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun authorToJson(list: List<AuthorData?>): String {
        return Gson().toJson(list)
    }

    @JvmStatic
    fun fromList(list: List<AttributeData?>): String {
        return Gson().toJson(list)
    }

    @JvmStatic
    fun fromList2(list: List<Term?>): String {
        return Gson().toJson(list)
    }

    @JvmStatic
    fun fromList4(list: List<Tag?>): String {
        return Gson().toJson(list)
    }

    @JvmStatic
    fun fromTagList(list: List<Any?>): String {
        return Gson().toJson(list)
    }

    /**
     * Returns null both for empty input and for text that does not parse as AuthorData.
     */
    @JvmStatic
    fun getAuthorDataFromString(string: String): AuthorData? {
        return try {
            Gson().fromJson<AuthorData?>(
                string,
                object : TypeToken<AuthorData?>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getFeaturedMediaFromString(string: String): FeaturedMedia? {
        return try {
            Gson().fromJson<FeaturedMedia?>(
                string,
                object : TypeToken<FeaturedMedia?>() {}.type
            )
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getListOfAttributesFromString(string: String): List<AttributeData?> {
        return try {
            // For "" or "null" Gson returns null, so the !! throws and the catch turns that into
            // an empty list, just as it does for malformed input.
            Gson().fromJson<List<AttributeData?>>(string, object : TypeToken<List<AttributeData?>?>() {}.type)!!
        } catch (e: Exception) {
            ArrayList<AttributeData?>()
        }
    }

    @JvmStatic
    fun getListOfCategoriesFromString(string: String): MutableList<Term?> {
        return try {
            Gson().fromJson<MutableList<Term?>>(string, object : TypeToken<MutableList<Term?>?>() {}.type)!!
        } catch (e: Exception) {
            ArrayList<Term?>()
        }
    }

    @JvmStatic
    fun getListOfContentFromString(string: String): MutableList<Content?> {
        return try {
            Gson().fromJson<MutableList<Content?>>(string, object : TypeToken<MutableList<Content?>?>() {}.type)!!
        } catch (e: Exception) {
            ArrayList<Content?>()
        }
    }

    @JvmStatic
    fun getListOfTagsFromString(string: String): MutableList<Tag?> {
        return try {
            Gson().fromJson<MutableList<Tag?>>(string, object : TypeToken<MutableList<Tag?>?>() {}.type)!!
        } catch (e: Exception) {
            ArrayList<Tag?>()
        }
    }

    @JvmStatic
    fun toListFromString(string: String): List<Any?> {
        return try {
            // With no concrete element type, Gson builds maps, lists, strings, Doubles and
            // booleans, so a number such as 3 comes back as 3.0.
            Gson().fromJson<List<Any?>>(string, object : TypeToken<List<Any?>?>() {}.type)!!
        } catch (e: Exception) {
            ArrayList()
        }
    }
}
