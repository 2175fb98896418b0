/*
 * Fragment for the personal grid screen that wires each tile to a navigation listener and fills
 * the bottom legal text with configured links. initViews does the one-time wiring. onResume
 * re-checks the debug flag for one tile's dot. setLoading, showWarning, showError and showInfo
 * later update badges and labels.
 */
package app.mine.logic;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import app.ui.binding.GridPanelBinding;
import app.camera.MainClickListener;
import com.valterix.app.MainActivity;
import com.valterix.app.R;
import com.valterix.common.mmkv.AppKvStore;
import com.valterix.common.mmkv.ConfigKey;
import app.startup.GContextInitializer;
import app.gallery.ui.DialogClickListener;
import app.ui3.BaseFragment;

public class MineFragment extends BaseFragment<GridPanelBinding, ShareDetailPresenter2> implements ShareDetailView {
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    @Override
    public final BaseFragment.BindingInfo getBindingInfo() {
        return new BaseFragment.BindingInfo(GridPanelBinding.class, MinePresenter.class);
    }

    @Override
    public final void initViews() {
        // Five of the seven click targets get listeners that send users without a stored token to
        // the login page first; tileOne and tileSix use listeners built from this fragment and an
        // integer selector.
        this.binding.headerLayout.setOnClickListener(new OpenAccountListener());
        this.binding.tileTwo.setOnClickListener(new OpenMessageListener());
        this.binding.tileFour.setOnClickListener(new OpenComingSoonListener());
        this.binding.tileFive.setOnClickListener(new OpenShareManageListener());
        this.binding.tileOne.setOnClickListener(new MainClickListener(this, 3));
        this.binding.tileThree.setOnClickListener(new OpenNotificationListener());
        this.binding.tileSix.setOnClickListener(new DialogClickListener(this, 1));
        // The dot badges on tileSix and tileTwo are styled once here at size 10 in unit 1 (dip)
        // and start hidden; afterwards only their visibility is flipped.
        this.binding.tileSix.getRightText().setText("●");
        this.binding.tileSix.getRightText().setTextColor(Color.parseColor("#F6080B"));
        this.binding.tileSix.getRightText().setTextSize(1, 10.0f);
        this.binding.tileSix.getRightText().setVisibility(View.INVISIBLE);
        this.binding.tileTwo.getRightText().setText("●");
        this.binding.tileTwo.getRightText().setTextColor(Color.parseColor("#F6080B"));
        this.binding.tileTwo.getRightText().setTextSize(1, 10.0f);
        this.binding.tileTwo.getRightText().setVisibility(View.INVISIBLE);
        // Each placeholder word in the string resource is replaced by its configured link only
        // when that config value is non-empty; otherwise the placeholder text stays as written.
        String USER_SERVICE_PROTOCOL = AppKvStore.getConfig(ConfigKey.USER_SERVICE_PROTOCOL);
        String PRIVACY_POLICY = AppKvStore.getConfig(ConfigKey.PRIVACY_POLICY);
        String REMOTE_TRIAL_PROTOCOL = AppKvStore.getConfig(ConfigKey.REMOTE_TRIAL_PROTOCOL);
        String html = getString(R.string.grid_bottom_info_text);
        if (!TextUtils.isEmpty(USER_SERVICE_PROTOCOL)) {
            html = html.replace("user_service_protocol", USER_SERVICE_PROTOCOL);
        }
        if (!TextUtils.isEmpty(PRIVACY_POLICY)) {
            html = html.replace("privacy_policy", PRIVACY_POLICY);
        }
        if (!TextUtils.isEmpty(REMOTE_TRIAL_PROTOCOL)) {
            html = html.replace("remote_trial_protocol", REMOTE_TRIAL_PROTOCOL);
        }
        this.binding.infoText.setClickableText(html);
    }

    @Override
    public final void setLoading(boolean loading) {
        // The host activity must be a MainActivity, or this cast throws ClassCastException.
        View tabItemImageView = ((MainActivity) getActivity()).getTabLayout().getTabAt(2).getRightSpot();
        // The flag only drives badges here: true shows tileTwo's dot and false hides it.
        if (loading) {
            this.binding.tileTwo.getRightText().setVisibility(View.VISIBLE);
        } else {
            this.binding.tileTwo.getRightText().setVisibility(View.INVISIBLE);
        }
        // The tab's spot stays visible in debug mode whatever the flag is; for example, debug on
        // with loading false still shows it.
        if (GContextInitializer.debugEnabled || loading) {
            tabItemImageView.setVisibility(View.VISIBLE);
        } else {
            tabItemImageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void showError(String err) {
        // Null or empty errors are ignored, so labelTwo keeps its current text.
        if (!TextUtils.isEmpty(err)) {
            this.binding.labelTwo.setText(err);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This check runs again on every resume, so tileSix's dot follows the debug flag's value
        // each time the screen returns.
        if (GContextInitializer.debugEnabled) {
            this.binding.tileSix.getRightText().setVisibility(View.VISIBLE);
        } else {
            this.binding.tileSix.getRightText().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void showWarning(String text) {
        // Non-empty text puts the text in labelOne in the "yes" colour and sets the remote-control
        // caption. Null or empty text restores the mall caption, the no-device text and the "no"
        // colour.
        if (!TextUtils.isEmpty(text)) {
            this.binding.labelTwo.setText(getString(R.string.grid_remote_control_device));
            this.binding.labelOne.setText(text);
            this.binding.labelOne.setTextColor(getResources().getColor(R.color.grid_color_yes));
            return;
        }
        this.binding.labelTwo.setText(getString(R.string.grid_mall));
        this.binding.labelOne.setText(getString(R.string.grid_no_device));
        this.binding.labelOne.setTextColor(getResources().getColor(R.color.grid_color_no));
    }

    @Override
    public final void showInfo(String text) {
        this.binding.tileSeven.getRightText().setText(text);
    }
}
