/*
 * Handles a tap on an age row: it clears the second slot of every entry in the list, sets the
 * second slot of the given array to "1" and refreshes the adapter. A non-empty second slot is the
 * marker AgeClickListener looks for.
 */
package app.ui;

import android.view.View;

import com.valterix.view.AgeDialogAdapter;

import java.util.Iterator;
import java.util.List;

public final class AgeResetListener implements View.OnClickListener {
    public final AgeDialogAdapter adapter;
    public final List items;
    public final String[] values;

    public AgeResetListener(AgeDialogAdapter ageDialogAdapter, List list, String[] strArr) {
        this.adapter = ageDialogAdapter;
        this.items = list;
        this.values = strArr;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getClass();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ((String[]) it.next())[1] = "";
        }
        this.values[1] = "1";
        this.adapter.notifyDataSetChanged();
    }
}
