package page;

/**
 * A page a host keeps under a name; the host hands out the one named "index".
 */
public class Page<T> {

    public interface PageCallback {
        void register(String name, Page<?> page);

        Page getIndexPage();
    }
}
