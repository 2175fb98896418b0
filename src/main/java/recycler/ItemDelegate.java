package recycler;

/**
 * One row type of a MultiTypeAdapter: its layout, which items it takes and how it binds them.
 */
public interface ItemDelegate {
    int getLayoutId();

    boolean isForViewType(Object item);

    void convert(ViewHolder holder, Object item, int position);
}
