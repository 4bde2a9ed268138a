package com.alvaza.joke.bean

/**
 * A joke; label 1 and 2 pick the arrow of its item.
 */
data class JokeBean(val id: String, val content: String?, val label: Int)
