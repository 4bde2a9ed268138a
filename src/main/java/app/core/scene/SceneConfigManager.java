/*
 * Keeps scene settings taken from a JSON object. updateConfig reads its "config" section into an
 * ad switch, a map of per-scene config objects, a video flag and a tab list, and the getters
 * return those values. init must run first, because it creates the scene map that updateConfig and
 * getSceneConfig use, and the preload list. Each part of the parse sits in its own try block, so a
 * bad entry skips only that part and leaves its earlier value in place.
 */
package app.core.scene;

import cm.largeboard.core.config.ISceneConfig;
import cm.largeboard.middle.TabType;
import cm.lib.core.im.CMObserver;
import cm.lib.utils.UtilsJson;
import cm.logic.utils.UtilsLogic;

import app.core2.AppFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SceneConfigManager extends CMObserver implements SceneConfigService {
    public Map<String, ISceneConfig> sceneConfigs;
    /**
     * Both flags start true and stay on until a config turns them off.
     */
    public boolean adEnabled = true;
    public boolean ksVideoEnabled = true;
    /**
     * Starts empty. getTabNames fills it with default tabs if no config has supplied any.
     */
    public List<String> tabList = new ArrayList<>();

    @Override
    public void init() {
        sceneConfigs = new HashMap<>();
        preloadTypes = new ArrayList<>();
        preloadTypes.add("cool");
        preloadTypes.add("battery");
    }

    public List<String> preloadTypes;

    @Override
    public List<String> getPreloadList() {
        return preloadTypes;
    }

    @Override
    public void updateConfig(JSONObject json) {
        // Without a "config" key the call returns at once and every field keeps its previous
        // value.
        if (!json.has("config")) {
            return;
        }
        try {
            JSONObject configJson = json.getJSONObject("config");
            try {
                // ads are disabled for channels listed in no_ad_channel_list
                List<String> noAdList = new ArrayList<>();
                UtilsJson.JsonUnserialization(configJson, "no_ad_channel_list", noAdList, String.class, null, null);
                // A null channel keeps ads on. Otherwise ads turn off only when the channel is in
                // the list. If reading the list throws, adEnabled keeps its old value.
                adEnabled = UtilsLogic.sChannel == null || !noAdList.contains(UtilsLogic.sChannel);
            } catch (Exception e) {
            }
            try {
                // Every key under "config" whose value is an object is read as a scene; the
                // other keys are skipped.
                Iterator<String> sceneIt = configJson.keys();
                while (sceneIt.hasNext()) {
                    String sceneName = sceneIt.next();
                    JSONObject sceneJson = configJson.optJSONObject(sceneName);
                    if (sceneJson == null) {
                        continue;
                    }
                    ISceneConfig sceneConfig = AppFactory.getFactory().createInstance(ISceneConfig.class);
                    sceneConfig.Deserialization(sceneJson);
                    // A repeated scene name replaces the earlier entry. Scenes from earlier calls
                    // stay in the map unless they are overwritten.
                    sceneConfigs.put(sceneName, sceneConfig);
                }
            } catch (Exception e) {
            }
            ksVideoEnabled = UtilsJson.JsonUnserialization(configJson, "ks_video_enable", ksVideoEnabled);
            try {
            // The list is replaced before reading, so tabs from an older config are dropped even
            // when the new config supplies none.
            tabList = new ArrayList<>();
            UtilsJson.JsonUnserialization(configJson, "tab_list", tabList, String.class, null, null);
            }catch (Exception e){}
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isAdEnable() {
        return adEnabled;
    }

    @Override
    public ISceneConfig getSceneConfig(String sceneName) {
        return sceneConfigs.get(sceneName);
    }

    @Override
    public List<String> getTabNames() {
        // The defaults (photo, joke, weather) are written into tabList itself and returned as that
        // live list, so they stay until the next config update replaces it.
        if (tabList.size() == 0){
            tabList.add(TabType.photo.name());
            tabList.add(TabType.joke.name());
            tabList.add(TabType.weather.name());
        }
        return tabList;
    }
}
