package app.camera;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valterix.app.camera.QRScanActivity;
import com.valterix.app.mine.AutoSyncLoginActivity;
import com.valterix.view.CameraSettingsDialogView;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.dynamite.DynamiteModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import gmsavailability.ServiceAvailability;
import gmscommon.Checks;
import gmsintent.SignInIntents;
import gmssignin.AccountSignInClient;
import gmssignin.SignInModes;

/**
 * Action 0 toggles the scanner torch. Action 1 starts Google sign-in with Drive scopes. Any other
 * action opens camera details from the settings dialog. `target` must match the cast of its
 * branch.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public MultiActionClickListener(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                final QRScanActivity activity = ((QRScanActivity) target);
                // The stored flag is flipped first, and both branches pass the torch its new
                // value.
                boolean enabled = !activity.torchEnabled;
                activity.torchEnabled = enabled;
                if (activity.torchEnabled) {
                    activity.barcodeView.a.setTorch(enabled);
                } else {
                    activity.barcodeView.a.setTorch(false);
                }
                break;
            }
            case 1: {
                final AutoSyncLoginActivity activity = ((AutoSyncLoginActivity) target);
                // The sign-in options are rebuilt from the default options, copying their scopes,
                // account, domain, extensions and tag.
                GoogleSignInOptions defaults = GoogleSignInOptions.k;
                new HashSet<>();
                new HashMap<>();
                Checks.requireNonNull(defaults);
                HashSet scopeSet = new HashSet<>(defaults.b);
                boolean requestFlag = defaults.d;
                String serverClientId = defaults.g;
                Account account = defaults.c;
                String domain = defaults.h;
                HashMap extensions = GoogleSignInOptions.V(defaults.i);
                String tag = defaults.j;
                // Scope `l` and the two Drive scopes are added to the copied defaults.
                scopeSet.add(GoogleSignInOptions.l);
                Scope driveFileScope = new Scope(1, "https://www.googleapis.com/auth/drive.file");
                Scope[] extraScopes = {new Scope(1, "https://www.googleapis.com/auth/drive.appdata")};
                scopeSet.add(driveFileScope);
                scopeSet.addAll(Arrays.asList(extraScopes));
                Checks.requireNotEmpty("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
                // The defaults may carry no server client id or this same one. A different id is
                // rejected with the given message.
                Checks.requireArgument(serverClientId == null
                        || serverClientId.equals("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"),
                        "two different server client ids provided");
                // When scope `o` is present, scope `n` is removed so the two never appear
                // together.
                if (scopeSet.contains(GoogleSignInOptions.o)) {
                    Scope replacedScope = GoogleSignInOptions.n;
                    if (scopeSet.contains(replacedScope)) {
                        scopeSet.remove(replacedScope);
                    }
                }
                // Scopes were just added, so the set is never empty here. Whether scope `m` is
                // added depends on `requestFlag` alone.
                if (requestFlag && (account == null || !scopeSet.isEmpty())) {
                    scopeSet.add(GoogleSignInOptions.m);
                }
                GoogleSignInOptions options = new GoogleSignInOptions(3, new ArrayList<Scope>(scopeSet), account,
                        requestFlag, true, false, "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", domain,
                        extensions, tag);
                com.google.android.gms.common.api.c_2 client = new AccountSignInClient(activity, options);
                Context context = client.a;
                int[] modeMap = SignInModes.ordinals;
                int mode;
                // Resolve the sign-in implementation once and cache it
                synchronized (client) {
                    // A value of 1 means not yet resolved. The first click checks service
                    // availability and stores 4, 3 or 2, and later clicks reuse the stored value.
                    if (AccountSignInClient.implementationType == 1) {
                        Context appContext = client.a;
                        ServiceAvailability availability = ServiceAvailability.INSTANCE;
                        int status = availability.checkAvailability(appContext, 12451000);
                        // Status 0 selects type 4. Otherwise type 3 needs both no error intent and
                        // a nonzero module result, and anything else gives type 2.
                        if (status == 0) {
                            AccountSignInClient.implementationType = 4;
                        } else if (availability.getErrorIntent(status, null, appContext) == null
                                && DynamiteModule.a(appContext) != 0) {
                            AccountSignInClient.implementationType = 3;
                        } else {
                            AccountSignInClient.implementationType = 2;
                        }
                    }
                    mode = AccountSignInClient.implementationType;
                }
                Intent intent;
                // `mode` is 1-based, and resolved values run from 2 to 4, so `modeMap` needs at
                // least four entries. Mapped case 1 tags the intent as a fallback sign-in, case 2
                // leaves it untagged, and anything else tags it as having no implementation.
                switch (modeMap[mode - 1]) {
                    case 1: {
                        GoogleSignInOptions apiOptions = (GoogleSignInOptions) client.d;
                        Object[] args = new Object[0];
                        SignInIntents.logger.debug("getFallbackSignInIntent()", args);
                        intent = SignInIntents.createSignInIntent(context, apiOptions);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                        break;
                    }
                    case 2:
                        intent = SignInIntents.createSignInIntent(context, (GoogleSignInOptions) client.d);
                        break;
                    default: {
                        GoogleSignInOptions apiOptions = (GoogleSignInOptions) client.d;
                        Object[] args = new Object[0];
                        SignInIntents.logger.debug("getNoImplementationSignInIntent()", args);
                        intent = SignInIntents.createSignInIntent(context, apiOptions);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        break;
                    }
                }
                // The result comes back to the activity under request code 10010, which its result
                // handling must match.
                activity.startActivityForResult(intent, 10010);
                break;
            }
            default: {
                final CameraSettingsDialogView view2 = ((CameraSettingsDialogView) target);
                CameraSettingsDialogView.CameraSettingsListener cameraSettingsListener = view2.listener;
                if (cameraSettingsListener != null) {
                    // A listener that is set is assumed to be a RemarkPayload, whose entity goes to
                    // the detail screen.
                    final RemarkPayload handler = (RemarkPayload) cameraSettingsListener;
                    ARouter arouter = ARouter.getInstance();
                    arouter.build("/app/camera_detail").withSerializable("extra", handler.entity).navigation();
                }
                // The panel is hidden whether or not a listener was set.
                view2.rootLayout.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
