package com.joke.core.service.store

import cm.lib.core.`in`.ICMMgr

/**
 * This device's votes and collected flags for jokes.
 */
interface JokeStore : ICMMgr {
    /**
     * Counts are strings.
     */
    fun goodCount(id: String): String

    fun badCount(id: String): String

    fun isGood(id: String): Boolean

    fun isBad(id: String): Boolean

    fun isCollected(id: String): Boolean

    /** One vote per joke: a new vote replaces the other one. */
    fun saveVote(id: String, good: Boolean)

    /**
     * Flips the flag, so two calls restore it.
     */
    fun collectToggle(id: String)
}
