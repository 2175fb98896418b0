package explore;

import banner.BindAdapter;

/**
 * Holds the page fragment used for banner binding; declares nothing beyond that reference.
 */
public final class BannerBindAdapter implements BindAdapter {
    public final ExplorePageFragment fragment;

    public BannerBindAdapter(ExplorePageFragment fragment) {
        this.fragment = fragment;
    }
}
