/*
 * Tests camera sharing against a CloudServer with two registered accounts. zoe is signed in and
 * owns the shares, and ray is the account invited to them. The helpers drive the app's name dialog
 * and the member list of the share detail screen. detail() and api read the server's side through
 * the same Retrofit service the app uses. Every screen is reached by its ARouter route: the intent
 * awaitRoute recorded is then started by hand, because Robolectric does not run started activities
 * itself.
 */
package com.valterix.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.cam3.R;
import com.valterix.config.Api;
import com.valterix.entity.ShareDetailEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Arrays;

import app.http.RetrofitManager;
import cloud.CloudServer;
import host.AppHost;
import host.CameraSetup;
import host.Screen;

/** Camera sharing: the share list, a share's name and members, and its cameras, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private CloudServer cloud;
    private AppHost host;
    private Api api;

    @Before
    public void setUp() throws Exception {
        cloud = CloudServer.start(0);
        host = new AppHost(cloud);
        // Each signIn stores its login over the previous one, so zoe is the account left signed
        // in, and ray exists only to be invited.
        host.signIn("ray@example.com");
        host.signIn("zoe@example.com");
        // The service is fetched after AppHost cleared RetrofitManager's cache and stored this
        // server's URL, so it talks to this test's server.
        api = RetrofitManager.getService(Api.class);
    }

    @After
    public void tearDown() {
        host.close();
        cloud.stop();
    }

    private static void type(String text) {
        // This relies on the name dialog being the newest dialog shown; it fills the dialog's
        // et_content field and confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        dialog.findViewById(R.id.text_confirm).performClick();
    }

    private static void addMember(RecyclerView members, String email) {
        // The last row of the member list is the add row. In that row, the view with id
        // view_dialog_share_divider_top takes the tap that submits the email.
        View add = members.getChildAt(members.getChildCount() - 1);
        ((EditText) add.findViewById(R.id.edit_register_email)).setText(email);
        add.findViewById(R.id.view_dialog_share_divider_top).performClick();
    }

    private ShareDetailEntity detail(int id) throws IOException {
        return api.shareDetail(id).execute().body();
    }

    private ShareDetailActivity openDetail(int id) {
        // With extra_is_edit set to "1", the detail screen does not open the camera picker; see
        // firstOpenPicksTheSharedCameras.
        ARouter.getInstance().build("/app/share_detail").withInt("extra_id", id).withString("extra_is_edit", "1").navigation();
        assertEquals("/app/share_detail", host.awaitRoute());
        ShareDetailActivity screen = host.start(ShareDetailActivity.class, host.lastStarted).get();
        // The member list gains its add row only after the detail has loaded.
        assertTrue(Screen.until(() -> screen.binding.userRecycler.getChildCount() > 0));
        return screen;
    }

    private void accept(int id) {
        ARouter.getInstance().build("/app/share_accept").withInt("extra_id", id).navigation();
        assertEquals("/app/share_accept", host.awaitRoute());
        ShareAcceptActivity screen = host.start(ShareAcceptActivity.class, host.lastStarted).get();
        // The accept screen finishes itself once it has handled the invitation, whether it
        // accepted it or not.
        assertTrue(Screen.until(screen::isFinishing));
    }

    @Test
    public void invitedAccountAcceptsByTheRouteThenSeesTheSharedCameras() throws Exception {
        CameraSetup.fresh(host);
        CameraSetup.addCameras("G4000004", "Cabin");
        int id = CameraSetup.share("Family", "G4000004", "ray@example.com");
        host.signIn("ray@example.com");
        // No invitation exists under id + 1, so the app shows the server's message as a toast and
        // the share stays unaccepted.
        accept(id + 1);
        assertEquals("no invitation for this share", Screen.toastText());
        accept(id);
        // After acceptance, ray's camera tab lists the Family share and its camera Cabin below the
        // "+" row.
        assertEquals(Arrays.asList("+", "Family", "Cabin"), CameraSetup.rows(CameraSetup.openCameraTab(host)));
        host.signIn("zoe@example.com");
        // Back as the owner, the invited member's share_status reads 1 after acceptance.
        assertEquals(1, detail(id).getUsers_list().get(0).getShare_status());
    }

    @Test
    public void createdShareOpensItsDetailThenIsDeletedFromTheList() throws Exception {
        // The controller is kept so that the list can be paused and resumed later, which makes it
        // reload.
        ActivityController<ShareManageActivity> controller = host.start(ShareManageActivity.class, null);
        ShareManageActivity list = controller.get();
        list.binding.menuButton.performClick();
        type("Family");
        assertEquals("/app/share_detail", host.awaitRoute());
        // The new share's id comes from the extra_id of the intent the route recorded.
        assertEquals("Family", detail(host.lastStarted.getIntExtra("extra_id", 0)).getShare_name());

        // The list is refreshed by this resume, after the detail screen was opened on top of it.
        controller.pause().resume();
        RecyclerView rows = list.binding.shareList;
        assertTrue(Screen.until(() -> rows.getChildCount() == 1));
        assertTrue(AppHost.visibleTexts(list).contains("Family"));
        // The row's image_button deletes the share, which empties both the list and the server's
        // record.
        rows.getChildAt(0).findViewById(R.id.image_button).performClick();
        assertTrue(Screen.until(() -> rows.getChildCount() == 0));
        assertTrue(api.shareList().execute().body().getList().isEmpty());
    }

    @Test
    public void renameThenAddAMemberByEmailAndRemoveThem() throws Exception {
        // createdShare returns the new id as a string in result.
        int id = Integer.parseInt(api.createdShare("Trip").execute().body().getResult());
        ShareDetailActivity screen = openDetail(id);
        RecyclerView members = screen.binding.userRecycler;

        // The save button opens the same name dialog that type() fills in.
        screen.binding.saveButton.performClick();
        type("Road trip");
        assertTrue(Screen.until(() -> "Road trip".equals(screen.binding.shareNameText.getText().toString())));
        assertEquals("Road trip", detail(id).getShare_name());

        addMember(members, "ray@example.com");
        // Two rows means the new member's row plus the add row.
        assertTrue(Screen.until(() -> members.getChildCount() == 2));
        assertEquals("ray@example.com", detail(id).getUsers_list().get(0).getUser_name());
        // A member who has not accepted yet is shown with the share_states_pending text.
        assertTrue(AppHost.visibleTexts(screen).contains(screen.getString(R.string.share_states_pending)));

        // In a member row, the same view id removes that member, which leaves only the add row.
        members.getChildAt(0).findViewById(R.id.view_dialog_share_divider_top).performClick();
        assertTrue(Screen.until(() -> members.getChildCount() == 1));
        assertTrue(detail(id).getUsers_list().isEmpty());
    }

    @Test
    public void unknownMemberEmailIsReportedAndNothingIsAdded() throws Exception {
        int id = Integer.parseInt(api.createdShare("Trip").execute().body().getResult());
        RecyclerView members = openDetail(id).binding.userRecycler;
        addMember(members, "nobody@example.com");
        // The toast arrives after the server's answer, so it is polled before its text is read.
        assertTrue(Screen.until(() -> Screen.toastText() != null));
        assertEquals("no account uses that email", Screen.toastText());
        assertTrue(detail(id).getUsers_list().isEmpty());
    }

    @Test
    public void emptyNamesFallBackToTheSuggestionOrChangeNothing() throws Exception {
        ShareManageActivity list = host.start(ShareManageActivity.class, null).get();
        list.binding.menuButton.performClick();
        type("");
        assertEquals("/app/share_detail", host.awaitRoute());
        int id = host.lastStarted.getIntExtra("extra_id", 0);
        // An empty name on creation still creates the share, under a suggested name built from the
        // account email and a count.
        assertEquals("zoe@example.com's share 1", detail(id).getShare_name());

        ShareDetailActivity screen = openDetail(id);
        screen.binding.saveButton.performClick();
        type("");
        // The main looper runs its pending work before the name is read back, and an empty rename
        // leaves that name unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("zoe@example.com's share 1", detail(id).getShare_name());
    }

    @Test
    public void firstOpenPicksTheSharedCameras() throws Exception {
        CameraSetup.addCameras("F1000001", "Garden", "C2000002", "Porch");
        int id = Integer.parseInt(api.createdShare("Yard").execute().body().getResult());
        ARouter.getInstance().build("/app/share_detail").withInt("extra_id", id).navigation();
        // Only the recorded intent is needed here, so the returned route is ignored.
        host.awaitRoute();
        host.start(ShareDetailActivity.class, host.lastStarted);
        // without extra_is_edit the camera picker opens once the detail has loaded
        assertEquals("/app/share_camera", host.awaitRoute());
        ShareCameraActivity picker = host.start(ShareCameraActivity.class, host.lastStarted).get();
        RecyclerView grid = picker.binding.listView;
        // The grid lists the two added cameras. Tapping row 1 and confirming with the toolbar's
        // right image saves C2000002's cloud id as the selected camera.
        assertTrue(Screen.until(() -> grid.getChildCount() == 2));
        grid.getChildAt(1).performClick();
        picker.binding.toolbar.getRightImage1().performClick();
        assertTrue(Screen.until(picker::isFinishing));
        assertEquals(String.valueOf(CameraSetup.cloudCamera("C2000002").getId()), detail(id).getSelected_camera());
    }
}
