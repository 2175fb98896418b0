/*
 * Robolectric tests of the time-lapse folder screen, the sampling-ratio screen, the gallery camera
 * family and closing the album when it sits idle. Each test builds its own AlbumHost, with the
 * serial and family it needs, and tearDown closes it. openFolder taps cell 0 and can set the
 * folder's last frame index before the folder screen starts.
 */
package com.valterix.app.gallery;

import static com.valterix.app.gallery.AlbumHost.cell;
import static com.valterix.app.gallery.AlbumHost.grid;
import static com.valterix.app.gallery.AlbumHost.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valterix.cam3.R;
import com.valterix.entity.GalleryEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import app.ui.binding.MultiListBinding;
import app.ui.binding.ToolbarPageBinding;

/** Time-lapse folders, the sampling ratio, the /gallery/ camera family, idle close and the album's rules. */
@RunWith(RobolectricTestRunner.class)
public class GalleryFolderTest {
    private AlbumHost camera;

    @After
    public void tearDown() {
        camera.close();
    }

    @Test
    public void folderShowsItsFramesOpensOneAndDownloadsTheSelection() throws Exception {
        camera = new AlbumHost("F1A0000001", "media2");
        GalleryFolderActivity folder = camera.openFolder(camera.album(), 0);
        RecyclerView frames = ((ToolbarPageBinding) folder.binding).listView;
        // With frames 0 the folder is left as the camera listed it, and it shows 10 frames.
        assertEquals(10, frames.getAdapter().getItemCount());
        ImageView thumb = cell(frames, 0).findViewById(R.id.ivImage);
        idleUntil(() -> thumb.getDrawable() != null);
        cell(frames, 1).performClick();
        assertEquals("/app/CameraPlayback", camera.host.awaitRoute());
        // Positions start at 0 and frame numbers at 1, so position 1 is TLS0003_0002.
        assertEquals("http://" + camera.camera.address() + "/media/TLS0003/TLS0003_0002.jpg", camera.host.lastStarted.getStringExtra("EXTRA_URL"));
        ((ToolbarPageBinding) folder.binding).toolbar.getRightImage1().performClick();
        // After the toolbar's right image is tapped, tapping the frame selects it instead of
        // routing, and the bottom image starts the download.
        cell(frames, 1).performClick();
        ((ToolbarPageBinding) folder.binding).imageView.performClick();
        idleUntil(() -> !folder.downloadDialog.isShowing());
        // The saved name joins IMG_, the folder id and the frame's file name.
        assertArrayEquals(camera.bytes("/media/TLS0003/TLS0003_0002.jpg", true), AlbumHost.phoneGallery(folder, "IMG_TLS0003_TLS0003_0002.jpg"));
    }

    @Test
    public void samplingRatioKeepsEveryOtherFrame() throws Exception {
        camera = new AlbumHost("F1A0000001", "media2");
        // The last frame index is set to 100, so the ratio below works on 100 frames.
        GalleryFolderActivity folder = camera.openFolder(camera.album(), 100);
        ((ToolbarPageBinding) folder.binding).titleText.performClick();
        assertEquals("/app/gallery_scale", camera.host.awaitRoute());
        GalleryScaleActivity scale = camera.host.start(GalleryScaleActivity.class, camera.host.lastStarted).get();
        RecyclerView options = scale.binding.listView;
        // The scale screen offers three ratios, and option 1 is labelled 1/2.
        assertEquals(3, options.getAdapter().getItemCount());
        cell(options, 1).performClick();
        assertEquals("1/2", ((TextView) cell(options, 1).findViewById(R.id.item_title)).getText().toString());
        scale.binding.toolbar.getLeftImage1().performClick();
        assertEquals("/app/gallery_array", camera.host.awaitRoute());
        // screens.get(1) is the folder's controller, the second screen this host started.
        // Delivering the returned intent to it applies the ratio.
        camera.host.screens.get(1).newIntent(camera.host.lastStarted);
        // Half of 100 frames keeps 50. The kept frames step by two, so the second kept frame has
        // index 3.
        assertEquals(50, folder.sampledList.size());
        assertEquals("1/2", ((ToolbarPageBinding) folder.binding).titleText.getText().toString());
        assertEquals(3, folder.sampledList.get(1).getIndex());
    }

    @Test
    public void galleryFamilyListsShowsLocalDatesAndDeletesThroughGalleryDelete() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is set to GMT+9 so the listed date is shown in a known zone, and the
        // finally block restores it for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+09:00"));
        try {
            camera = new AlbumHost("C1A0000001", "gallery");
            GalleryHomeActivity album = camera.album();
            assertEquals(3, grid(album, 0).getAdapter().getItemCount());
            // "SLC"/"IMG" pictures, "VID" videos and "TLS" delays go by the id's prefix, not by the type
            assertEquals(1, grid(album, 1).getAdapter().getItemCount());
            assertEquals("2024-05-01 15:30:00", ((TextView) cell(grid(album, 0), 2).findViewById(R.id.tvDate)).getText().toString());
            album.binding.textSecond.performClick();
            cell(grid(album, 0), 2).performClick();
            ((MultiListBinding) AlbumHost.tabs(album).binding).secondImage.performClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
            // Deleting the selected picture drops the count from 3 to 2, and the camera's
            // /gallery/ listing no longer names it.
            idleUntil(() -> grid(album, 0).getAdapter().getItemCount() == 2);
            assertTrue(!camera.get("/gallery/", true).contains("IMG_0001"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void seqFolderFramesFollowTheCoverName() throws Exception {
        camera = new AlbumHost("C1A0000001", "gallery");
        GalleryFolderActivity folder = camera.openFolder(camera.album(), 0);
        GalleryEntity second = folder.sampledList.get(1);
        // The frame's file and its thumbnail sit in the folder's directory, and the thumbnail is
        // under a thumbnail subfolder. The download name joins IMG_, the serial and the frame's
        // file name.
        assertEquals("http://" + camera.camera.address() + "/media/DCIM/TLS_0003/TLS_0003_0002.jpg", second.getSourceUri());
        assertEquals("http://" + camera.camera.address() + "/media/DCIM/TLS_0003/thumbnail/TLS_0003_0002.jpg", second.getThumbUri());
        assertTrue(second.getSourceDownloadPath().endsWith("/download/IMG_C1A0000001_TLS_0003_0002.jpg"));
    }

    @Test
    public void albumClosesAfterHalfAMinuteInTheBackground() throws Exception {
        camera = new AlbumHost("F1A0000001", "media2");
        GalleryHomeActivity album = camera.album();
        // screens.get(0) is the album's controller, and pausing and stopping it puts the album in
        // the background.
        camera.host.screens.get(0).pause().stop();
        // The timeout is raised to 40 seconds because the 15-second default is shorter than the
        // half minute the album waits.
        idleUntil(album::isFinishing, 40_000);
    }
}
