/*
 * Turns Retrofit's two callbacks into onError and onSuccess, and drops every result once the
 * target presenter reports it is no longer attached. A transport failure or a null body becomes an
 * IOException carrying a localized string resource. A BaseEntity body whose code is not "200"
 * becomes an IOException with the server message, or that resource when the message is empty, and
 * the body is passed along as data. Only a non-null body that is not a BaseEntity, or that has
 * code "200", reaches onSuccess.
 */
package app.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.startup.GContextInitializer;
import app.ui3.BasePresenter;

import com.valterix.entity.BaseEntity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps a Retrofit callback so subclasses only see onError and onSuccess. Nothing is delivered
 * unless target is null or isAttached() returns true.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    /**
     * When null, there is no attachment check, so both failures and responses are always
     * delivered.
     */
    public final BasePresenter<?> target;

    public ApiCallback(BasePresenter<?> target) {
        this.target = target;
    }

    @Override
    public final void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        // 无宿主或宿主仍可用时才回调
        if (target == null || target.isAttached()) {
            onError(new IOException(GContextInitializer.getString(2131886452)), null);
        }
    }

    @Override
    public final void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        boolean notDestroyed = target == null || target.isAttached();
        if (notDestroyed) {
            T data = response.body();
            if (data == null) {
                onError(new IOException(GContextInitializer.getString(2131886451)), null);
                return;
            }
            if (data instanceof BaseEntity) {
                BaseEntity result = (BaseEntity) data;
                // The test is against the string "200", so a BaseEntity with a null code is also
                // treated as an error.
                if (!"200".equals(result.getCode())) {
                    String msg = result.getMsg();
                    msg = TextUtils.isEmpty(msg) ? GContextInitializer.getString(2131886451) : msg;
                    onError(new IOException(msg), data);
                    return;
                }
            }
            onSuccess(data);
        }
    }

    /**
     * data is null for transport failures and null bodies; for a non-"200" BaseEntity it is that
     * body, so the handler can still read its fields.
     */
    public abstract void onError(IOException ioException, T data);

    public abstract void onSuccess(T t);
}
