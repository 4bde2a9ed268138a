/*
 * Supplies a count from the display utilities and a value string resolved through ValueResolver,
 * telling StateListener observers when work starts and finishes. pickValue sets result to "0" and
 * lets the resolver callbacks overwrite it, so the returned string is whatever result holds once
 * resolve returns.
 */
package app.provider;

import android.content.Context;

import cm.lib.core.im.CMObserver;

import java.util.Random;

import app.client.main.core.App;
import app.client.main.core.engine.ImageEngine;
import app.client.main.logic.value.ValueResolver;
import app.client.main.util.DisplayUtils;

public class ValueProvider extends CMObserver<ValueProviderMgr.StateListener> implements ValueProviderMgr {

    public final Context context;
    public ImageEngine engine;
    public String result;

    public ValueProvider() {
        context = App.getApplication();
    }

    @Override
    public int getCount() {
        return DisplayUtils.getCount(context);
    }

    @Override
    public void notifyFinished() {
        notifyListener(StateListener::onFinish);
    }

    @Override
    public String pickValue(int count) {
        if (engine == null) {
            // Created on first use and reused on later calls.
            engine = App.getFactory().createInstance(ImageEngine.class);
        }
        result = "0";
        // 模拟数据
        final Random random = new Random();
        // If resolve calls back before returning, the caller gets that value; otherwise it gets
        // "0".
        ValueResolver.resolve(count, new ValueResolver.Callback() {
            @Override
            public void onStart() {

            }
            @Override
            public void onStop() {

            }
            @Override
            public void onFailed() {
                // nextInt(5) + 2 yields 2 to 6; this path notifies no listener.
                result = String.valueOf(random.nextInt(5) + 2);
            }
            @Override
            public void onSuccess() {
                result = engine.getValue();
                notifyFinished();
            }
        });
        return result;
    }

    @Override
    public void notifyStarted() {
        notifyListener(StateListener::onStart);
    }
}
