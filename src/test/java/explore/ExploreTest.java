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
import ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.valterix.R;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.OptKey;
import com.valterix.entity.ExploreEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.util.DeviceUtils;
import app.util.JsonParser;
import cloud.CloudServer;
import host.AppHost;

/** The Explore tab, hosted in a plain FragmentActivity (MainActivity is not in the build yet). */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    private CloudServer cloud;
    private AppHost host;
    private FragmentActivity activity;
    private ExploreFragment explore;

    @Before
    public void setUp() {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        DeviceUtils.telephonyManager = null;
        shadowOf((TelephonyManager) host.app.getSystemService(Context.TELEPHONY_SERVICE)).setDataEnabled(true);
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    @Test
    public void oneTabPerPageWithBannerCardsAndVideoLists() {
        open();
        List<String> texts = AppHost.visibleTexts(activity);
        assertTrue(texts.containsAll(List.of("Discover", "Tutorials", "Featured", "A year of clouds", "Choosing a time-lapse interval", "Getting started")));
        assertEquals(1, pageCount(activity.findViewById(R.id.banner)));
        click("Tutorials");
        TutorialFragment tutorial = (TutorialFragment) explore.tabFragments.get(1);
        VideoListFragment videos = (VideoListFragment) tutorial.binding.tabLayout.getFragments().get(0);
        assertEquals(1, videos.binding.itemList.getAdapter().getItemCount());
        assertEquals(1, explore.binding.viewPager.getCurrentItem());
    }

    @Test
    public void itemsOpenWebViewPlaybackAndBannerLink() {
        open();
        click("Choosing a time-lapse interval");
        assertEquals("/app/web", host.awaitRoute());
        assertEquals(cloud.baseUrl() + "/pages/welcome.html", host.lastStarted.getStringExtra("extra_url"));
        click("A year of clouds");
        assertEquals("/app/CameraPlayback", host.awaitRoute());
        assertEquals(cloud.baseUrl() + "/files/year-of-clouds.mp4", host.lastStarted.getStringExtra("EXTRA_URL"));
        activity.findViewById(R.id.banner).findViewById(R.id.iv_image).performClick();
        assertEquals("/app/web", host.awaitRoute());
    }

    @Test
    public void failedLoadShowsRetryAndRetryLoads() {
        int port = cloud.port();
        cloud.stop();
        open(() -> AppHost.visibleTexts(activity).contains("Click and reload"));
        assertFalse(AppHost.visibleTexts(activity).contains("Discover"));
        cloud = CloudServer.start(port);
        click("Click and reload");
        until(() -> AppHost.visibleTexts(activity).contains("A year of clouds"));
        assertFalse(AppHost.visibleTexts(activity).contains("Click and reload"));
    }

    @Test
    public void onlyRecommendAndTutorialPagesGetTabs() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExploreEntity data = JsonParser.INSTANCE.fromJson(ExploreEntity.class, "{\"list\":[{\"page_type\":\"news\",\"title\":\"News\",\"sub_pages\":[]},"
                + "{\"page_type\":\"tutotial\",\"title\":\"Guides\",\"sub_pages\":[{\"title\":\"Basics\",\"content_list\":[]}]}]}");
        explore = new ExploreFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();
        explore.showExploreData(data);
        assertEquals(1, explore.tabFragments.size());
        assertTrue(explore.tabFragments.get(0) instanceof TutorialFragment);
    }

    @Test
    public void bannerOutsideChinaOpensInBrowser() {
        AppKvStore.setOpt(OptKey.MOCK_LOCATION, "38.913611,-77.013222");
        open();
        activity.findViewById(R.id.banner).findViewById(R.id.iv_image).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(cloud.baseUrl() + "/pages/welcome.html", browser.getDataString());
    }

    @Test
    @Config(shadows = ChinaGeocoder.class)
    public void bannerInChinaOpensInApp() {
        AppKvStore.setOpt(OptKey.MOCK_LOCATION, "22.547,114.085947");
        open();
        activity.findViewById(R.id.banner).findViewById(R.id.iv_image).performClick();
        assertEquals("/app/web", host.awaitRoute());
    }

    /** Every address lies in China. */
    @Implements(Geocoder.class)
    public static class ChinaGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setCountryCode("CN");
            return Collections.singletonList(address);
        }
    }

    private void open() {
        open(() -> AppHost.visibleTexts(activity).contains("A year of clouds") && AppHost.visibleTexts(activity).contains("Getting started"));
    }

    private void open(BooleanSupplier shown) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        explore = new ExploreFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, explore).commitNow();
        until(shown);
    }

    /** Taps the view that shows this text, as a finger would: the tap lands on its clickable parent. */
    private void click(String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int pageCount(View banner) {
        return ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount();
    }

    private static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("not shown in time", done.getAsBoolean());
    }
}
