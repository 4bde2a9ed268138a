/*
 * Keeps each joke's vote as a "good" or "bad" string, and its collected flag as a boolean, in
 * UtilsMMkv under keys built from the joke id. The counts are derived from this device's own vote,
 * not tallied, so each reads "1" or "0".
 */
package com.joke.core.service.store

import cm.lib.utils.UtilsMMkv

/**
 * Keeps the votes and collected flags with UtilsMMkv.
 */
class JokeStoreImpl : JokeStore {
    /**
     * With no saved vote, the empty default matches neither GOOD nor BAD, so isGood and isBad are
     * both false.
     */
    private fun vote(id: String) = UtilsMMkv.getString("joke_vote_$id", "")

    override fun goodCount(id: String) = if (isGood(id)) "1" else "0"

    override fun badCount(id: String) = if (isBad(id)) "1" else "0"

    override fun isGood(id: String) = vote(id) == GOOD

    override fun isBad(id: String) = vote(id) == BAD

    override fun isCollected(id: String) = UtilsMMkv.getBoolean("joke_collect_$id", false)

    override fun saveVote(id: String, good: Boolean) {
        // Overwrites the same key, so a new vote replaces the earlier one.
        UtilsMMkv.putString("joke_vote_$id", if (good) GOOD else BAD)
    }

    override fun collectToggle(id: String) {
        // Reads the current flag and then writes its inverse.
        UtilsMMkv.putBoolean("joke_collect_$id", !isCollected(id))
    }

    companion object {
        private const val GOOD = "good"
        private const val BAD = "bad"
    }
}
