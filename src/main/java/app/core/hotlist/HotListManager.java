package app.core.hotlist;

import cm.lib.CMLibFactory;
import cm.lib.core.im.CMObserver;
import cm.lib.core.in.ICMTimer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Hot list holder with a refresh timer; items is never filled here, so getRandomItem gives null
 * while it is empty.
 */
public class HotListManager extends CMObserver<HotListListener> implements HotListService {
    public static final String TAG_DAP = "dap";
    public final String mode = "native";
    public String title;
    public int cacheSize = 1090;
    public int startPage = 1;
    public String source;
    public List<String> items = new ArrayList<>();
    public ICMTimer refreshTimer;

    @Override
    public void init() {
        try {
            startRefreshTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshTick() {
    }

    private void startRefreshTimer() {
        if (refreshTimer != null) refreshTimer.stop();
        refreshTimer = CMLibFactory.getInstance().createInstance(ICMTimer.class);
        // Fires right away, then every 10 minutes (10 × 60 × 1000 = 600000 ms). The old timer is
        // stopped first so that only one runs.
        refreshTimer.start(0, 10 * 60 * 1000L, l -> {
            onRefreshTick();
        });
    }


    public String listKey = "hotlist";

    @Override
    public void clearCache() {
    }

    @Override
    public String getRandomItem() {
        // Picks only from the first 30 items; an empty list has none to give.
        if (items.isEmpty()) {
            return null;
        }
        int idx = new Random().nextInt(Math.min(items.size(), 30));
        return items.get(idx);
    }

    @Override
    public List<String> getTopItems(int n) {
        if (items.size() <= n) {
            return new ArrayList<>(items);
        } else {
            // subList returns a view backed by items, while the smaller-list branch returns a
            // copy.
            return items.subList(0, n);
        }
    }
}
