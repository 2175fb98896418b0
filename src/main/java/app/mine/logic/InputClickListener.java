/*
 * Click handler whose mode picks one of two jobs. Mode 0 treats the target as a
 * ShareCameraActivity and sends the ids of its selected cameras to its presenter. Any other mode
 * treats the target as a HiInput2 and flips whether its password text is masked.
 */
package app.mine.logic;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;

import com.valterix.app.mine.ShareCameraActivity;
import com.valterix.entity.CameraEntity;
import com.valterix.view.HiInput2;

public final class InputClickListener implements View.OnClickListener {
    /**
     * 0 selects the share-camera branch; every other value selects the password branch, and the
     * target must be of the matching type.
     */
    public final int mode;
    public final KeyEvent.Callback target;
    public InputClickListener(KeyEvent.Callback view, int mode) {
        this.mode = mode;
        this.target = view;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:{
                ShareCameraActivity activity = (ShareCameraActivity) target;
                int i = ShareCameraActivity.DEFAULT_VALUE;
                StringBuilder builder = new StringBuilder();
                // Joins the ids in list order with commas: cameras 3 and 7 selected give "3,7,",
                // trimmed below to "3,7".
                for (CameraEntity c : activity.cameras) {
                    if (c.isSelect()) {
                        builder.append(c.getCamera_id()).append(",");
                    }
                }
                String text = builder.toString();
                // drop the trailing comma
                if (!text.isEmpty()) {
                    text = text.substring(0, text.length() - 1);
                }
                // With nothing selected the text is empty and updateShare receives "".
                activity.presenter.updateShare(text);
            } break;
            default: {
                HiInput2 input = (HiInput2) target;
                // When hidden becomes true the field gets the visible-password variation,
                // otherwise the masked password variation.
                input.hidden = !input.hidden;
                if (input.hidden) {
                    input.clearImage.setImageResource(2131689601);
                    input.valueInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    input.clearImage.setImageResource(2131689513);
                    input.valueInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Moves the cursor to the end of the text after the input type changes.
                input.valueInput.setSelection(input.valueInput.getText().toString().length());
            } break;
        }
    }
}
