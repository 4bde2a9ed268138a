/*
 * Scene config contract: init, then JSON updates, then reads of the ad switch, per-scene configs,
 * preload types and tab names.
 */
package app.core.scene;

import cm.largeboard.core.config.ISceneConfig;
import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import java.util.List;

import org.json.JSONObject;

public interface SceneConfigService extends ICMMgr, ICMObserver {
    void init();

    void updateConfig(JSONObject json);

    boolean isAdEnable();

    ISceneConfig getSceneConfig(String sceneName);

    List<String> getPreloadList();

    List<String> getTabNames();
}
