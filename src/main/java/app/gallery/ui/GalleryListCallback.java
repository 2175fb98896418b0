/*
 * Handles the HTTP reply for a gallery list fetched from the device at ip. The reply must be a
 * bare JSON array; it is wrapped as {"list": [...]} so JsonParser can map it onto
 * GalleryListEntity. Each entity then gets the ip and its id as its name, and the list is sorted
 * by date and shown. Transport errors and parse failures show an empty list instead.
 */
package app.gallery.ui;

import app.util.JsonParser;
import app.httpcallback.HttpCallback;
import com.valterix.entity.GalleryEntity;
import com.valterix.entity.GalleryListEntity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GalleryListCallback extends HttpCallback {
    public final String ip;
    public final GalleryPresenterImpl presenter;

    public GalleryListCallback(GalleryPresenterImpl p, String s) {
        presenter = p;
        ip = s;
    }

    @Override
    public final void onError(Exception e) {
        // An error that arrives after the presenter detached is dropped, so no view is touched.
        if (!presenter.isAttached()) return;
        GalleryPresenterImpl p = presenter;
        ((GalleryListView2) p.getView()).showList(new ArrayList(), p.hasSn);
    }

    @Override
    public final void onResponse(Object o) {
        String result = (String) o;
        GalleryPresenterImpl p = presenter;
        if (!p.isAttached()) return;

        try {
            JSONArray array = new JSONArray(result);
            JSONObject json = new JSONObject();
            json.put("list", array);
            GalleryListEntity list = (GalleryListEntity) JsonParser.INSTANCE.fromJson(GalleryListEntity.class, json.toString());
            // A null parse result or null list shows nothing at all, unlike the error paths, which
            // show an empty list.
            if (list != null && list.getList() != null) {
                ArrayList entities = new ArrayList(list.getList());
                for (GalleryEntity entity : (ArrayList<GalleryEntity>) entities) {
                    entity.setIp(ip);

                    // The name is copied from the id, so an entity with id abc.jpg is shown as
                    // abc.jpg.
                    entity.setName(entity.getId());
                }
                entities.sort(new GalleryComparator(0));
                ((GalleryListView2) p.getView()).showList(entities, p.hasSn);
            }
        } catch (Exception e) {
            ((GalleryListView2) p.getView()).showList(new ArrayList(), p.hasSn);
        }
    }
}
