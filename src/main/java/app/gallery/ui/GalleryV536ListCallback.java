/*
 * Handles the V536 gallery list reply from the device at ip. Like GalleryListCallback, it wraps
 * the bare JSON array as {"list": [...]} for JsonParser. It maps the reply onto
 * GalleryV536ListEntity and builds a new GalleryEntity from each V536 item, setting only the ip on
 * it. Transport errors, invalid JSON and a detached presenter are handled the same way as in
 * GalleryListCallback.
 */
package app.gallery.ui;

import app.util.JsonParser;
import app.httpcallback.HttpCallback;
import com.valterix.entity.GalleryEntity;
import com.valterix.entity.GalleryV536Entity;
import com.valterix.entity.GalleryV536ListEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// Callback for the V536 gallery list response.
public final class GalleryV536ListCallback extends HttpCallback {
    public final String ip;
    public final GalleryPresenterImpl presenter;

    public GalleryV536ListCallback(GalleryPresenterImpl p, String s) {
        presenter = p;
        ip = s;
    }

    @Override
    public final void onError(Exception e) {
        // Errors after detach are ignored; otherwise an empty list is shown with the presenter's
        // hasSn flag.
        if (!presenter.isAttached()) return;
        GalleryPresenterImpl p = presenter;
        ((GalleryListView2) p.getView()).showList(new ArrayList<>(), p.hasSn);
    }

    // Parses the raw response string into a GalleryV536ListEntity

    // Converts each item into a GalleryEntity, sorts the list by date (newest first)
    // and passes it to ((GalleryListView2) p.getView()).showList

    @Override
    public final void onResponse(Object o) {
        String result = (String) o;
        GalleryPresenterImpl p = presenter;
        if (!p.isAttached()) return;

        try {
            // new JSONArray throws JSONException when the reply is not an array, and the catch
            // turns that into an empty list.
            JSONArray array = new JSONArray(result);
            JSONObject json = new JSONObject();
            json.put("list", array);
            GalleryV536ListEntity v536List = (GalleryV536ListEntity) JsonParser.INSTANCE.fromJson(GalleryV536ListEntity.class, json.toString());
            // A null parse result or null list skips showList entirely, so the view keeps whatever
            // it showed before.
            if (v536List != null && v536List.getList() != null) {
                ArrayList<GalleryEntity> entities = new ArrayList();
                for (GalleryV536Entity v536Entity : v536List.getList()) {
                    // Unlike GalleryListCallback, no name is set from the id here; the entity
                    // takes whatever its constructor copies from the V536 item.
                    GalleryEntity entity = new GalleryEntity(v536Entity);
                    entity.setIp(ip);
                    entities.add(entity);
                }
                entities.sort(new DateDescComparator());
                ((GalleryListView2) p.getView()).showList(entities, p.hasSn);
            }
        } catch (Exception e) {
            ((GalleryListView2) p.getView()).showList(new ArrayList(), p.hasSn);
        }
    }
}
