package app.ui3;

import com.valterix.common.component.BaseActivity;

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
		// Action 0 expects target to be a BaseActivity and resumes its presenter; a mismatched
		// target throws ClassCastException.
		switch (a) {
			case 0:
				((Presenter) ((BaseActivity) t).presenter).onResume();
				break;
		}
	}
}
