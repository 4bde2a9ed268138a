/*
 * Declares an ICMObj whose getValue returns a string value.
 */
package app.client.main.core.engine

import cm.lib.core.`in`.ICMObj

interface ImageEngine : ICMObj {
    fun getValue(): String
}
