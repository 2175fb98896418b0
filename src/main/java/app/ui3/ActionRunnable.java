package app.ui3;

import com.valterix.common.component.BaseActivity;
import com.valterix.view.PermissionDialog;

public final class ActionRunnable implements Runnable {
	public final int action;
	public final Object target;

	public ActionRunnable(Object pTarget, int pAction) {
		action = pAction;
		target = pTarget;
	}

	@Override
	public final void run() {
		int a = action;
		Object t = target;
		// Action 0 expects target to be a BaseActivity and resumes its presenter. Any other value
		// expects a PermissionDialog and refreshes it; a mismatched target throws
		// ClassCastException.
		switch (a) {
			case 0:
				((BaseActivity) t).presenter.onResume();
				break;
			default:
				PermissionDialog pd = ((PermissionDialog) t);
				pd.refresh();
		}
	}
}
