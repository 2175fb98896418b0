/*
 * Switches the fragment shown in a bottom tab container. instantiateItem hides the fragment shown
 * before, then shows the fragment for the position, or creates and adds it, all in one
 * transaction. current is the only state carried between calls.
 */
package tab;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valterix.view.tab.bottom.HiTabBottomInfo;

import java.util.List;

/**
 * Puts the fragment of a bottom tab into the tab view: each tab's fragment is made once, then
 * hidden and shown again as the tabs switch.
 */
public final class FragmentTabAdapter {
    public final FragmentManager fragmentManager;
    public final List<HiTabBottomInfo> infos;
    public Fragment current;

    public FragmentTabAdapter(FragmentManager fragmentManager, List<HiTabBottomInfo> infos) {
        this.fragmentManager = fragmentManager;
        this.infos = infos;
    }

    public int getCount() {
        return infos.size();
    }

    public void instantiateItem(View container, int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // The tag is "<container id>:<position>", for example "42:1". This lets a fragment the
        // manager restored after recreation be found and shown rather than added twice.
        String tag = container.getId() + ":" + position;
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            try {
                // The class needs a public no-argument constructor; a failure becomes
                // IllegalStateException.
                fragment = (Fragment) infos.get(position).fragment.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            transaction.add(container.getId(), fragment, tag);
        }
        current = fragment;
        // commitAllowingStateLoss does not throw when state was already saved, but the switch may
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
