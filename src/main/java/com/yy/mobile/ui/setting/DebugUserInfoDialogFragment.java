/*
 * Builds the message once, when the dialog is created, so it shows the state at opening time. The
 * hdid line is left empty when no statistic core is available.
 */
package com.yy.mobile.ui.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.statistic.IHiidoStatisticCore;

/**
 * Developer page: shows who is signed in (uid, login state) and the device's statistic id.
 */
public class DebugUserInfoDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        IHiidoStatisticCore statistic = CoreFactory.getCore(IHiidoStatisticCore.class);
        String info = "uid: " + LoginUtil.getUid()
                + "\nlogined: " + LoginUtil.isLogined()
                + "\nhdid: " + (statistic != null ? statistic.getHdid() : "");
        // A null listener on the OK button just dismisses the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle("User info")
                .setMessage(info)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
