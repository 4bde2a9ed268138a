package com.model.base.utils

import com.model.base.bean.BaseBean
import com.net.http.ext.LiviResult
import com.net.http.ext.string

object ResponseUtils {
    /**
     * The whole body as one string.
     */
    fun getResponseBody(result: LiviResult): String = result.string()

    /** A missing bean, a code other than 1 or no data counts as failed. */
    fun isRequestFailed(bean: BaseBean<*>?): Boolean = bean == null || bean.code != 1 || bean.data == null
}
