/*
 * Lists the forum list screens, each with an optional title resource, an analytics context string
 * and a screen name. DASHBOARD carries null for all three, so code that reads these properties
 * must handle null.
 */
package com.mitanix.component_forum.domain.entity

import androidx.annotation.StringRes
import com.mitanix.resources.R

enum class ForumListType(
    @StringRes val typeNameResId: Int?,
    val analyticsContext: String?,
    val screenName: String?,
) {

    DASHBOARD(
        typeNameResId = null,
        analyticsContext = null,
        screenName = null,
    ),
    FORUM_ALL(
        typeNameResId = R.string.forum_list_all,
        analyticsContext = "forum",
        screenName = "Forum_All",
    ),
    NEWS(
        typeNameResId = R.string.forum_list_news,
        analyticsContext = "news",
        screenName = "Forum_News",
    ),
    SPECIAL_OFFER(
        typeNameResId = R.string.forum_list_special_offers,
        analyticsContext = "offer",
        screenName = "Forum_SpecialOffers",
    ),
    /**
     * POST's screen name is Forum_Forum, which does not follow from the constant name.
     */
    POST(
        typeNameResId = R.string.forum_list_posts,
        analyticsContext = "post",
        screenName = "Forum_Forum",
    ),
    MARKET(
        typeNameResId = R.string.forum_list_marketplace,
        analyticsContext = "market",
        screenName = "Forum_Marketplace",
    ),
}
