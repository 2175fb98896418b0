/*
 * Tests the main screen's Explore tab, which loads its pages from a CloudServer's /api/explore.
 * open() starts the main screen, finds the ExploreFragment and waits until the given texts are
 * visible. click() taps a text through its nearest clickable parent and then lets the main looper
 * run. Some tests feed JSON straight into showExploreData to check which page types become tabs.
 * The banner tests set a mock location, and ChinaGeocoder replaces the Geocoder for one test, to
 * choose between the in-app web route and an outside browser.
 */
package explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valterix.R;
import com.valterix.app.MainActivity;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.OptKey;
import com.valterix.entity.ExploreEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

import app.util.DeviceUtils;
import app.util.JsonParser;
import cloud.CloudServer;
import host.AppHost;
import host.Screen;

/** The Explore tab of the main screen, against the cloud stand-in's /api/explore. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall screen shows every card without scrolling
public class ExploreTest {
    private CloudServer cloud;
    private AppHost host;
    private MainActivity activity;
    private ExploreFragment explore;

    @Before
    public void setUp() {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        DeviceUtils.telephonyManager = null; // mobile data on: the app counts as online
        // Data is enabled on the TelephonyManager shadow of this host's Application.
        shadowOf((TelephonyManager) host.app.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(true);
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    @Test
    public void oneTabPerPageWithBannerCardsAndVideoLists() {
        open("Discover", "Tutorials", "Featured", "A year of clouds", "Choosing a time-lapse interval", "Getting started");
        // The banner's first child is a ViewPager, and its adapter holds the single banner item
        // the server lists.
        assertEquals(1, ((ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        click("Tutorials");
        assertEquals(1, explore.binding.viewPager.getCurrentItem());
        // tabFragments holds one fragment per tabbed page, in tab order, so index 1 is the
        // Tutorials page.
        TutorialFragment tutorial = (TutorialFragment) explore.tabFragments.get(1);
        VideoListFragment videos = (VideoListFragment) tutorial.binding.tabLayout.getFragments().get(0);
        // The tutorial page's first sub-page is a VideoListFragment that holds the one tutorial
        // video.
        assertEquals(1, videos.binding.itemList.getAdapter().getItemCount());
    }

    @Test
    public void itemsOpenWebViewPlaybackAndBannerLink() {
        open("A year of clouds");
        click("Choosing a time-lapse interval");
        assertEquals("/app/web", host.awaitRoute());
        // The web route carries its address as extra_url, while the playback route below uses
        // EXTRA_URL.
        assertEquals(cloud.baseUrl() + "/pages/welcome.html", host.lastStarted.getStringExtra("extra_url"));
        click("A year of clouds");
        assertEquals("/app/CameraPlayback", host.awaitRoute());
        assertEquals(cloud.baseUrl() + "/files/year-of-clouds.mp4", host.lastStarted.getStringExtra("EXTRA_URL"));
        activity.findViewById(R.id.banner).findViewById(R.id.iv_image).performClick();
        // With no mock location stored, the banner opens the in-app web route.
        assertEquals("/app/web", host.awaitRoute());
    }

    @Test
    public void failedLoadShowsRetryAndRetryLoads() {
        int port = cloud.port();
        // The port is remembered so that the server can restart at the address the app already
        // stored.
        cloud.stop();
        open("Click and reload");
        // Only the retry text shows, and no page tabs do.
        assertFalse(texts().contains("Discover"));
        cloud = CloudServer.start(port);
        click("Click and reload");
        until("A year of clouds");
        // The reload brings the cards back and removes the retry text.
        assertFalse(texts().contains("Click and reload"));
    }

    @Test
    public void onlyRecommendAndTutorialPagesGetTabs() {
        open();
        // Of the two pages, only the "tutotial" one becomes a tab, because a "news" page gets
        // none.
        explore.showExploreData(JsonParser.INSTANCE.fromJson(ExploreEntity.class, "{\"list\":[{\"page_type\":\"news\",\"title\":\"News\",\"sub_pages\":[]},"
                + "{\"page_type\":\"tutotial\",\"title\":\"Guides\",\"sub_pages\":[{\"title\":\"Basics\",\"content_list\":[]}]}]}"));
        assertEquals(1, explore.tabFragments.size());
        assertTrue(explore.tabFragments.get(0) instanceof TutorialFragment);
    }

    @Test
    public void pagesWithNoKnownTypeOrNoSubPagesShowWithoutTabs() {
        open();
        explore.showExploreData(JsonParser.INSTANCE.fromJson(ExploreEntity.class, "{\"list\":[{\"page_type\":\"news\",\"title\":\"News\",\"sub_pages\":[]}]}"));
        assertTrue(explore.tabFragments.isEmpty());
        explore.showExploreData(JsonParser.INSTANCE.fromJson(ExploreEntity.class, "{\"list\":[{\"page_type\":\"recommand\",\"title\":\"Home\",\"sub_pages\":[]},"
                + "{\"page_type\":\"tutotial\",\"title\":\"Guides\",\"sub_pages\":[]}]}"));
        // This advances the main looper's clock by one second, so work posted with a delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        until("Home", "Guides");
        // Both setup tasks ran: each handed its (empty) sub-page tabs to its pager.
        assertTrue(Screen.until(() -> ((ExplorePageFragment) explore.tabFragments.get(0)).binding.viewPager.getAdapter() != null
                && ((TutorialFragment) explore.tabFragments.get(1)).binding.viewPager.getAdapter() != null));
    }

    @Test
    public void bannerOutsideChinaOpensInBrowser() {
        // Without the ChinaGeocoder shadow, these coordinates make the banner leave the app.
        AppKvStore.setOpt(OptKey.MOCK_LOCATION, "38.913611,-77.013222");
        open("A year of clouds");
        activity.findViewById(R.id.banner).findViewById(R.id.iv_image).performClick();
        // The browser intent is started from the activity, so it is read from the activity's
        // shadow rather than through awaitRoute.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(cloud.baseUrl() + "/pages/welcome.html", browser.getDataString());
    }

    @Test
    @Config(shadows = ChinaGeocoder.class)
    public void bannerInChinaOpensInApp() {
        // ChinaGeocoder answers CN for any coordinates, so the banner stays in the app.
        AppKvStore.setOpt(OptKey.MOCK_LOCATION, "22.547,114.085947");
        open("A year of clouds");
        activity.findViewById(R.id.banner).findViewById(R.id.iv_image).performClick();
        assertEquals("/app/web", host.awaitRoute());
    }

    /** Every place lies in China. */
    @Implements(Geocoder.class)
    public static class ChinaGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setCountryCode("CN");
            return List.of(address);
        }
    }

    /** Starts the main screen, which opens on the Explore tab, and waits for these texts. */
    private void open(String... shown) {
        activity = host.start(MainActivity.class, null).get();
        assertTrue(Screen.until(() -> Screen.fragment(activity, ExploreFragment.class) != null));
        explore = Screen.fragment(activity, ExploreFragment.class);
        until(shown);
    }

    private List<String> texts() {
        return AppHost.visibleTexts(activity);
    }

    /** Taps the text as a finger would: the tap lands on its nearest clickable parent. */
    private void click(String text) {
        // find searches depth first, so the first matching TextView wins. The text must be present
        // and must have a clickable ancestor, otherwise this throws.
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // The clock moves half a second so that work the tap posted, including any delayed work,
        // runs before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static View find(View view, String text) {
        // contentEquals compares the characters of the CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof check in the loop condition skips the loop for views that are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void until(String... shown) {
        // containsAll ignores order and extra texts, and passes at once when no texts are given.
        // The failure message lists what is visible.
        assertTrue(List.of(shown) + " not all shown in " + texts(), Screen.until(() -> texts().containsAll(List.of(shown))));
    }
}
