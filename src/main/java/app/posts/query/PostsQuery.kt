/*
 * Loads a page of posts from the local Room database when the device is offline, and from the
 * remote API otherwise. Offline, the filters map becomes a parameterized SQLite query. The rows
 * are converted through the repository and returned in a GetAllPostResponse together with
 * attributes and a count. Online, the API result is returned; when offline mode is enabled, its
 * posts and attributes are first mapped to entities and saved, so a later offline call can query
 * them. When a search term is present, matchesSearch checks the SQL matches again in Kotlin.
 */
package app.posts.query

import androidx.sqlite.db.SimpleSQLiteQuery
import app.core2.AppUtils
import com.eldero.base.AppDatabase
import com.eldero.entity.AttributesEntity
import com.eldero.entity.PostsEntity
import com.eldero.network.API
import com.eldero.network.response.Attributes
import com.eldero.network.response.GetAllPagesResponseList
import com.eldero.network.response.GetAllPostResponse
import com.eldero.network.response.Values
import com.eldero.ui.interfaces.BookmarkInterface
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.collections.joinToString

/**
 * Holds the parameters of one request. The filters keys read here are limit, skip, search, sorting
 * and filter[name] entries. bookmarkCallback only switches the offline result to bookmarked posts.
 */
class PostsQuery(
    private val repository: BookmarkRepository,

    private val authToken: String,
    private val masterToken: String,
    private val postType: String,
    private val filters: HashMap<String, String>,
    private val bookmarkCallback: BookmarkInterface?
) {
    @Suppress("SENSELESS_COMPARISON")
    suspend fun load(): GetAllPostResponse {
        val networkManager = repository.networkManager
        val headers =  repository.buildHeaders(authToken);
        // The master token header is added to the map from buildHeaders; only the network branch
        // sends these headers.
        headers.set("AmsMasterToken", masterToken)

            // The database path runs only when a network manager exists and reports no connection;
            // a null manager falls through to the API call.
            return if (networkManager!=null &&!networkManager.isConnectedToInternet()) {
                // Integer.parseInt throws NumberFormatException for a non-numeric limit or skip,
                // and the exception propagates out of load.
                var limit = if (filters["limit"] != null
                ) Integer.parseInt(filters["limit"]!!) else API.POST_LIMIT
                var skip = if (filters["skip"] != null) Integer.parseInt(
                    filters["skip"]!!
                ) else 0
                var search = ""
                if (filters["search"] != null) search = filters["search"]!!
                val sorting = if (filters["sorting"] != null
                ) filters["sorting"]!! else "desc"
                var categoryIds: List<String> = emptyList()
                var tagIds: List<String> = emptyList()
                val attributeConditions = mutableListOf<String>()
                val attributeArgs = mutableListOf<Any?>()
                // Matches keys such as filter[color] and captures color; the lazy group stops at
                // the first closing bracket, and find accepts the pattern anywhere in the key.
                val pattern = Pattern.compile("filter\\[(.+?)\\]")
                for ((key, value) in filters.entries) {
                    val matcher: Matcher = pattern.matcher(key)
                    if (matcher.find()) {
                        val attributeKey = matcher.group(1)
                        val keys = value.split(",").map { it.trim() }
                        when (attributeKey) {
                            "category" -> {
                                // If more than one key resolves to category (or post_tag), the key
                                // iterated last replaces the earlier ids, and HashMap iteration
                                // order is unspecified.
                                categoryIds = keys
                            }

                            "post_tag" -> {
                                tagIds = keys
                            }

                            else -> {
                                // Example: filter[color]="red, blue" produces "( EXISTS(...) OR
                                // EXISTS(...) )" with the args "$.color", "%red%", "$.color",
                                // "%blue%". Values of one attribute are OR-ed here, and separate
                                // attributes are later AND-ed together in attributesPart.
                                attributeConditions.add(
                                    "(" + keys.joinToString(" OR ") {
                                        " EXISTS (   SELECT 1   FROM json_each(attributes_data)    WHERE json_extract(value, ?) LIKE ? ) "
                                    } + ")"
                                )
                                // Two args are added per key, in the same order as the two
                                // placeholders inside each EXISTS clause, so each JSON path pairs
                                // with its LIKE pattern.
                                for (k in keys) {
                                    attributeArgs.add(("\$." + attributeKey).replace("\\\\", "\\"))
                                    attributeArgs.add("%$k%".replace("\\\\", "\\"))
                                }
                            }


                        }
                    }
                }

                val categoriesPart = if (categoryIds.isNotEmpty()) {
                    "(" + categoryIds.joinToString(" OR ") {
                        "categories LIKE ?"
                    } + ")"
                } else null

                val tagsPart = if (tagIds.isNotEmpty()) {
                    "(" + tagIds.joinToString(" OR ") {
                        "tags LIKE ?"
                    } + ")"
                } else null
                val attributesPart = if (attributeConditions.isNotEmpty()) {
                    "(" + attributeConditions.joinToString(" AND ").replace(
                        "\\\\",
                        "\\"
                    ) + ")"
                } else null

                // Placeholders and their arguments must be appended in the same order (categories,
                // tags, attributes, then search), because SQLite binds positional ? values from
                // left to right.
                val whereParts = mutableListOf<String>()
                val queryArgs = mutableListOf<Any?>()
                if (!categoriesPart.isNullOrEmpty()) {
                    whereParts.add(categoriesPart)
                    // Each id is wrapped in quotes and wildcards, so id 7 becomes %"7"%; this
                    // pattern does not match text containing "17" or "70".
                    queryArgs.addAll(categoryIds.map { "%\"$it\"%" })
                }
                if (!tagsPart.isNullOrEmpty()) {
                    whereParts.add(tagsPart)
                    queryArgs.addAll(tagIds.map { "%\"$it\"%" })
                }
                if (!attributesPart.isNullOrEmpty()) {
                    whereParts.add(attributesPart)
                    queryArgs.addAll(attributeArgs)
                }

                // The search condition has six placeholders; their arguments come from searchArgs,
                // which are appended after queryArgs when the query is built.
                if (search.isNotEmpty()) {
                    whereParts.add(
                        "(title LIKE ? OR description LIKE ? OR content LIKE ?  OR categories LIKE ? OR tags LIKE ?  OR attributes_data LIKE ? )"
                    )
                }

                // An empty whereParts gives an empty string, which selects the query variant
                // without a WHERE clause.
                val whereClause = whereParts.joinToString(" AND ")

                // Unknown sorting values fall back to newest first, the same as desc.
                val sortingQuery = when (sorting) {
                    "asc" -> "created_at ASC "
                    "desc" -> "created_at DESC "
                    "featured" -> "is_featured DESC, created_at DESC "
                    else -> "created_at DESC "
                }

                // limit and skip are Ints, so they are concatenated directly into the SQL; for
                // example, limit 10 with skip 20 returns rows 21 to 30 of the sorted result.
                val sortedList: List<PostsEntity>?
                val allAttributes:List<AttributesEntity>?
                val newCount :Int?
                val query = if (whereClause.isNotEmpty()) {
                    (
                            " SELECT * FROM posts " +
                                    " WHERE (" + "$whereClause" + ") " +
                                    " ORDER BY " + "$sortingQuery" + " LIMIT " + limit +
                                    " OFFSET " + skip +
                                    " "
                            ).trimIndent()
                } else {
                    (
                            " SELECT * FROM posts " +
                                    " ORDER BY " + "$sortingQuery" + "" +
                                    " LIMIT " + limit +
                                    " OFFSET " + skip +
                                    " "
                            ).trimIndent()
                }
                // One bound value per LIKE placeholder of the search condition
                val searchArgs: Array<Any?> = if (search.isNotEmpty()) Array(6) { "%$search%" } else emptyArray()
                // The query text and the combined argument array are bound together here; their
                // counts must match.
                val simpleQuery = SimpleSQLiteQuery(query, (queryArgs + searchArgs).toTypedArray())
                // A null database or DAO leaves all three results null, so the response keeps its
                // defaults for posts and attributes.
                sortedList = repository.database?.getCommonDao()?.getPostsByFilters(simpleQuery)
                allAttributes = repository.database?.getCommonDao()?.getAllAttributes()
                newCount= repository.database?.getCommonDao()?.getPostsTotalCount()

                val list = ArrayList<GetAllPagesResponseList>()
                val response = GetAllPostResponse()
                if (sortedList != null) {
                    AppUtils.logError("size of new Post list is --------" + sortedList.size)
                   // With a search term, the SQL rows are filtered again in Kotlin by
                   // matchesSearch, so a page can hold fewer posts than the limit, or none.
                   if(search.isNotEmpty()){
                       for(data in sortedList){
                           if (data.matchesSearch(search)){
                               list.add( repository.convertPost(data))
                           }
                       }
                   }else{
                       // Without a search, a non-null bookmarkCallback replaces the filtered rows
                       // with every bookmarked post from the DAO, in reversed order. In that case
                       // sortedList only decides whether a list is set at all.
                       if(bookmarkCallback!=null){
                           val bPost = repository.database?.getCommonDao()?.getBookmarkPosts()
                           if (bPost != null) {
                               for(data in  bPost){
                                   list.add(repository.convertPost(data))
                               }
                           }
                           list.reverse()
                       }else{
                           for(data in sortedList){
                               list.add(repository.convertPost(data))
                           }
                       }
                   }
                    response.listposts = list
                }

                if (allAttributes != null) {
                    val attributeList: ArrayList<Attributes> = ArrayList()
                    for (entity in allAttributes) {
                        // The cast requires entity.values to be an ArrayList of Values at runtime;
                        // otherwise a ClassCastException is thrown.
                        attributeList.add(
                            Attributes(
                                entity.attributeId,
                                entity.label,
                                entity.iconName,
                                entity.values as ArrayList<Values>
                            )
                        )
                    }
                    response.attributes = attributeList
                }
                // With a search, postCount is the number of posts on this page that passed
                // matchesSearch. Otherwise it is whatever getPostsTotalCount returns, a call that
                // takes no filter arguments.
                if(search.isNotEmpty()){
                    response.postCount = response.listposts?.size ?: 0
                }else{
                    response.postCount = newCount
                }

                response
            } else {
                // A null API result becomes an empty response, so load always returns an object.
                val response = repository.api.getAllPostsQuery( postType,headers, filters) ?: GetAllPostResponse()
                // Caching happens only with offline mode enabled. Each nullable field is replaced
                // by an empty string, zero or an empty list where the entity needs a value.
                if (repository.offlineModeEnabled) {
                    val entities: MutableList<PostsEntity> = ArrayList<PostsEntity>()
                    val listposts = response.listposts
                    if (listposts != null) {
                        for (item in listposts) {
                            val postsEntity = PostsEntity(
                                item.id ?: "",
                                item.title ?: "",
                                item.status ?: "",
                                item.level ?: 0,
                                item.appId ?: 0,
                                item.userId ?: 0,
                                item.clientId ?: 0,
                                item.type ?: "",
                                item.slug ?: "",
                                item.description ?: "",
                                item.sourceFile ?: "",
                                item.excerpt ?: "",
                                item.updatedAt ?: "",
                                item.createdAt ?: "",
                                item.authorUserId ?: 0L,
                                item.authorData?.name ?: "",
                                item.authorData?.profileImage ?: "",
                                item.content,
                                item.overridePostMaster ?: 0,
                                item.showCategories ?: 0,
                                item.showTags ?: 0,
                                item.showAuthor ?: 0,
                                item.showPublishDate ?: 0,
                                item.showRelatedPost ?: 0,
                                item.relatedTo ?: "",
                                item.deletedAt,
                                item.featuredMedia,
                                item.commentStatus,
                                item.parent,
                                item.monetization,
                                item.categories,
                                item.isFeatured,
                                item.publishedImmediate,
                                item.publishedAt,
                                item.tags,
                                item.attributes,
                                item.attributesData?: ArrayList(),
                                item.isBookmarked?: 0
                            )
                            entities.add(postsEntity)
                        }
                    }
                    val appDatabase: AppDatabase? = repository.database
                    val attributesEntityList: MutableList<AttributesEntity> = ArrayList()
                    for (item in response.attributes) {
                        val attributesEntity = AttributesEntity(
                            item.id?:"",
                            item.label,
                            item.icon_name,
                            item.values
                        )
                        attributesEntityList.add(attributesEntity)
                    }

                    // Bookmark responses are not written, so they do not enter the tables that the
                    // offline query reads.
                    if(!postType.contains("bookmarks")){
                        appDatabase?.getCommonDao()?.insertPosts(entities)
                        appDatabase?.getCommonDao()?.insertAttributes(attributesEntityList)
                    }

                }
                response
            }

    }

    // Case-insensitive search over the post's text fields, content blocks, tags, categories and attribute labels
    private fun PostsEntity.matchesSearch(search: String): Boolean {
        // Checks the scalar text fields first and returns as soon as any source matches; content
        // blocks count only when their type is title, heading or paragraph.
        if (title.orEmpty().contains(search, true) || description.orEmpty().contains(search, true) || slug.orEmpty().contains(search, true)) {
            return true
        }
        val contentMatches = content.orEmpty().any { block ->
            when (block.itemType) {
                "title" -> block.value?.title?.text?.contains(search, true) == true
                "heading" -> block.value?.heading?.text?.contains(search, true) == true
                "paragraph" -> block.value?.paragraph?.text?.contains(search, true) == true
                else -> false
            }
        }
        if (contentMatches) return true
        if (tags.orEmpty().any { it.name?.contains(search, true) == true }) return true
        if (categories.orEmpty().any { it.name?.contains(search, true) == true }) return true
        if (attributesData.orEmpty().any { it.label?.contains(search, true) == true }) return true
        // Finally checks the labels of each attribute's terms; the method returns false when no
        // checked field contains the term.
        return attributesData.orEmpty().any { attribute ->
            attribute.terms.any { it.label?.contains(search, true) == true }
        }
    }
}
