/*
 * Measures how long each fragment class stays resumed and logs it as a session event.
 * onFragmentResumed stores the current time for the class. onFragmentPaused turns that time into
 * elapsed milliseconds, resets the entry to 0, then logs and sends the record.
 */
package app.fragment.session;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cm.lib.utils.UtilsJson;
import cm.lib.utils.UtilsLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FragmentSessionTracker extends FragmentManager.FragmentLifecycleCallbacks implements FragmentSessionCallbacks {

    /**
     * Keyed by fragment class, so instances of one class share an entry; 0 marks a time already
     * logged.
     */
    public Map<Class, Long> startTimes = new HashMap<>();

    @Override
    public void attachTo(Fragment fragment, FragmentManager fragmentManager) {
        if (fragment == null || fragmentManager == null) {
            return;
        }
        // Passing true also delivers callbacks for child fragments nested under this manager's
        // fragments.
        fragmentManager.registerFragmentLifecycleCallbacks(this, true);
    }

    @Override
    public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentPaused(fm, f);
        Log.d(FragmentSessionTracker.class.getSimpleName(), "onFragmentPaused: ");
        Long st = startTimes.get(f.getClass());
        // Returns when there is no resume time, or when a pause has already consumed it, so a
        // second pause logs nothing.
        if (st == null || st == 0) {
            return;
        }
        long time = System.currentTimeMillis() - st;
        // A zero or negative elapsed time, as when the clock moves back, is dropped without
        // resetting the entry.
        if(time <= 0) {
            return;
        }
        startTimes.put(f.getClass(), 0L);
        JSONObject jsonObject = new JSONObject();
        UtilsJson.JsonSerialization(jsonObject, "name", f.getClass().getName());
        UtilsJson.JsonSerialization(jsonObject, "time", time);
        UtilsLog.aliveLog("session", jsonObject);
        UtilsLog.send();
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentResumed(fm, f);
        startTimes.put(f.getClass(), System.currentTimeMillis());
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
    }
}
