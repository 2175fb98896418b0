/*
 * Shows a list of messages that MessagePresenterImpl delivers through the MessageView callback,
 * and wires the toolbar's right text to a ClickDispatcher. initView must run before showMessages,
 * because showMessages notifies the adapter that initView creates.
 */
package com.valterix.app.mine;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valterix.common.component.BaseActivity;
import com.valterix.entity.MessageEntity;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.RecyclerToolbarBinding2;
import app.gallery.ui.ClickDispatcher;
import app.mine.logic.MessageAdapter;
import app.mine.logic.MessagePresenter;
import app.mine.logic.MessagePresenterImpl;
import app.mine.logic.MessageView;

@Route(path = "/app/message")
public class MessageActivity extends BaseActivity<RecyclerToolbarBinding2, MessagePresenter> implements MessageView {
    public static final int DEFAULT_VALUE = 0;


    /**
     * The backing list is shared with MessageAdapter by reference. showMessages replaces its
     * contents in place, so the adapter never needs a new list.
     */
    public final ArrayList messages = new ArrayList();
    public MessageAdapter adapter;

    @Override
    public final ActivityInfo2 createInfo() {
        return new ActivityInfo2(RecyclerToolbarBinding2.class, MessagePresenterImpl.class);
    }

    @Override
    public final void showMessages(List<MessageEntity> list) {
        // Clearing before adding makes each call a full replacement rather than an append. A null
        // list would throw at addAll.
        messages.clear();
        messages.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void initView() {
        adapter = new MessageAdapter(this, this, messages);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
        binding.toolbar.getRightText1().setOnClickListener(new ClickDispatcher(this, 1));
    }
}
