// Stand-in for the outside CM library's factory, written from this project's callers: each
// registered interface maps to implementation classes; an ICMMgr keeps one instance per slot.
package cm.lib.core.im;

import java.util.Map;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObj;

public class CMFactory {
    protected Map<Class<?>, CMFactoryImplementMap> mCMFactoryInterfaceMap;

    public static class CMFactoryImplementMap {
        public final Class<? extends ICMObj>[] mImplementClasses;
        public final ICMObj[] mInstances;

        public CMFactoryImplementMap(Class<? extends ICMObj>[] implementClasses, ICMObj[] instances) {
            mImplementClasses = implementClasses;
            mInstances = instances;
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T createInstance(Class<T> clazz) {
        CMFactoryImplementMap map = mCMFactoryInterfaceMap == null ? null : mCMFactoryInterfaceMap.get(clazz);
        if (map == null || map.mImplementClasses.length == 0) {
            return null;
        }
        Class<? extends ICMObj> impl = map.mImplementClasses[0];
        boolean keep = ICMMgr.class.isAssignableFrom(clazz);
        if (keep && map.mInstances[0] != null) {
            return (T) map.mInstances[0];
        }
        try {
            ICMObj obj = impl.getDeclaredConstructor().newInstance();
            if (keep) {
                map.mInstances[0] = obj;
            }
            return (T) obj;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + impl.getName(), e);
        }
    }
}
