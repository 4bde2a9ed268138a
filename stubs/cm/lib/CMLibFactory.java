// Stand-in for the outside CM library's own factory: it serves the thread pool and the timer, and
// holds the Application that App hands to the library stand-ins.
package cm.lib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cm.lib.core.im.CMFactory;
import cm.lib.core.in.ICMObj;
import cm.lib.core.in.ICMThreadPool;
import cm.lib.core.in.ICMThreadPoolListener;
import cm.lib.core.in.ICMTimer;
import cm.lib.core.in.ICMTimerListener;

public class CMLibFactory extends CMFactory {
    private static final CMLibFactory sInstance = new CMLibFactory();
    private static Application sApplication;

    private CMLibFactory() {
        mCMFactoryInterfaceMap = new HashMap<>();
        register(ICMThreadPool.class, ThreadPool.class);
        register(ICMTimer.class, Timer.class);
    }

    @SuppressWarnings("unchecked")
    private void register(Class<?> inf, Class<? extends ICMObj> impl) {
        mCMFactoryInterfaceMap.put(inf, new CMFactoryImplementMap(new Class[]{impl}, new ICMObj[1]));
    }

    public static CMLibFactory getInstance() {
        return sInstance;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static class ThreadPool implements ICMThreadPool {
        private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void run(ICMThreadPoolListener listener) {
            sExecutor.execute(() -> {
                listener.onRun();
                mHandler.post(listener::onComplete);
            });
        }
    }

    public static class Timer implements ICMTimer {
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private Runnable mTick;

        @Override
        public boolean start(long delay, long period, ICMTimerListener listener) {
            stop();
            mTick = new Runnable() {
                private long mCount = 0;

                @Override
                public void run() {
                    listener.onTick(mCount++);
                    if (period > 0 && mTick == this) {
                        mHandler.postDelayed(this, period);
                    }
                }
            };
            return mHandler.postDelayed(mTick, Math.max(delay, 0));
        }

        @Override
        public void stop() {
            if (mTick != null) {
                mHandler.removeCallbacks(mTick);
                mTick = null;
            }
        }
    }
}
