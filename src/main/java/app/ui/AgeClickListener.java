/*
 * Confirms the age dialog by finding the first list entry whose second slot is non-empty and
 * passing that entry's first slot to the dialog's listener, then dismissing the dialog. With no
 * such entry the listener is not called, but the dialog still closes.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.valterix.view.AgeDialog;

import java.util.ArrayList;
import java.util.List;

public final class AgeClickListener implements View.OnClickListener {
    public final AgeDialog dialog;
    public final List items;

    public AgeClickListener(AgeDialog ageDialog, ArrayList arrayList) {
        this.dialog = ageDialog;
        this.items = arrayList;
    }

    @Override
    public final void onClick(View view) {
        int i = AgeDialog.DEFAULT_SELECTION;
        AgeDialog ageDialog = this.dialog;
        ageDialog.getClass();
        for (String[] strArr : (List<String[]>) this.items) {
            if (!TextUtils.isEmpty(strArr[1])) {
                String str = strArr[0];
                ageDialog.listener.onResult(str);
                break;
            }
        }
        ageDialog.dismiss();
    }
}
