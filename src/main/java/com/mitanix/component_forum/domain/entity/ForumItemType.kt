/*
 * Lists the four kinds of forum item, pairing each with a string resource for its name, drawables
 * for its background and icon, and an apiCode string.
 */
package com.mitanix.component_forum.domain.entity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mitanix.component_forum.R

/**
 * apiCode does not follow the constant names: MARKET is forum_markets, POST is forum_posts and
 * SPECIAL_OFFER is offers, so name() cannot stand in for apiCode.
 */
enum class ForumItemType(
    @StringRes val typeNameResId: Int,
    @DrawableRes val backgroundDrawableResId: Int,
    @DrawableRes val iconDrawableResId: Int,
    val apiCode: String,
) {
    MARKET(
        typeNameResId = R.string.forum_item_type_market,
        backgroundDrawableResId = R.drawable.bg_forum_item_market,
        iconDrawableResId = R.drawable.ic_forum_item_market,
        apiCode = "forum_markets",
    ),

    SPECIAL_OFFER(
        typeNameResId = R.string.forum_item_type_special_offer,
        backgroundDrawableResId = R.drawable.bg_forum_item_special_offer,
        iconDrawableResId = R.drawable.ic_forum_item_special_offer,
        apiCode = "offers",
    ),

    POST(
        typeNameResId = R.string.forum_item_type_post,
        backgroundDrawableResId = R.drawable.bg_forum_item_post,
        iconDrawableResId = R.drawable.ic_forum_item_post,
        apiCode = "forum_posts",
    ),

    NEWS(
        typeNameResId = R.string.forum_item_type_news,
        backgroundDrawableResId = R.drawable.bg_forum_item_news,
        iconDrawableResId = R.drawable.ic_forum_item_news,
        apiCode = "news",
    );
}
