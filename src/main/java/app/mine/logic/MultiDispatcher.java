package app.mine.logic;

import android.content.Intent;
import android.text.TextUtils;

import com.valterix.app.mine.ShareManageActivity;
import com.valterix.common.component.BaseActivity;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.firebase.messaging.EnhancedIntentService;

import java.io.Serializable;

import callback.Callback2;
import events.ListenerRegistry;
import media.PlaybackInfo;
import tasks.CompletionListener;
import tasks.TaskResult;

public final class MultiDispatcher implements Callback2, ListenerRegistry.Event, CompletionListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    @Override
    public final void onComplete(TaskResult task) {
        EnhancedIntentService.a((EnhancedIntentService) this.owner, (Intent) this.target, task);
    }

    @Override
    public final void invoke(Object obj) {
        // kind selects which listener role this instance plays
        switch (this.kind) {
            case 1:
                ((AnalyticsListener) obj).getClass();
                return;
            default:
                PlaybackInfo info = (PlaybackInfo) this.target;
                ((AnalyticsListener) obj).b(info);
                int value = info.value;
                return;
        }
    }

    @Override
    public final void onResult(Serializable data) {
        BaseActivity activity = (ShareManageActivity) this.owner;
        String nickname = (String) this.target;
        String key = (String) data;
        int i = ShareManageActivity.DEFAULT_VALUE;
        activity.getClass();
        if (!TextUtils.isEmpty(key)) {
            ((SharePresenter2) activity.presenter).createShare(key);
        } else {
            ((SharePresenter2) activity.presenter).createShare(nickname);
        }
    }

    public MultiDispatcher(Object owner, int kind, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}
