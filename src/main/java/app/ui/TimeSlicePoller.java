/*
 * Background job that sends a time-slice request for the dialog's selected gallery items to the
 * dialog's ip with its bearer token. It then polls the same endpoint, pausing via AppHandler.sleep
 * between polls, and posts progress or completion runnables through the label's view. Any
 * exception, an unsuccessful response or a reply for another folder ends the job silently.
 */
package app.ui;

import android.widget.TextView;

import request.HttpCall;
import app.call.HttpRequest;
import app.request.PostRequestBuilder;
import app.request.RequestBuilder;
import app.util.AppHandler;
import app.util.JsonParser;
import com.valterix.entity.GalleryEntity;
import com.valterix.entity.TimeSliceResultEntity;
import com.valterix.view.HiProgressBar;
import com.valterix.view.TimeSliceDialog;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class TimeSlicePoller implements Runnable {
    public final TimeSliceDialog dialog;
    public final TextView label;
    public final HiProgressBar progressBar;

    @Override
    public final void run() {
        final TimeSliceDialog dlg = this.dialog;
        final String token = dlg.token;
        final String host = dlg.ip;
        final String folderId;
        Response response;
        try {
            folderId = dlg.folder.getId();
            Iterator iterator = dlg.selectedIndices.iterator();
            // The indices are joined with a leading comma that substring(1) removes: 3 and 7 give
            // ",3,7", then "3,7". With nothing selected, substring(1) throws and run returns
            // before any request is sent.
            String indices = "";
            while (iterator.hasNext()) {
                indices = indices + "," + ((GalleryEntity) iterator.next()).getIndex();
            }

            String s = indices.substring(1);
            String url = "http://" + host + "/timeslice";
            // The JSON is built by concatenation: style is written as a bare number, while
            // folderID and selected are quoted strings.
            String bodyJson = "{\"folderID\":\"" + folderId + "\",\"style\":" + dlg.selectedStyle + ",\"selected\":\"" + s + "\"}";
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url = url;
            requestBuilder.body = bodyJson;
            String bearerString = "Bearer " + token;
            requestBuilder.addHeader(bearerString);
            HttpRequest httpRequest = new HttpRequest(requestBuilder.url, requestBuilder.headers, requestBuilder.body);
            HttpCall httpCall = new HttpCall(httpRequest);
            httpCall.connectTimeout = (long) 2000;

            httpCall.readTimeout = (long) 3000;

            httpCall.writeTimeout = (long) 3000;

            response = httpCall.execute();
        } catch (Exception exception) {
            // A failure while building or sending the first request ends the job with no UI
            // feedback.
            return;
        }
        final TextView status = this.label;
        final HiProgressBar bar = this.progressBar;
        try {
            while (true) {
                ResponseBody body;
                // poll until a response with a body arrives; stop on any unsuccessful response
                do {
                    // Polling ends as soon as the latest response is not successful.
                    if (!response.isSuccessful()) {
                        response.close();
                        return;
                    }
                    // Each poll is a fresh call to the same URL with the bearer header and no
                    // body. The first response's body is never read; it only decides whether
                    // polling starts.
                    PostRequestBuilder postBuilder = new PostRequestBuilder();
                    postBuilder.url = "http://" + host + "/timeslice";

                    postBuilder.addHeader("Bearer " + token);
                    HttpCall httpCall1 = postBuilder.build();
                    httpCall1.connectTimeout = (long) 2000;

                    httpCall1.readTimeout = (long) 3000;

                    httpCall1.writeTimeout = (long) 3000;

                    // The previous response is closed before the next one replaces it.
                    response.close();
                    response = httpCall1.execute();

                    body = response.body();
                } while (body == null);
                Object jsonValue = JsonParser.instance.parseJsonValue(TimeSliceResultEntity.class, body.string());
                TimeSliceResultEntity result = (TimeSliceResultEntity) jsonValue;
                // A reply for a different folder throws, and the outer catch swallows it, which
                // ends polling.
                if (!folderId.equals(result.getFolderID())) {
                    throw new IOException("");
                }

                boolean done = "done".equals(result.getStatus());
                if (done) {
                    // A "done" status hands the result to TimeSliceCompleteRunnable and stops. Any
                    // other status posts a progress update and pauses before the next poll.
                    status.post(new TimeSliceCompleteRunnable(dlg, bar, status, result));
                    return;
                }
                status.post(new ProgressUpdateTask(status, result, bar));
                AppHandler.sleep(500L);
            }
        } catch (Exception exception) {
        }
    }

    public TimeSlicePoller(TimeSliceDialog timeSliceDialog, TextView textView, HiProgressBar hiProgressBar) {
        this.dialog = timeSliceDialog;
        this.label = textView;
        this.progressBar = hiProgressBar;

    }
}
