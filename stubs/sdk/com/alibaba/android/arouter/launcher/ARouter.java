/**
 * Stand-in for ARouter's launcher (arouter-api needs support-v4 and dex scanning, not served here): routes a
 * path to the class whose @Route names it, using the route tables arouter-compiler generates (the
 * com.alibaba.android.arouter.routes.ARouter$$Root$$<module> / $$Group$$ / $$Providers$$ classes, which
 * init registers by name as arouter-register does), and injects @Autowired fields through the generated
 * <Target>$$ARouter$$Autowired classes.
 */
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {

    private static final String TAG = "ARouter";
    private static final String ROUTES = "com.alibaba.android.arouter.routes.";
    /** The modules whose generated tables are registered (this app has one, "app"). */
    private static final String[] MODULES = {"app"};

    private static ARouter instance;

    private final Context context;
    private final Map<String, Class<? extends IRouteGroup>> groupsIndex = new HashMap<>();
    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Map<String, RouteMeta> providersIndex = new HashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    private ARouter(Context context) {
        this.context = context;
    }

    /** Loads the route tables; must run (in Application.onCreate) before getInstance. */
    public static synchronized void init(Application application) {
        ARouter router = new ARouter(application);
        for (String module : MODULES) {
            IRouteRoot root = (IRouteRoot) table(ROUTES + "ARouter$$Root$$" + module);
            if (root != null) {
                root.loadInto(router.groupsIndex);
            }
            IProviderGroup providers = (IProviderGroup) table(ROUTES + "ARouter$$Providers$$" + module);
            if (providers != null) {
                providers.loadInto(router.providersIndex);
            }
        }
        instance = router;
    }

    public static ARouter getInstance() {
        if (instance == null) {
            // ARouter throws its InitException here, and this stub throws IllegalStateException.
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return instance;
    }

    /** A postcard to path; its group is the path's first segment ("/login/x" is in group "login"). */
    public Postcard build(String path) {
        if (path == null || !path.startsWith("/") || path.indexOf('/', 1) < 0) {
            // ARouter throws its HandlerException for such a path, and this stub throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("ARouter::Extract the default group failed, the path must be like '/group/name': " + path);
        }
        return new Postcard(path, path.substring(1, path.indexOf('/', 1)));
    }

    /** Fills target's @Autowired fields with its generated <TargetClass>$$ARouter$$Autowired, if it has one. */
    public void inject(Object target) {
        Object syringe = table(target.getClass().getName() + "$$ARouter$$Autowired");
        if (syringe != null) {
            ((ISyringe) syringe).inject(target);
        }
    }

    /** The registered implementation of service (created and init'ed on first use), or null when none is registered. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T navigation(Class<? extends T> service) {
        RouteMeta meta = providersIndex.get(service.getName());
        if (meta == null) {
            Log.w(TAG, "No provider registered for " + service.getName());
            return null;
        }
        IProvider provider = providers.get(meta.getDestination());
        if (provider == null) {
            provider = (IProvider) newInstance(meta.getDestination());
            provider.init(context);
            providers.put(meta.getDestination(), provider);
        }
        return (T) provider;
    }

    /** Called by Postcard.navigation(): starts the activity of the postcard's route. */
    public Object navigation(Postcard postcard) {
        RouteMeta meta = route(postcard);
        if (meta == null) {
            Log.w(TAG, "There is no route matched the path [" + postcard.getPath() + "]");
            return null;
        }
        postcard.setDestination(meta.getDestination());
        postcard.setType(meta.getType());
        // ARouter gives a fragment route's instance and a provider route's service here, but this
        // stub returns null for both.
        if (meta.getType() != RouteType.ACTIVITY) {
            Log.w(TAG, "Route [" + postcard.getPath() + "] is a " + meta.getType() + ", not an activity");
            return null;
        }
        final Intent intent = new Intent(context, meta.getDestination());
        intent.putExtras(postcard.getExtras());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            context.startActivity(intent);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(intent);
                }
            });
        }
        return null;
    }

    private synchronized RouteMeta route(Postcard postcard) {
        RouteMeta meta = routes.get(postcard.getPath());
        if (meta == null) {
            Class<? extends IRouteGroup> group = groupsIndex.remove(postcard.getGroup());
            if (group == null) {
                return null;
            }
            ((IRouteGroup) newInstance(group)).loadInto(routes);
            meta = routes.get(postcard.getPath());
        }
        return meta;
    }

    /** A new instance of the generated class className, or null when there is no such class. */
    private static Object table(String className) {
        try {
            return newInstance(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter: cannot create " + type.getName(), e);
        }
    }
}
