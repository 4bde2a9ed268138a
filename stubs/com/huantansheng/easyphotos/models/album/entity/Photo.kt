// Stand-in for the EasyPhotos album entity (not served): the members this project reads.
package com.huantansheng.easyphotos.models.album.entity

import android.net.Uri

class Photo(@JvmField var uri: Uri?) {
    @JvmField
    var selected: Boolean = false
}
