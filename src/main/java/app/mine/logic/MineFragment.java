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
        ((GridPanelBinding) this.binding).headerLayout.setOnClickListener(new OpenAccountListener());
        ((GridPanelBinding) this.binding).tileTwo.setOnClickListener(new OpenMessageListener());
        ((GridPanelBinding) this.binding).tileFour.setOnClickListener(new OpenComingSoonListener());
        ((GridPanelBinding) this.binding).tileFive.setOnClickListener(new OpenShareManageListener());
        ((GridPanelBinding) this.binding).tileOne.setOnClickListener(new MainClickListener(this, 3));
        ((GridPanelBinding) this.binding).tileThree.setOnClickListener(new OpenNotificationListener());
        ((GridPanelBinding) this.binding).tileSix.setOnClickListener(new DialogClickListener(this, 1));
        ((GridPanelBinding) this.binding).tileSix.getRightText().setText("●");
        ((GridPanelBinding) this.binding).tileSix.getRightText().setTextColor(Color.parseColor("#F6080B"));
        ((GridPanelBinding) this.binding).tileSix.getRightText().setTextSize(1, 10.0f);
        ((GridPanelBinding) this.binding).tileSix.getRightText().setVisibility(View.INVISIBLE);
        ((GridPanelBinding) this.binding).tileTwo.getRightText().setText("●");
        ((GridPanelBinding) this.binding).tileTwo.getRightText().setTextColor(Color.parseColor("#F6080B"));
        ((GridPanelBinding) this.binding).tileTwo.getRightText().setTextSize(1, 10.0f);
        ((GridPanelBinding) this.binding).tileTwo.getRightText().setVisibility(View.INVISIBLE);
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
        ((GridPanelBinding) this.binding).infoText.setClickableText(html);
    }

    @Override
    public final void setLoading(boolean loading) {
        View tabItemImageView = ((MainActivity) getActivity()).getTabLayout().getTabAt(2).getRightSpot();
        if (loading) {
            ((GridPanelBinding) this.binding).tileTwo.getRightText().setVisibility(View.VISIBLE);
        } else {
            ((GridPanelBinding) this.binding).tileTwo.getRightText().setVisibility(View.INVISIBLE);
        }
        if (GContextInitializer.debugEnabled || loading) {
            tabItemImageView.setVisibility(View.VISIBLE);
        } else {
            tabItemImageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void showError(String err) {
        if (!TextUtils.isEmpty(err)) {
            ((GridPanelBinding) this.binding).labelTwo.setText(err);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (GContextInitializer.debugEnabled) {
            ((GridPanelBinding) this.binding).tileSix.getRightText().setVisibility(View.VISIBLE);
        } else {
            ((GridPanelBinding) this.binding).tileSix.getRightText().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void showWarning(String text) {
        if (!TextUtils.isEmpty(text)) {
            ((GridPanelBinding) this.binding).labelTwo.setText(getString(R.string.grid_remote_control_device));
            ((GridPanelBinding) this.binding).labelOne.setText(text);
            ((GridPanelBinding) this.binding).labelOne.setTextColor(getResources().getColor(R.color.grid_color_yes));
            return;
        }
        ((GridPanelBinding) this.binding).labelTwo.setText(getString(R.string.grid_mall));
        ((GridPanelBinding) this.binding).labelOne.setText(getString(R.string.grid_no_device));
        ((GridPanelBinding) this.binding).labelOne.setTextColor(getResources().getColor(R.color.grid_color_no));
    }

    @Override
    public final void showInfo(String text) {
        ((GridPanelBinding) this.binding).tileSeven.getRightText().setText(text);
    }
}
