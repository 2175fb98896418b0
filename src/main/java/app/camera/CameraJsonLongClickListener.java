/*
 * On a long press, serializes the camera entity to JSON, re-indents it four spaces per level and
 * shows the result in the detail screen's title text. If serializing or parsing fails, the
 * exception is swallowed and the title stays as it was.
 */
package app.camera;

import android.view.View;

import app.util.JsonParser;

import com.valterix.app.camera.CameraDetailActivity;
import com.valterix.entity.CameraEntity;

import org.json.JSONObject;

public final class CameraJsonLongClickListener implements View.OnLongClickListener {
    public final CameraDetailActivity activity;
    public final CameraEntity entity;

    public CameraJsonLongClickListener(CameraDetailActivity activity, CameraEntity cameraEntity) {
        this.activity = activity;
        this.entity = cameraEntity;
    }

    @Override
    public final boolean onLongClick(View v) {
        try {
            String json = JsonParser.INSTANCE.toJson(entity);
            String jsonStr = new JSONObject(json).toString(4);
            activity.binding.titleText.setText(jsonStr);
            // Both paths return false, so the framework treats the long press as not consumed.
            return false;
        } catch (Exception ignore) {
        }
        return false;
    }
}
