/*
 * Presenter that acts on one media item on the device at ip. downloadMedia fetches the whole list
 * from /media2/ asynchronously, finds the item whose id matches and opens a DownloadDialog for it.
 * deleteMedia hands a blocking PUT to DeleteMediaTask on the IO scheduler, which reports back on
 * the main scheduler through DeleteResultTask. Both show the loading state first, and their
 * callbacks hide it.
 */
package app.gallery.ui;

import app.ui3.BasePresenter;
import app.util.JsonParser;
import app.request.PostRequestBuilder;
import app.httpcallback.HttpCallback;
import com.valterix.common.util.HiScheduler;
import com.valterix.entity.GalleryEntity;
import com.valterix.entity.GalleryListEntity;
import com.valterix.view.DownloadDialog;
import request.BodyRequest;
import request.HttpCall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteMediaPresenter extends BasePresenter<RemoteMediaView>
        implements RemoteMediaContract {

    /**
     * Blocking PUT to /webctl with a bearer token; for id 7 the body is {"deleteMedia":"7"}. Only
     * an exception from execute signals failure to DeleteMediaTask.
     */
    public static void sendDeleteMedia(String ip, String token, String mediaId) throws Exception {
        String url = "http://" + ip + "/webctl";
        String body = "{\"deleteMedia\":\"" + mediaId + "\"}";

        String headerValue = "Bearer " + token;
        Map<String, String> headers = new LinkedHashMap();
        headers.put("Authorization", headerValue);
        BodyRequest builder = new BodyRequest(body, "PUT", url, headers);
        HttpCall call = new HttpCall(builder);
        // Timeouts of 2000 and 3000 keep a stalled device from holding the IO thread for long.
        call.connectTimeout = 2000L;
        call.readTimeout = 3000L;
        call.writeTimeout = 3000L;
        call.execute();
    }

    @Override
    public void downloadMedia(String ip, String token, String mediaId) {
        ((RemoteMediaView)getView()).showLoading();
        PostRequestBuilder reqBuilder = new PostRequestBuilder();
        // The whole list is fetched for one item, and the reply is searched for mediaId below.
        reqBuilder.url = "http://" + ip + "/media2/";
        reqBuilder.setAuthorization("Bearer " + token);
        HttpCall call = reqBuilder.build();
        call.connectTimeout = 2000L;
        call.readTimeout = 3000L;
        call.writeTimeout = 3000L;
        // enqueue runs the request asynchronously, so downloadMedia returns at once and the
        // callbacks do the rest.
        call.enqueue(new HttpCallback() {
            @Override
            public void onError(Exception e) {
                // Skipped when the view is not attached, so a detached view is not touched.
                if (!isAttached()) return;
                ((RemoteMediaView)getView()).showAlert(getString2(2131886452), false);
                ((RemoteMediaView)getView()).hideLoading();
            }

            @Override
            public void onResponse(Object o) {
                String response = (String) o;
                // A reply that arrives after detach is dropped before any parsing.
                if (!isAttached()) return;
                try {
                    JSONArray listArray = new JSONArray(response);
                    JSONObject root = new JSONObject();
                    // The bare array reply is wrapped as {"list": [...]} to fit GalleryListEntity.
                    root.put("list", listArray);
                    GalleryListEntity listEntity =
                            (GalleryListEntity) JsonParser.INSTANCE.fromJson(GalleryListEntity.class, root.toString());
                    // A null list, no matching id or a parse exception all fall through to the
                    // same alert and hide as onError.
                    if (listEntity != null && listEntity.getList() != null) {
                        ArrayList<GalleryEntity> items = new ArrayList(listEntity.getList());
                        for (GalleryEntity item : items) {
                            // The first item whose id equals mediaId wins. mediaId must be
                            // non-null, since equals is called on it.
                            if (mediaId.equals(item.getId())) {
                                item.setIp(ip);
                                item.setName(item.getId());
                                ArrayList singleItem = new ArrayList();
                                singleItem.add(item);
                                ((RemoteMediaView)getView()).hideLoading();
                                // The dialog gets a one-item list built from the matched entity,
                                // with the ip set and the id used as its name.
                                new DownloadDialog(((RemoteMediaView)getView()).getHostContext(),
                                        token, singleItem).showPopupWindow();
                                // Returning here skips the shared failure alert below.
                                return;
                            }
                        }
                    }
                } catch (Exception ignored) { }
                ((RemoteMediaView)getView()).showAlert(getString2(2131886452), false);
                ((RemoteMediaView)getView()).hideLoading();
            }
        });
    }

    @Override
    public void deleteMedia(String ip, String token, String mediaId) {
        ((RemoteMediaView)getView()).showLoading();
        // The loading state stays up until DeleteResultTask hides it on the main scheduler.
        HiScheduler.IO.execute(new DeleteMediaTask(this, ip, token, mediaId));
    }
}
