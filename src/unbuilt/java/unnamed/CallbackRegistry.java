/*
 * Classifies observer classes by reflection and memoizes the answer per class in callbackTypes,
 * while callbackInfos keeps the matching data: a one-element list holding an adapter constructor,
 * or callback infos merged from supertypes. getObserverType returns 2 when either of those is
 * found and 1 otherwise. It recurses into the superclass and interfaces that are LifecycleListener
 * types, so their results are cached first and reused.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class CallbackRegistry {
    /**
     * Class to Integer type; every path except the NoSuchMethodException one stores its result
     * here before returning.
     */
    public static final HashMap callbackTypes;
    /**
     * Class to list, filled only when a class resolves to type 2.
     */
    public static final HashMap callbackInfos;

    static {
        callbackTypes = new HashMap();
        callbackInfos = new HashMap();
    }

    public static void instantiateAdapter(Constructor constructor, Object obj) {
        try {
            constructor.newInstance(obj);
            /* The created adapter is never of the expected type */
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    public static int getObserverType(Class cls) {
        Integer num = (Integer) callbackTypes.get(cls);
        if (num != null) {
            return num.intValue();
        }
        int type = 1;
        // Anonymous and local classes have no canonical name, so they skip both the adapter lookup
        // and the method scan and are recorded as 1.
        if (cls.getCanonicalName() != null) {
            List list = null;
            Constructor constructor;
            try {
                Package pkg = cls.getPackage();
                String canonicalName = cls.getCanonicalName();
                String packageName;
                if (pkg != null) {
                    packageName = pkg.getName();
                } else {
                    packageName = "";
                }
                // Example: nested class a.b.Outer.Inner has package a.b, so the name becomes
                // Outer.Inner, then Outer_Inner_LifecycleAdapter, loaded as
                // a.b.Outer_Inner_LifecycleAdapter.
                if (packageName.length() != 0) {
                    canonicalName = canonicalName.substring(packageName.length() + 1);
                }
                String adapterName = canonicalName.replace(".", "_").concat("_LifecycleAdapter");
                // The adapter must declare a constructor whose single parameter is exactly the
                // observer class.
                constructor = Class.forName(packageName.length() != 0 ? packageName + "." + adapterName : adapterName)
                        .getDeclaredConstructor(cls);
                // Made accessible so a non-public adapter constructor can still be invoked later
                // through instantiateAdapter.
                if (!constructor.isAccessible()) {
                    constructor.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                // A missing adapter class is an expected case and falls through to the annotation
                // scan.
                constructor = null;
            } catch (NoSuchMethodException e2) {
                // If ErrorHelper.propagate returns, 0 is returned and nothing is cached for this
                // class.
                ErrorHelper.propagate(e2);
                return 0;
            }
            if (constructor != null) {
                callbackInfos.put(cls, ListHelper.listOf(constructor));
                type = 2;
            } else {
                CallbackInfoCache cache = CallbackInfoCache.instance;
                HashMap hasMethods = cache.hasCallbackMethods;
                // CallbackInfoCache remembers per class whether annotated methods exist, so the
                // declared methods are read at most once per class.
                Boolean known = (Boolean) hasMethods.get(cls);
                boolean hasCallbacks;
                if (known == null) {
                    Method[] methodArr;
                    try {
                        methodArr = cls.getDeclaredMethods();
                    } catch (NoClassDefFoundError e3) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e3);
                    }
                    hasCallbacks = false;
                    for (int i = 0; i < methodArr.length; i++) {
                        // The first OnStateEvent method hands the whole method array to createInfo
                        // and ends the scan; only a negative result is stored here directly.
                        if ((OnStateEvent) methodArr[i].getAnnotation(OnStateEvent.class) != null) {
                            cache.createInfo(cls, methodArr);
                            hasCallbacks = true;
                            break;
                        }
                    }
                    if (!hasCallbacks) {
                        hasMethods.put(cls, Boolean.FALSE);
                    }
                } else {
                    hasCallbacks = known;
                }
                // When annotated methods exist, the type stays 1 and the supertypes are not
                // consulted.
                if (!hasCallbacks) {
                    Class superclass = cls.getSuperclass();
                    if (superclass != null && LifecycleListener.class.isAssignableFrom(superclass)) {
                        // A supertype of type 1 makes this class 1 at once, even if other
                        // supertypes carry callback infos.
                        if (getObserverType(superclass) == 1) {
                            callbackTypes.put(cls, type);
                            return type;
                        }
                        // Copied so that later additions do not change the list stored for the
                        // superclass.
                        list = new ArrayList((Collection) callbackInfos.get(superclass));
                    }
                    Class[] clsArr = cls.getInterfaces();
                    for (int i = 0; i < clsArr.length; i++) {
                        Class cls2 = clsArr[i];
                        if (cls2 != null && LifecycleListener.class.isAssignableFrom(cls2)) {
                            if (getObserverType(cls2) == 1) {
                                callbackTypes.put(cls, type);
                                return type;
                            }
                            if (list == null) {
                                list = new ArrayList();
                            }
                            // Interface infos follow the superclass ones; a superclass list [s]
                            // plus one interface list [i] gives [s, i] and type 2.
                            list.addAll((Collection) callbackInfos.get(cls2));
                        }
                    }
                    // The list stays null when no supertype is a LifecycleListener, leaving the
                    // type at 1.
                    if (list != null) {
                        callbackInfos.put(cls, list);
                        type = 2;
                    }
                }
            }
        }
        callbackTypes.put(cls, type);
        return type;
    }
}
