// Stand-in for androidx.mediarouter, which no registry here serves.
// The media routes of the device. No cast receiver can be found here, so the only route is the
// device's own speaker and screen (the default route), which is always the selected one.
package androidx.mediarouter.media;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class MediaRouter {
    private static MediaRouter instance;

    private final RouteInfo defaultRoute = new RouteInfo("DEFAULT_ROUTE", "Phone", Collections.emptyList(), true);

    private MediaRouter() {
    }

    public static synchronized MediaRouter getInstance(Context context) {
        if (instance == null) {
            instance = new MediaRouter();
        }
        return instance;
    }

    public RouteInfo getSelectedRoute() {
        return defaultRoute;
    }

    public RouteInfo getDefaultRoute() {
        return defaultRoute;
    }

    public List<RouteInfo> getRoutes() {
        return Collections.singletonList(defaultRoute);
    }

    public void addCallback(MediaRouteSelector selector, Callback callback) {
    }

    public void removeCallback(Callback callback) {
    }

    public static final class RouteInfo {
        private final String id;
        private final String name;
        private final List<String> controlCategories;
        private final boolean isDefault;

        RouteInfo(String id, String name, List<String> controlCategories, boolean isDefault) {
            this.id = id;
            this.name = name;
            this.controlCategories = controlCategories;
            this.isDefault = isDefault;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public boolean isBluetooth() {
            return false;
        }

        public boolean isDefaultOrBluetooth() {
            return isDefault || isBluetooth();
        }

        /** Whether this route offers one of the selector's control categories. */
        public boolean matchesSelector(MediaRouteSelector selector) {
            for (String category : selector.getControlCategories()) {
                if (controlCategories.contains(category)) {
                    return true;
                }
            }
            return false;
        }
    }

    public abstract static class Callback {
        public void onRouteAdded(MediaRouter router, RouteInfo route) {
        }

        public void onRouteRemoved(MediaRouter router, RouteInfo route) {
        }

        public void onRouteSelected(MediaRouter router, RouteInfo route) {
        }
    }
}
