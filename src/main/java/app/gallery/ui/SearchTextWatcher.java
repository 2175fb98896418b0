package app.gallery.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.valterix.app.gallery.TimeSliceActivity;

/**
 * Shows the apply panel whenever the count text changes while updating is false. The slider
 * listeners clear updating before writing, so their updates show it too.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final TimeSliceActivity activity;

    public SearchTextWatcher(TimeSliceActivity timeSliceActivity) {
        this.activity = timeSliceActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TimeSliceActivity that = this.activity;
        if (!that.updating) {
            that.binding.optionsPanel.setVisibility(View.VISIBLE);
        }
    }
}
