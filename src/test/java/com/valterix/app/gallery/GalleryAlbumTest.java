/*
 * Robolectric tests of a media2 camera's album: tab splitting, opening items, selection mode,
 * download and delete. setUp builds an AlbumHost and waits until the album lists its items, and
 * tearDown closes the host. Tests work from the all tab, where positions 0, 1 and 2 are the
 * folder, the video and the picture. textSecond enters and leaves edit mode, and on the tabs' page
 * firstImage downloads and secondImage deletes.
 */
package com.valterix.app.gallery;

import static com.valterix.app.gallery.AlbumHost.alert;
import static com.valterix.app.gallery.AlbumHost.cell;
import static com.valterix.app.gallery.AlbumHost.grid;
import static com.valterix.app.gallery.AlbumHost.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valterix.cam3.R;
import com.valterix.entity.GalleryEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.gallery.ui.DeleteGalleryPresenter;
import app.gallery.ui.GalleryTabsFragment;
import app.ui.binding.MultiListBinding;
import host.Screen;

/** The album of a /media2/ camera: newest first, TLS0003 (folder), VID_0002, IMG_0001. */
@RunWith(RobolectricTestRunner.class)
public class GalleryAlbumTest {
    private AlbumHost camera;
    private GalleryHomeActivity album;

    @Before
    public void setUp() throws Exception {
        camera = new AlbumHost("F1A0000001", "media2");
        album = camera.album();
    }

    @After
    public void tearDown() {
        camera.close();
    }

    private MultiListBinding page() {
        // The cast assumes the tabs fragment's binding is a MultiListBinding.
        return (MultiListBinding) AlbumHost.tabs(album).binding;
    }

    @Test
    public void albumSplitsMediaIntoTabsAndLoadsThumbnailsWithTheCameraToken() {
        assertEquals(3, grid(album, 0).getAdapter().getItemCount());
        // fifthPanel switches to tab 2. The picture grid becomes visible, and the all grid becomes
        // INVISIBLE rather than GONE.
        page().fifthPanel.performClick();
        assertEquals(View.VISIBLE, grid(album, 2).getVisibility());
        assertEquals(View.INVISIBLE, grid(album, 0).getVisibility());
        // Each of tabs 1 to 3 holds exactly one of the three items.
        for (int tab = 1; tab < 4; tab++) {
            assertEquals(1, grid(album, tab).getAdapter().getItemCount());
        }
        // the camera answers 401 to a thumbnail asked for without its token
        ImageView thumb = cell(grid(album, 2), 0).findViewById(R.id.ivImage);
        // A drawable shows the thumbnail request succeeded, which needs the token.
        idleUntil(() -> thumb.getDrawable() != null);
    }

    @Test
    public void pictureOpensPlaybackAndFolderOpensItsFrames() {
        cell(grid(album, 0), 2).performClick();
        assertEquals("/app/CameraPlayback", camera.host.awaitRoute());
        // The routed intent carries both the picture's full URL and the page's token as extras.
        assertEquals("http://" + camera.camera.address() + "/media/DCIM/IMG_0001.jpg", camera.host.lastStarted.getStringExtra("EXTRA_URL"));
        assertEquals(camera.token, camera.host.lastStarted.getStringExtra("EXTRA_TOKEN"));
        cell(grid(album, 0), 0).performClick();
        assertEquals("/app/gallery_array", camera.host.awaitRoute());
        // Tapping the folder routes to the folder screen, with the entity whose id is TLS0003 as
        // the extra.
        assertEquals("TLS0003", ((GalleryEntity) camera.host.lastStarted.getSerializableExtra("extra_gallery")).getId());
    }

    @Test
    public void selectSomeSelectAllAndLeave() {
        album.binding.textSecond.performClick();
        // In edit mode the same button reads cancel, and tapping it again at the end of the test
        // leaves edit mode.
        assertEquals(album.getString(R.string.cancel), album.binding.textSecond.getText().toString());
        assertEquals(View.VISIBLE, page().secondPanel.getVisibility());
        cell(grid(album, 0), 2).performClick();
        assertTrue(AlbumHost.tabs(album).getSelectedEntities().size() == 1);
        // textFirst selects all three items, the folder included, and changes its label to the
        // cancel-all text.
        album.binding.textFirst.performClick();
        assertEquals(album.getString(R.string.select_all_cancel), album.binding.textFirst.getText().toString());
        assertEquals(3, AlbumHost.tabs(album).getSelectedEntities().size());
        album.binding.textSecond.performClick();
        assertFalse(album.editMode);
        assertEquals(View.GONE, page().secondPanel.getVisibility());
        // Idling lets the grid rebind so the first cell's selection mark is hidden again.
        AlbumHost.idle();
        assertEquals(View.INVISIBLE, cell(grid(album, 0), 0).findViewById(R.id.ivSelect).getVisibility());
    }

    @Test
    public void downloadShowsProgressThenTheCompletionDialog() throws Exception {
        album.binding.textSecond.performClick();
        cell(grid(album, 0), 2).performClick();
        page().firstImage.performClick();
        GalleryTabsFragment fragment = AlbumHost.tabs(album);
        // The completion dialog is recognised by its sure_btn, and for one selected picture the
        // count reads 1/1.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn) != null);
        assertEquals("1/1", fragment.downloadDialog.countView.getText().toString());
        assertEquals(album.getString(R.string.goto_gallery), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn)).getText().toString());
        // the picture is in the phone's gallery, byte for byte as the camera holds it
        assertArrayEquals(camera.bytes("/media/DCIM/IMG_0001.jpg", true), AlbumHost.phoneGallery(album, "IMG_0001.jpg"));
    }

    @Test
    public void downloadRefusesAnEmptySelectionAndFolders() {
        album.binding.textSecond.performClick();
        // With nothing selected, download only shows an alert.
        page().firstImage.performClick();
        assertEquals(album.getString(R.string.txt_notdownload_item_none), alert());
        // Selecting only the folder and downloading gives a different alert.
        cell(grid(album, 0), 0).performClick();
        page().firstImage.performClick();
        assertEquals(album.getString(R.string.txt_notdownload_folder), alert());
        // Neither refusal may leave a dialog showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deleteRemovesPictureAndFolderOnTheCamera() throws Exception {
        album.binding.textSecond.performClick();
        cell(grid(album, 0), 0).performClick();
        cell(grid(album, 0), 2).performClick();
        page().secondImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        // The count drops from 3 to 1 once the picture and the folder are gone.
        idleUntil(() -> grid(album, 0).getAdapter().getItemCount() == 1);
        assertEquals(album.getString(R.string.delete_success), alert());
        // The camera's own listing is read back with the token, so the delete is checked on the
        // camera as well as in the grid.
        String left = camera.get("/media2/", true);
        assertTrue(left.contains("VID_0002") && !left.contains("IMG_0001") && !left.contains("TLS0003"));
    }

    @Test
    public void deleteOfAFolderTheCameraNoLongerHasReportsAFailure() throws Exception {
        // another phone deletes the folder first
        GalleryEntity gone = new GalleryEntity();
        gone.setId("TLS0003");
        gone.setType("folder");
        // Deleting through the presenter with the page's token removes the folder on the camera
        // while the album still lists it.
        DeleteGalleryPresenter.deleteEntity(camera.camera.address(), camera.token, gone);
        album.binding.textSecond.performClick();
        cell(grid(album, 0), 0).performClick();
        page().secondImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_btn).performClick();
        // This waits for the failure toast, because alert() reads the text only once.
        idleUntil(() -> album.getString(R.string.delete_fail).equals(Screen.toastText()));
    }
}
