// Stand-in for LiveChat's chat window fragment (com.livechatinc.inappchat): the events listener that hosts a chat window view.
package com.livechatinc.inappchat;

import androidx.fragment.app.Fragment;

public class ChatWindowFragment extends Fragment implements ChatWindowEventsListener {
}
