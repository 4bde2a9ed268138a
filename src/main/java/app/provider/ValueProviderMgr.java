/*
 * Contract for a value provider and its listener types: StateListener receives start, finish and
 * cancel events, and ValueListener receives a count.
 */
package app.provider;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

public interface ValueProviderMgr extends ICMMgr, ICMObserver<ValueProviderMgr.StateListener> {

    public interface ValueListener {
        void onValue(int count);
    }

    public interface StateListener {
        void onStart();

        void onFinish();

        void onCancel();
    }

    int getCount();

    void notifyFinished();

    String pickValue(int count);

    void notifyStarted();
}
