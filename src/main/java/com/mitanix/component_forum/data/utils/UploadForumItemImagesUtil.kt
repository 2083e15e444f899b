package com.mitanix.component_forum.data.utils

import androidx.lifecycle.MutableLiveData
import com.mitanix.baseapp.domain.entity.Image

object UploadForumItemImagesUtil {
    /** Forum item id to the images still being uploaded for it. */
    val forumItemImages = MutableLiveData<Map<Long, List<Image>>>()
}
