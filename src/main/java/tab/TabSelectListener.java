package tab;

/**
 * Told when a tab layout selects a tab: the new tab, its index and the tab selected before.
 */
public interface TabSelectListener<T> {
    void onTabSelected(T next, int index, T prev);
}
