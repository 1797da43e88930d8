// Stand-in for FilterManager of the TuSDK image-filter renderer (no registry serves it; no filters
// here): the object TuSdk.checkFilterManager hands to its delegate.
package org.lasque.tusdk.core.seles.tusdk;

public class FilterManager {
    private static final FilterManager INSTANCE = new FilterManager();

    public interface FilterManagerDelegate {
        void onFilterManagerInited(FilterManager manager);
    }

    public static FilterManager shared() {
        return INSTANCE;
    }
}
