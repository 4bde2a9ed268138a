package com.model.base.bean

/**
 * The server's reply: code 1 is success.
 */
class BaseBean<T>(val code: Int = 0, val msg: String? = null, val data: T? = null)
