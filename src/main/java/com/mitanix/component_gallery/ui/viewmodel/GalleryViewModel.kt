/*
 * Holds a photo gallery screen's state as LiveData: the image list, the selected index and a
 * position label. On creation it parses the gallery JSON from the arguments and fills all three.
 * It reports a screen view for the starting image only when that index lies inside the list. After
 * that, setCurrentIndex moves the selection and rebuilds the label.
 */
package com.mitanix.component_gallery.ui.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.mitanix.baseapp.domain.entity.Image
import com.mitanix.baseapp.ui.viewmodel.BaseSwpFragmentViewModel
import com.mitanix.component_gallery.domain.entity.Gallery
import parser.GalleryJsonParser

class GalleryViewModel(val arguments: Bundle?) : BaseSwpFragmentViewModel() {

  val currentIndex = MutableLiveData<Int>()
  val images = MutableLiveData<List<Image>>()
  val positionLabel = MutableLiveData<String>()

  override val screenName: String
    get() = trackingName
  private val trackingName = "OpenPhotoGallery"

  // Runs after the properties above are set, since loading fills them.
  init {
    arguments?.getString("galleryJson")?.let { json ->
      loadGallery(GalleryJsonParser.parse(json))
    }
  }

  private fun loadGallery(gallery: Gallery) {
    images.value = gallery.images

    currentIndex.value = gallery.index
    updatePositionLabel()

    // An out-of-range starting index still sets the index and label, but nothing is tracked.
    if (gallery.index in 0..gallery.images.size - 1) {
      trackScreen(buildTrackingName = gallery.images[gallery.index].imageId?.toString())
    }
  }

  private fun updatePositionLabel() {
    // The label is 1-based: index 2 of 5 images shows "3 / 5".
    currentIndex.value?.let { position ->
      positionLabel.value = (position + 1).toString() + " / " + images.value?.size
    }
  }

  fun setCurrentIndex(index: Int) {
    currentIndex.value = index
    updatePositionLabel()
  }

}
