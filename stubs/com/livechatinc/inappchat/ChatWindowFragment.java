// Stand-in for LiveChat's chat window fragment (com.livechatinc.inappchat): the events listener that hosts a chat window view.
package com.livechatinc.inappchat;

import androidx.fragment.app.Fragment;

import com.livechatinc.inappchat.models.NewMessageModel;

public class ChatWindowFragment extends Fragment implements ChatWindowEventsListener {
    @Override
    public void onNewMessage(NewMessageModel message, boolean windowVisible) {
    }
}
