/*
 * Hot list manager contract: setup, cache clearing, random and top item reads, and a periodic
 * refresh hook.
 */
package app.core.hotlist;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import java.util.List;

public interface HotListService extends ICMMgr, ICMObserver<HotListListener> {
    void init();

    void clearCache();

    String getRandomItem();

    List<String> getTopItems(int n);

    void onRefreshTick();
}
