package cm.largeboard.core.config

import cm.lib.core.`in`.ICMObj
import org.json.JSONObject

interface ISceneConfig : ICMObj {
    fun Deserialization(json: JSONObject)
}

/**
 * Holds one scene's JSON from the server config.
 */
class SceneConfig : ISceneConfig {
    var json: JSONObject = JSONObject()

    override fun Deserialization(json: JSONObject) {
        // The passed object is kept by reference, not copied, so later changes to it show here.
        this.json = json
    }
}
