/*
 * Receives JSON strings from the page's JavaScript through postMessage, reads their messageType,
 * and turns each known type into a Runnable handed to the chat view's post method. The view work
 * therefore runs from the view's queue rather than on the thread that calls the JavaScript
 * interface.
 */
package chatwindow;

import android.webkit.JavascriptInterface;

import com.google.gson.GsonBuilder;
import com.livechatinc.inappchat.ChatWindowViewImpl;

import com.livechatinc.inappchat.models.NewMessageModel;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatJsBridge
{
    public final ChatWindowViewImpl chatWindowView;

    public ChatJsBridge(ChatWindowViewImpl chatWindowView) {
        this.chatWindowView = chatWindowView;
    }

    @JavascriptInterface
    public void postMessage(String json) {
        try {
            JSONObject jObject = new JSONObject(json);

            // A message without messageType is dropped silently, and malformed JSON only prints a
            // stack trace.
            if (jObject.has("messageType")) {
                String messageType = jObject.getString("messageType");
                dispatchMessage(messageType, json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void dispatchMessage(String messageType, String json) {
        // Any other messageType matches no case and does nothing.
        switch (messageType) {
            case "uiReady":
                chatWindowView.j = true;
                chatWindowView.post(new HideViewTask(chatWindowView));
                break;
            case "newMessage":
                // The whole incoming JSON, messageType included, is mapped onto NewMessageModel.
                NewMessageModel message = (NewMessageModel) new GsonBuilder().create().fromJson(json, NewMessageModel.class);

                // f is checked only when the task is posted; ShownCheckTask reads it again when it
                // runs.
                if (chatWindowView.f != null) {
                    chatWindowView.post(new ShownCheckTask(chatWindowView, message));
                }
                break;
            case "hideChatWindow":
                chatWindowView.post(new HideChatWindowTask(chatWindowView));
                break;
        }
    }
}
