package app.mine.logic;

import android.view.View;

import com.valterix.app.mine.AccountActivity;

public final class LogoffClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int i = AccountActivity.DEFAULT_FLAG;
        androidx.recyclerview.widget.b_2.e("/app/logoff");
    }
}
