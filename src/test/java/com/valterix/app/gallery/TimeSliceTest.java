/*
 * Robolectric tests of the time-slice editor reached from a time-lapse folder. They cover trimming
 * frames, swapping one, ordering, picking a style, generating on the camera, downloading and
 * deleting the result, dragging the range in camera time, a one-frame folder, and a camera busy
 * with another folder's job. Tests reach the editor either from the folder's toolbar or through
 * openEditor, which routes straight to it with the folder as the camera lists it. job() reads the
 * camera's current time-slice job back as JSON, so the app's choices are checked on the camera's
 * side.
 */
package com.valterix.app.gallery;

import static com.valterix.app.gallery.AlbumHost.cell;
import static com.valterix.app.gallery.AlbumHost.idle;
import static com.valterix.app.gallery.AlbumHost.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valterix.cam3.R;
import com.valterix.entity.GalleryEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ui.binding.TimeSliceBinding;
import app.ui.binding.ToolbarPageBinding;

/** Time-slice videos from a time-lapse folder of a camera whose serial offers them (10 frames, one a minute from 08:00). */
@RunWith(RobolectricTestRunner.class)
public class TimeSliceTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own camera and host.
     */
    private final AlbumHost camera = new AlbumHost("F120000001", "media2");

    @After
    public void tearDown() {
        camera.close();
    }

    @Test
    public void makesDownloadsAndDeletesATimeSlice() throws Exception {
        GalleryFolderActivity folder = camera.openFolder(camera.album(), 0);
        View timeSlice = ((ToolbarPageBinding) folder.binding).toolbar.getRightImage2();
        // isShown shows that the time-slice button is offered for this serial's folder.
        assertTrue(timeSlice.isShown());
        timeSlice.performClick();
        ActivityController<TimeSliceActivity> screen = editor();
        TimeSliceActivity editor = screen.get();
        TimeSliceBinding b = editor.binding;

        // 10 frames down to 8, the least, applied: every 1.25th frame
        for (int i = 0; i < 3; i++) {
            b.toolbarButton.performClick();
        }
        assertEquals("8", b.countText.getText().toString());
        b.actionButton.performClick();
        // Spreading 8 frames over 10 leaves out indices 5 and 10.
        assertEquals(List.of(1, 2, 3, 4, 6, 7, 8, 9), indices(editor.displayItems));

        // swipe frame 4 down and take frame 5, which lies between its neighbours, instead
        swipeDown(cell(b.previewList, 3));
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        // The swiped cell offers two replacement frames. Picking position 1 puts 5 where 4 was,
        // and the list stays ascending.
        assertEquals(2, choices.getAdapter().getItemCount());
        cell(choices, 1).performClick();
        assertEquals(List.of(1, 2, 3, 5, 6, 7, 8, 9), indices(editor.displayItems));

        // descending order, chosen on the order screen
        b.modeLayout.performClick();
        assertEquals("/app/sort_timeslice", camera.host.awaitRoute());
        // linearSecond is the descending choice, and the screen routes back to the editor.
        camera.host.start(SortTimeSliceActivity.class, camera.host.lastStarted).get().binding.linearSecond.performClick();
        assertEquals("/app/time_slice", camera.host.awaitRoute());
        // Delivering the returned intent to the paused editor and then resuming it is how the
        // order reaches the editor that is already running.
        screen.pause().newIntent(camera.host.lastStarted).resume();
        assertEquals(editor.getString(R.string.descending_order), b.modeText.getText().toString());

        // third style, then generate: the camera makes it and the result opens
        b.thirdTab.performClick();
        assertEquals(View.VISIBLE, b.thirdIndicator.getVisibility());
        // Styles count from 0, so the third tab is sent as style 2, which job() checks below.
        b.confirmButton.performClick();
        assertEquals("/app/playback_timeslice", camera.host.awaitRoute());
        PlaybackTimeSliceActivity result = camera.host.start(PlaybackTimeSliceActivity.class, camera.host.lastStarted).get();
        JsonObject job = job();
        assertEquals("TLS0003", job.get("folderID").getAsString());
        // The selection is sent as the displayed list reversed, to match the descending order.
        assertEquals("9,8,7,6,5,3,2,1", job.get("selected").getAsString());
        assertEquals(2, job.get("style").getAsInt());
        String picture = job.get("url").getAsString();
        // The result screen must fetch the camera's result picture with the page's token.
        idleUntil(() -> camera.camera.seen().contains("GET " + picture + " Bearer " + camera.token));

        // download it, then delete it on the camera
        result.binding.imageSecond.performClick();
        // The download goes to the download folder under the app's files directory and keeps the
        // picture's own file name. A non-zero length shows bytes arrived.
        File saved = new File(result.getFilesDir(), "download/" + new File(picture).getName());
        idleUntil(() -> saved.length() > 0);
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn) != null);
        result.binding.imageThird.performClick();
        idleUntil(result::isFinishing);
        // After deletion, the camera's listing no longer holds the picture's base name.
        assertFalse(camera.get("/media2/", true).contains(new File(picture).getName().replace(".jpg", "")));
    }

    @Test
    public void frameTimesFollowTheRangeInCameraTime() throws Exception {
        TimeSliceBinding b = openEditor("TLS0003").get().binding;
        // Ten frames one minute apart span 08:00 to 08:09.
        assertEquals("08:00:00", b.startDateText.getText().toString());
        assertEquals("08:09:00", b.endDateText.getText().toString());
        // the start handle a tenth of the way along: the range starts at frame 2, a minute later
        int width = b.sliderImage.getWidth();
        // A drag just past a tenth of the width moves the start to frame 2 and the count from 10
        // to 9.
        drag(b.sliderImage, 0, width / 10 + 2);
        assertEquals("2", b.startIndexText.getText().toString());
        assertEquals("08:01:00", b.startDateText.getText().toString());
        assertEquals("9", b.countText.getText().toString());
        // a range of fewer than 8 frames is refused: the start stops 8 frames before the end
        drag(b.sliderImage, width / 10 + 2, width / 2);
        assertEquals("3", b.startIndexText.getText().toString());
        assertEquals("08:02:00", b.startDateText.getText().toString());
    }

    @Test
    public void aFolderOfOneFrameOpensWithThatFrame() throws Exception {
        // The folder is added before openEditor reads the listing, so the editor sees it.
        camera.camera.addFolder("TLS0004", 1);
        TimeSliceBinding b = openEditor("TLS0004").get().binding;
        // A folder with a single frame opens with a count of 1 and its start at the first frame's
        // time.
        assertEquals("1", b.countText.getText().toString());
        assertEquals("08:00:00", b.startDateText.getText().toString());
    }

    @Test
    public void aJobTheCameraRunsForAnotherFolderIsNotTakenForOurs() throws Exception {
        camera.camera.addFolder("TLS0004", 8);
        TimeSliceActivity editor = openEditor("TLS0003").get();
        // another phone, with the token the camera page gave it, has the camera busy with a time slice of the other folder
        HttpURLConnection other = (HttpURLConnection) new URL("http://" + camera.camera.address() + "/timeslice").openConnection();
        other.setRequestMethod("POST");
        other.setDoOutput(true);
        other.setRequestProperty("Authorization", "Bearer " + camera.token);
        try (OutputStream out = other.getOutputStream()) {
            out.write("{\"folderID\":\"TLS0004\",\"style\":0,\"selected\":\"1,2,3,4,5,6,7,8\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, other.getResponseCode());

        editor.binding.confirmButton.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // This waits until the app asks the camera for its current job.
        idleUntil(() -> camera.camera.seen().contains("GET /timeslice Bearer " + camera.token));
        // About 1.5 s of real sleep, plus 50 ms of looper time per round, gives the app time to
        // poll again. It must start no screen and leave progress at 0%.
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(50);
        }
        assertNull(shadowOf(camera.host.app).getNextStartedActivity());
        assertEquals("0%", ((TextView) progress.findViewById(R.id.tvProgress)).getText().toString());
        // The camera's job is still the other folder's one, unchanged by our confirm.
        JsonObject job = job();
        assertEquals("TLS0004", job.get("folderID").getAsString());
        assertEquals("1,2,3,4,5,6,7,8", job.get("selected").getAsString());
    }

    private ActivityController<TimeSliceActivity> editor() {
        assertEquals("/app/time_slice", camera.host.awaitRoute());
        ActivityController<TimeSliceActivity> screen = camera.host.start(TimeSliceActivity.class, camera.host.lastStarted);
        // Drag positions are computed from the slider's width, so this waits until the slider has
        // been laid out, then idles once more.
        idleUntil(() -> screen.get().binding.sliderImage.getWidth() > 0);
        idle();
        return screen;
    }

    /** The camera page's token, then the editor through its route for a folder as the camera lists it, at full frame rate. */
    private ActivityController<TimeSliceActivity> openEditor(String id) throws Exception {
        // The page is read again for the token; the returned intent is not used and no album
        // screen starts.
        camera.openAlbumFromWebPage();
        GalleryEntity folder = null;
        // The media2 listing is a JSON array. The item whose id matches becomes a GalleryEntity,
        // and if ids repeat the last match wins.
        for (JsonElement item : JsonParser.parseString(camera.get("/media2/", true)).getAsJsonArray()) {
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                folder = new Gson().fromJson(item, GalleryEntity.class);
            }
        }
        // The listed entity is given the camera's address before it is routed.
        folder.setIp(camera.camera.address());
        // The route carries the folder and a 1/1 scale built from the folder's last frame index.
        ARouter.getInstance().build("/app/time_slice").withSerializable("extra_gallery", folder)
                .withSerializable("extra_scale", new GalleryScaleActivity.ScaleEntity(camera.host.app, true, "1/1", folder.getTimelapse_end_index(), 1f)).navigation();
        return editor();
    }

    private JsonObject job() throws Exception {
        return JsonParser.parseString(camera.get("/timeslice", true)).getAsJsonObject();
    }

    /**
     * Maps each frame to its index, so whole selections can be compared as lists.
     */
    private static List<Integer> indices(List<GalleryEntity> frames) {
        List<Integer> out = new ArrayList<>();
        for (GalleryEntity frame : frames) {
            out.add(frame.getIndex());
        }
        return out;
    }

    private static void swipeDown(View view) {
        long t = SystemClock.uptimeMillis();
        // Down at the top and up at the view's full height 100 ms later, with no move in between,
        // at x 10.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, view.getHeight(), 0));
        idle();
    }

    private static void drag(View view, float fromX, float toX) throws InterruptedException {
        Thread.sleep(120); // the slider reports at most one move per 100 ms
        long t = SystemClock.uptimeMillis();
        // Down at fromX, one move and up at toX, all at y 10. The idle that follows runs whatever
        // the slider posted.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 10, 0));
        idle();
    }
}
