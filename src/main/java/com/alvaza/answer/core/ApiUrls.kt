/*
 * Joins ApiConfig's host and a path as given, adding no separator.
 */
package com.alvaza.answer.core

import app.core2.ApiConfig

object ApiUrls {
    fun buildUrl(path: String): String = ApiConfig.getHost() + path
}
