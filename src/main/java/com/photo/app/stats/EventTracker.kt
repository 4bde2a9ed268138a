/*
 * Logs a named event under the "event" tag through UtilsLog, with no payload.
 */
package com.photo.app.stats

import cm.lib.utils.UtilsLog

object EventTracker {
    fun track(name: String) {
        UtilsLog.log("event", name, null)
    }
}
