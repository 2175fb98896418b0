/*
 * Base fragment that creates its presenter and view binding by reflection and passes lifecycle
 * events on to the presenter. onCreateView asks the subclass for a BindingInfo, builds the
 * presenter through its no-argument constructor, calls the binding class's static
 * inflate(LayoutInflater) and then lets the subclass set up its views. onViewCreated attaches this
 * fragment to the presenter, and start, resume, stop and destroy are forwarded to it. Loading,
 * alert and toast requests go to the host activity when it is a ViewHost and are dropped
 * otherwise.
 */
package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Method;

import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<V extends ViewBinding, P> extends Fragment implements ViewHost<P> {
	public View rootView;
	public P presenter;
	public V binding;
	public BindingInfo bindingInfo;

	/**
	 * A fragment has no screen of its own to close, so a presenter's finish request does nothing
	 * here.
	 */
	@Override
	public final void finish() {
	}

	@Override
	public final Context getHostContext() {
		return getActivity();
	}

	@Override
	public final FragmentManager getHostFragmentManager() {
		// The child manager keeps any fragments a presenter opens nested inside this fragment.
		return getChildFragmentManager();
	}

	@Override
	public final Intent getIntent2() {
		// Valid only while the fragment is attached; getActivity() is null otherwise.
		return getActivity().getIntent();
	}

	@Override
	public final View onCreateView(@NonNull LayoutInflater pInflater, @Nullable ViewGroup pContainer, @Nullable Bundle pSavedInstanceState) {
		super.onCreateView(pInflater, pContainer, pSavedInstanceState);
		// getBindingInfo is called on every view creation, so the presenter and binding are
		// rebuilt each time the view is recreated.
		bindingInfo = getBindingInfo();
		try {
			presenter = (P) bindingInfo.presenterClass.newInstance();
			// bindingClass must declare a static inflate(LayoutInflater), as generated view
			// bindings do, because invoke below passes a null receiver.
			Method method = bindingInfo.bindingClass.getDeclaredMethod("inflate", LayoutInflater.class);
			// Inflates with the activity's context rather than the inflater passed in.
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			binding = (V) method.invoke(null, inflater);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// binding must be set by this point; initViews runs only after rootView exists.
		rootView = binding.getRoot();
		initViews();
		return rootView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Only this call checks for a null presenter, since creation may have failed.
		P s = presenter;
		if (s != null) {
			((Presenter) s).detachView();
		}
	}

	/**
	 * Not final, unlike the other lifecycle methods, so subclasses may override it; an override
	 * must call super to keep the presenter informed.
	 */
	@Override
	public void onResume() {
		super.onResume();
		((Presenter) presenter).onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		((Presenter) presenter).onStart();
	}

	@Override
	public final void onStop() {
		super.onStop();
		((Presenter) presenter).onStop();
	}

	@Override
	public final void onViewCreated(@NonNull View pView, @Nullable Bundle pSavedInstanceState) {
		super.onViewCreated(pView, pSavedInstanceState);
		((Presenter) presenter).attachView(this);
	}

	@Override
	public final void hideLoading() {
		FragmentActivity a = getActivity();
		// instanceof is false for a null activity, so calls made after detaching are silently
		// dropped.
		if (a instanceof ViewHost) {
			((ViewHost) a).hideLoading();
		}
	}

	@Override
	public final void showAlert(String pMessage, boolean pF) {
		FragmentActivity a = getActivity();
		if (a instanceof ViewHost) {
			((ViewHost) a).showAlert(pMessage, pF);
		}
	}

	@Override
	public final void showLoading() {
		FragmentActivity act = getActivity();
		if (act instanceof ViewHost) {
			((ViewHost) act).showLoading();
		}
	}

	@Override
	public final void showToast(String pMessage) {
		FragmentActivity act = getActivity();
		if (act instanceof ViewHost) {
			((ViewHost) act).showToast(pMessage);
		}
	}

	public abstract BindingInfo getBindingInfo();

	public abstract void initViews();

	/**
	 * Pairs the binding class to inflate with the presenter class to instantiate, both of which
	 * must be public with the required members.
	 */
	public static final class BindingInfo {
		public final Class<? extends ViewBinding> bindingClass;
		public final Class<? extends Presenter> presenterClass;

		public BindingInfo(Class<? extends ViewBinding> pBindingClass, Class<? extends Presenter> pPresenterClass) {
			bindingClass = pBindingClass;
			presenterClass = pPresenterClass;
		}
	}
}
