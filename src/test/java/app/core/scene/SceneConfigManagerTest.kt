/*
 * Feeds SceneConfigManager JSON wrapped in a "config" object and checks what it derives: a
 * SceneConfig for each object-valued key, ads off for a channel in no_ad_channel_list, the video
 * flag, the tab list and a fixed preload list. Updates within a test act on one service and on the
 * static UtilsLogic.sChannel, so values carry over from one update to the next.
 */
package app.core.scene

import app.core2.AppFactory
import cm.largeboard.core.config.SceneConfig
import cm.logic.utils.UtilsLogic
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SceneConfigManagerTest {
    private val scene = AppFactory.instance.createInstance(SceneConfigService::class.java)

    private fun update(config: String) = scene.updateConfig(JSONObject("""{"config":$config}"""))

    @Test
    fun configSetsAdsScenesVideoAndTabs() {
        update("""{"a":{"x":1},"b":{},"no_ad_channel_list":["HW"],"c":{},"ks_video_enable":false,"tab_list":["joke"]}""")
        assertEquals("HW", UtilsLogic.sChannel)
        assertFalse(scene.isAdEnable)
        assertEquals(1, (scene.getSceneConfig("a") as SceneConfig).json.getInt("x"))
        assertNotSame(scene.getSceneConfig("a"), scene.getSceneConfig("b"))
        assertNotNull(scene.getSceneConfig("c")) // the array before it is skipped
        assertFalse((scene as SceneConfigManager).ksVideoEnabled)
        assertEquals(listOf("joke"), scene.tabNames)
        assertEquals(listOf("cool", "battery"), scene.preloadList)
    }

    @Test
    fun absentKeysKeepValuesOrGiveDefaults() {
        update("""{"no_ad_channel_list":["OPPO"],"ks_video_enable":true,"tab_list":["weather"]}""")
        assertTrue(scene.isAdEnable)
        // An object with no "config" key leaves the earlier tab list in place.
        scene.updateConfig(JSONObject("{}"))
        assertEquals(listOf("weather"), scene.tabNames)
        UtilsLogic.sChannel = null
        update("""{"no_ad_channel_list":["HW"]}""")
        assertTrue(scene.isAdEnable)
        assertTrue((scene as SceneConfigManager).ksVideoEnabled)
        // A config without tab_list falls back to the default tabs.
        assertEquals(listOf("photo", "joke", "weather"), scene.tabNames)
    }
}
