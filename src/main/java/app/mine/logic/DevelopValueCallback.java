/*
 * Receives an edited value for a two-element pair, updates the pair in memory, persists it, and
 * redraws the list.
 */
package app.mine.logic;

import com.valterix.common.mmkv.AppKvStore;

import app.callback.Callback2;

public final class DevelopValueCallback implements Callback2 {
    public final DevelopAdapter adapter;
    public final String[] keys;

    public DevelopValueCallback(DevelopAdapter adapter, String[] keys) {
        this.adapter = adapter;
        this.keys = keys;
    }

    @Override
    public final void onResult(java.io.Serializable result) {
        String value = (String) result;
        // The pair is changed in place, so if it is the row's own item, the redraw shows the new
        // value without reloading.
        keys[1] = value;
        // The first element acts as the storage key, and the value is stored as the string
        // received.
        AppKvStore.optStore.encode(keys[0], value);
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
