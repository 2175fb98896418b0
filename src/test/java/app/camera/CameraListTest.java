package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valterix.app.MainActivity;
import com.valterix.cam3.R;
import com.valterix.entity.UpdateCameraEntity;
import com.valterix.entity.UpdateCameraListEntity;
import com.valterix.entity.DeleteCameraListEntity;
import com.valterix.model.DeviceRepository;
import com.valterix.view.CameraSettingsDialogView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.Collections;

import cloud.CloudServer;
import host.AppHost;
import host.CameraSetup;
import host.Screen;

/** The Camera tab of the main screen: the list, refresh, reorder and the card menu, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CameraListTest {
    private CloudServer cloud;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        CameraSetup.fresh(host);
        // Another account shares one of its cameras with the user.
        host.signIn("owner@example.com");
        CameraSetup.addCameras("G4000004", "Cabin");
        host.signIn("me@example.com");
        // The owner signs in again to create the share, and the share names me's address.
        host.signIn("owner@example.com");
        // share returns the id that the confirm call below needs.
        int shareId = CameraSetup.share("Family", "G4000004", "me@example.com");
        // The confirm runs under me's session, so it must follow this sign-in.
        host.signIn("me@example.com");
        CameraSetup.api().shareInviteConfirm(shareId).execute();
        // Added after the share, so the own cameras reach the cloud as Garden, Porch, Barn; the
        // reorder and menu tests rely on that order at positions 0 to 2.
        CameraSetup.addCameras("F1000001", "Garden", "C2000002", "Porch", "W3000003", "Barn");
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    @Test
    public void listShowsOwnCamerasBySortThenAddTileThenEachShareWithItsCameras() throws Exception {
        // The user puts Barn first at the cloud; the list follows the cameras' sort, not the order they were added.
        CameraSetup.api().updateCamera(new UpdateCameraListEntity(Arrays.asList(
                new UpdateCameraEntity(CameraSetup.cloudCamera("W3000003").getId(), "Barn", "1.0", 0),
                new UpdateCameraEntity(CameraSetup.cloudCamera("F1000001").getId(), "Garden", "1.0", 1),
                new UpdateCameraEntity(CameraSetup.cloudCamera("C2000002").getId(), "Porch", "1.0", 2)))).execute();
        MainActivity main = CameraSetup.openCameraTab(host);
        // Sorts 0, 1 and 2 put Barn, Garden and Porch first; "+" is the add tile, and Family heads
        // the shared group with Cabin under it.
        assertEquals(Arrays.asList("Barn", "Garden", "Porch", "+", "Family", "Cabin"), CameraSetup.rows(main));
        // Cards show serial numbers as well as names, and the share card shows its group name, so
        // all must be among the visible texts.
        assertTrue(AppHost.visibleTexts(main).containsAll(Arrays.asList("Barn", "W3000003", "Family", "Cabin", "G4000004")));
    }

    @Test
    public void refreshShowsWhatTheCloudChangedAndDropsACameraItNoLongerLists() throws Exception {
        MainActivity main = CameraSetup.openCameraTab(host);
        // Porch is deleted and Barn is renamed to Stable with sort 2 only at the cloud; the open
        // list keeps the old rows until it refreshes.
        CameraSetup.api().deleteCamera(new DeleteCameraListEntity(String.valueOf(CameraSetup.cloudCamera("C2000002").getId()))).execute();
        CameraSetup.api().updateCamera(new UpdateCameraListEntity(Collections.singletonList(
                new UpdateCameraEntity(CameraSetup.cloudCamera("W3000003").getId(), "Stable", "1.0", 2)))).execute();
        // The first right toolbar image triggers the refresh.
        CameraSetup.list(main).binding.toolbar.getRightImage1().performClick();
        // After refresh Porch is gone and Barn shows as Stable after Garden, ahead of the add tile
        // and the share.
        assertTrue(Screen.until(() -> CameraSetup.rows(main).equals(Arrays.asList("Garden", "Stable", "+", "Family", "Cabin"))));
        // The repository forgets the deleted serial too, not only the list.
        assertNull(DeviceRepository.INSTANCE.getCamera("C2000002"));
    }

    @Test
    public void aWifiChangeRefreshesTheListInTheBackground() throws Exception {
        MainActivity main = CameraSetup.openCameraTab(host);
        CameraSetup.api().updateCamera(new UpdateCameraListEntity(Collections.singletonList(
                new UpdateCameraEntity(CameraSetup.cloudCamera("W3000003").getId(), "Stable", "1.0", 2)))).execute();
        // The repository registers its receiver once, on the Application of the first test that
        // touches it; a device has one Application, so this test registers the same receiver on its own.
        Constructor<?> receiver = Class.forName("com.valterix.model.DeviceRepository$1").getDeclaredConstructor(DeviceRepository.class);
        // The receiver is an anonymous inner class of DeviceRepository whose constructor is not
        // public, so it is made accessible and built with the singleton as its enclosing instance.
        receiver.setAccessible(true);
        host.app.registerReceiver((BroadcastReceiver) receiver.newInstance(DeviceRepository.INSTANCE), new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // A connected Wi-Fi NetworkInfo goes in as the broadcast extra; the list must then show
        // the cloud's rename with no toolbar tap.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        host.app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
        assertTrue(Screen.until(() -> CameraSetup.rows(main).contains("Stable")));
    }

    @Test
    public void longPressDragAndConfirmSavesTheNewOrderAtTheCloud() throws Exception {
        MainActivity main = CameraSetup.openCameraTab(host);
        CameraListFragment list = CameraSetup.list(main);
        RecyclerView rv = list.binding.recyclerView;
        // Long-pressing a row enters reorder mode, which shows the second right toolbar image as
        // the confirm control.
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals(View.VISIBLE, list.binding.toolbar.getRightImage2().getVisibility());
        // Rows are Garden, Porch, Barn, "+", Family and Cabin; position 5 is Cabin, bound only
        // once the whole list is laid out.
        assertTrue(Screen.until(() -> rv.findViewHolderForAdapterPosition(5) != null));
        RecyclerView.ViewHolder garden = rv.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder barn = rv.findViewHolderForAdapterPosition(2);
        // Shared rows cannot be moved; the user drags Barn (third) onto the first place.
        assertTrue(!list.dragHelper.onMove(rv, rv.findViewHolderForAdapterPosition(5), garden));
        // onMove returns whether the move was accepted; moving Barn from 2 to 0 gives the order
        // Barn, Garden, Porch.
        assertTrue(list.dragHelper.onMove(rv, barn, garden));
        // Confirming saves the order and then turns dragging off, which the next wait polls for.
        list.binding.toolbar.getRightImage2().performClick();
        assertTrue(Screen.until(() -> !list.dragHelper.enabled));
        // The cloud's sorts follow the new positions: Barn 0, Garden 1, Porch 2.
        assertEquals(0, CameraSetup.cloudCamera("W3000003").getSort());
        assertEquals(1, CameraSetup.cloudCamera("F1000001").getSort());
        assertEquals(2, CameraSetup.cloudCamera("C2000002").getSort());
    }

    @Test
    public void menuDeleteAsksFirstThenRemovesTheCameraFromCloudAndList() throws Exception {
        MainActivity main = CameraSetup.openCameraTab(host);
        // Index 1 is Porch, the second own camera in the default order.
        CameraSetup.openMenu(main, 1);
        CameraSettingsDialogView menu = main.binding.settingsView;
        assertEquals(View.VISIBLE, menu.getVisibility());
        // option3 is the delete entry; it opens a confirmation dialog naming the camera instead of
        // deleting at once.
        menu.option3.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.content)).getText().toString().contains("Porch"));
        // The camera leaves the list and the cloud only after sure_btn confirms.
        confirm.findViewById(R.id.sure_btn).performClick();
        assertTrue(Screen.until(() -> !CameraSetup.rows(main).contains("Porch")));
        assertNull(CameraSetup.cloudCamera("C2000002"));
    }

    @Test
    public void aSharedCameraOffersOnlyItsDetails() {
        MainActivity main = CameraSetup.openCameraTab(host);
        // Index 5 is the shared camera Cabin; its menu hides the first three options and keeps
        // only option_4.
        CameraSetup.openMenu(main, 5);
        CameraSettingsDialogView menu = main.binding.settingsView;
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE, View.VISIBLE), Arrays.asList(
                menu.option1.getVisibility(), menu.option2.getVisibility(), menu.option3.getVisibility(),
                menu.findViewById(R.id.option_4).getVisibility()));
    }
}
