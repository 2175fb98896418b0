// Test helper for the camera list: cameras and shares at the cloud through the app's own Api, a fresh camera repository, and MainActivity on its Camera tab.
package host;

import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.valterix.app.MainActivity;
import com.valterix.cam3.R;
import com.valterix.config.Api;
import com.valterix.entity.AddCameraEntity;
import com.valterix.entity.AddCameraListEntity;
import com.valterix.entity.CameraEntity;
import com.valterix.entity.UpdateCameraEntity;
import com.valterix.entity.UpdateCameraListEntity;
import com.valterix.model.DeviceRepository;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.camera.CameraListFragment;
import app.http.RetrofitManager;

public final class CameraSetup {
    private CameraSetup() {
    }

    /** No notification prompt, and a repository with nothing left from an earlier test. */
    public static void fresh(AppHost host) {
        shadowOf(host.app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        DeviceRepository repo = DeviceRepository.INSTANCE;
        Screen.until(() -> !repo.refreshing);
        repo.cameras.clear();
        repo.sharedCameras.clear();
        repo.allCameras.clear();
        repo.listeners.clear();
    }

    public static Api api() {
        return RetrofitManager.getService(Api.class);
    }

    /** Binds cameras to the signed-in account, then gives each its remark and its place (sort) in the given order. */
    public static void addCameras(String... snAndRemark) throws IOException {
        List<AddCameraEntity> add = new ArrayList<>();
        for (int i = 0; i < snAndRemark.length; i += 2) {
            add.add(new AddCameraEntity(snAndRemark[i], "key-" + snAndRemark[i], "1.0", "2024-01-01 00:00:00"));
        }
        api().addCamera(new AddCameraListEntity(add)).execute();
        List<UpdateCameraEntity> update = new ArrayList<>();
        for (int i = 0; i < snAndRemark.length; i += 2) {
            update.add(new UpdateCameraEntity(cloudCamera(snAndRemark[i]).getId(), snAndRemark[i + 1], "1.0", i / 2));
        }
        api().updateCamera(new UpdateCameraListEntity(update)).execute();
    }

    /** The signed-in account's own camera as the cloud lists it, or null. */
    public static CameraEntity cloudCamera(String sn) throws IOException {
        for (CameraEntity camera : api().getCameraList().execute().body().getCamera_list()) {
            if (sn.equals(camera.getSn())) {
                return camera;
            }
        }
        return null;
    }

    /** The signed-in account shares its camera sn with the account of email, under a share called name; returns the share's id. */
    public static int share(String name, String sn, String email) throws IOException {
        int shareId = Integer.parseInt(api().createdShare(name).execute().body().getResult());
        api().updateShareCamera(shareId, String.valueOf(cloudCamera(sn).getId())).execute();
        api().addShareUser(shareId, email).execute();
        return shareId;
    }

    /** Starts /app/main, taps the Camera tab and waits until the list has been refreshed from the cloud. */
    public static MainActivity openCameraTab(AppHost host) {
        MainActivity main = host.start(MainActivity.class, null).get();
        main.getTabLayout().getTabAt(1).performClick();
        Screen.until(() -> list(main) != null && list(main).adapter.getItemCount() > 0 && !DeviceRepository.INSTANCE.refreshing);
        Screen.until(() -> list(main).binding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        return main;
    }

    public static CameraListFragment list(MainActivity main) {
        return Screen.fragment(main, CameraListFragment.class);
    }

    /** Waits for the row, then taps its menu button. */
    public static void openMenu(MainActivity main, int row) {
        RecyclerView rv = list(main).binding.recyclerView;
        Screen.until(() -> rv.findViewHolderForAdapterPosition(row) != null);
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivMore).performClick();
    }

    /** What each row of the camera grid names: a camera's remark, "+" for the add tile, a share's name. */
    public static List<String> rows(MainActivity main) {
        List<String> rows = new ArrayList<>();
        for (Object item : list(main).entities) {
            CameraEntity camera = (CameraEntity) item;
            rows.add(camera.isAdd() ? "+" : camera.getRemark());
        }
        return rows;
    }
}
