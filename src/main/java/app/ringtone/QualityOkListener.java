package app.ringtone;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import downloader.tiktokdownloader.tik.ttplayer.tok.videodownload.R;
import downloader.tk.TTApp;

import kotlin.jvm.functions.Function1;

/**
 * The OK button of the video-quality dialog. The chosen quality is 1 (HD) or 2 (SD). When the
 * auto-download box is shown, auto_download_res becomes that quality if it is ticked, else 0; with
 * the box hidden, the settings screen's default-quality dialog (asDefault) saves the quality. The
 * callback gets the quality, then the dialog closes.
 */
public final class QualityOkListener implements View.OnClickListener {
    public final RadioGroup radioGroup;
    public final CheckBox checkBox;
    public final boolean asDefault;
    public final Function1 callback;
    public final RingtoneTaskHelper helper;

    public QualityOkListener(RadioGroup radioGroup, CheckBox checkBox, boolean asDefault, Function1 callback, RingtoneTaskHelper helper) {
        this.radioGroup = radioGroup;
        this.checkBox = checkBox;
        this.asDefault = asDefault;
        this.callback = callback;
        this.helper = helper;
    }

    @Override
    public final void onClick(View view) {
        int quality = radioGroup != null && radioGroup.getCheckedRadioButtonId() == R.id.hd ? 1 : 2;
        if (checkBox != null && checkBox.getVisibility() == View.VISIBLE) {
            TTApp.instance.getSp().edit().putInt("auto_download_res", checkBox.isChecked() ? quality : 0).apply();
        } else if (asDefault) {
            TTApp.instance.getSp().edit().putInt("auto_download_res", quality).apply();
        }
        if (callback != null) {
            callback.invoke(quality);
        }
        ((BottomSheetDialog) helper.secondary).dismiss();
    }
}
