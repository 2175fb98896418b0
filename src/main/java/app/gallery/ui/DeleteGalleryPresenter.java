/*
 * Presenter that deletes gallery items on a device reached by IP address over HTTP. The static
 * deleteEntity handles one entity: a media file takes one PUT to /webctl, while a folder takes a
 * PUT and then polls /webctl?query=deleteFolder every 500 ms until the reply contains "done".
 * postDeleteList sends a whole list as JSON to /gallery/delete. The view methods show the loading
 * state and hand the work to tasks on HiScheduler.IO, and each attach also queues a
 * ConnectionWatchdog there.
 */
package app.gallery.ui;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;
import app.util.AppHandler;
import app.request.PostRequestBuilder;
import com.valterix.common.util.HiScheduler;
import com.valterix.entity.GalleryEntity;
import com.valterix.entity.GalleryV536DeleteListEntity;
import request.BodyRequest;
import request.HttpCall;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeleteGalleryPresenter extends BasePresenter<GalleryPresenterContract> implements GalleryView {
    /**
     * Blocks the calling thread for every request and every 500 ms sleep. A failure reaches the
     * caller only as an exception, either from execute or from the status checks below.
     */
    public static void deleteEntity(String ip, String token, GalleryEntity entity) throws Exception {
        if (entity.isFolder()) {
            okhttp3.Response responseFileOk;
            String url = "http://" + ip + "/webctl";
            // The entity id goes into the JSON body under deleteFolder, so id 12 gives
            // {"deleteFolder":"12"}.
            String body = "{\"deleteFolder\":\"" + entity.getId() + "\"}";

            String authHeader = "Bearer " + token;
            Map<String, String> headers = new LinkedHashMap();
            headers.put("Authorization", authHeader);
            BodyRequest bodyRequestBuilder = new BodyRequest(body, "PUT", url, headers);
            HttpCall call = new HttpCall(bodyRequestBuilder);
            // All three timeouts are set to Integer.MAX_VALUE, so the folder request waits as long
            // as the device takes.
            call.connectTimeout = Integer.MAX_VALUE;
            call.readTimeout = Integer.MAX_VALUE;
            call.writeTimeout = Integer.MAX_VALUE;
            responseFileOk = call.execute();
            // Closing releases the connection, and the status code can still be read afterwards,
            // which the loop condition relies on.
            responseFileOk.close();

            // Poll the folder deletion status until the response body contains "done".
            while (responseFileOk.isSuccessful()) {
                // Each pass builds a new POST call to the status query with the same bearer token.
                // A failed status on any poll ends the loop and leads to the exception below.
                url = "http://" + ip + "/webctl?query=deleteFolder";
                PostRequestBuilder postBuilder = new PostRequestBuilder();
                postBuilder.url = url;

                authHeader = "Bearer " + token;
                postBuilder.setAuthorization(authHeader);
                call = postBuilder.build();
                call.connectTimeout = Integer.MAX_VALUE;
                call.readTimeout = Integer.MAX_VALUE;
                call.writeTimeout = Integer.MAX_VALUE;

                responseFileOk = call.execute();
                // A null body never ends the loop here; only the loop condition on the new
                // response can.
                if (responseFileOk.body() != null && responseFileOk.body().string().contains("done")) {
                    break;
                }
                // A folder that reports done on the fourth poll has slept three times, at least
                // 1.5 s in all.
                AppHandler.sleep(500L);
            }
            // The loop ends either on a "done" reply or on a failed status; only the failed status
            // throws.
            if (!responseFileOk.isSuccessful()) {
                throw new java.io.IOException("Folder deletion failed with status " + responseFileOk.code());
            }
        } else {
            String url = "http://" + ip + "/webctl";
            String body = "{\"deleteMedia\":\"" + entity.getId() + "\"}";

            String authHeader = "Bearer " + token;
            Map<String, String> headers = new LinkedHashMap();
            headers.put("Authorization", authHeader);
            BodyRequest bodyRequestBuilder = new BodyRequest(body, "PUT", url, headers);
            HttpCall call = new HttpCall(bodyRequestBuilder);
            // A single media delete uses short timeouts: 2000 for connect and 3000 for read and
            // write, in the units HttpCall takes.
            call.connectTimeout = 2000;
            call.readTimeout = 3000;
            call.writeTimeout = 3000;
            okhttp3.Response responseMedia = call.execute();
            // Closed before the check, which reads only the status code.
            responseMedia.close();
            if (!responseMedia.isSuccessful()) {
                throw new java.io.IOException("Media deletion failed with status " + responseMedia.code());
            }
        }
    }

    @Override
    public void showItems(ArrayList entityList) {
        ((GalleryPresenterContract) getView()).showLoading();

        HiScheduler.IO.execute(new app.camera.BackgroundTask(this, 1, entityList));
    }

    /**
     * Serializes the list through GalleryV536DeleteListEntity to JSON and POSTs it to
     * /gallery/delete, blocking until the whole reply has been read.
     */
    public static void postDeleteList(ArrayList entities, String ip) throws Exception {
        GalleryV536DeleteListEntity v536List = new GalleryV536DeleteListEntity(entities);
        String content = app.util.JsonParser.INSTANCE.toJson(v536List);
        String url = "http://" + ip + "/gallery/delete";

        java.net.URL u = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) u.openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setDoOutput(true);
        conn.setReadTimeout(Integer.MAX_VALUE);
        conn.setConnectTimeout(Integer.MAX_VALUE);

        try {
            OutputStream os = conn.getOutputStream();
            try {
                // getBytes() uses the platform default charset, which is UTF-8 on Android.
                os.write(content.getBytes());
                os.flush();
            } finally {
                os.close();
            }

            // Reading the status code sends the request. An error status surfaces at
            // getInputStream, which throws IOException for status 400 and above.
            conn.getResponseCode();

            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            try {
                // The reply is read to its end and discarded, so the call returns only after the
                // server has sent its full response.
                while (reader.readLine() != null) {
                }
            } finally {
                reader.close();
            }
        } finally {
            // The outer finally disconnects even when writing or reading throws.
            conn.disconnect();
        }
    }

    @Override
    public void showGalleryInfo(List<GalleryEntity> entities, String ip, String token) {
        ((GalleryPresenterContract) getView()).showLoading();
        // Queues the unqualified BackgroundTask with the entities, ip, token and mode 0 after the
        // loading state is shown.
        HiScheduler.IO.execute(new BackgroundTask(this, entities, ip, token, 0));
    }

    @Override
    public void attachView(GalleryPresenterContract presenterContractViewHost) {
        super.attachView((GalleryPresenterContract) presenterContractViewHost);
        // Each attach queues a new ConnectionWatchdog, and only after the base attach has run.
        HiScheduler.IO.execute(new ConnectionWatchdog(this));
    }
}
