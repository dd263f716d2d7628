/*
 * Drives the password steps through YMPwdProcessViewModel. The activity observes the current step
 * to clear the input and set the hint, sends each 4-character entry to validate, and reacts to the
 * answer in onValidated. mFirstEntry keeps the password typed at a set step, so a failed
 * confirmation can be told apart from a wrong entry. Back from a confirm step returns to the
 * previous step instead of leaving the page.
 */
package com.yy.mobile.ui.youngmode

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.facade.annotation.Route
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.BaseActivityKt
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yy.mobile.util.log.MLog

/**
 * The young-mode password page. Extras: "isModifyPwd" (change the password) and "fromWhich"
 * (what the check is for, see YMPwdProcessViewModel). Each step takes a 4-digit password; the page
 * closes, with RESULT_OK, once the last step passes.
 */
@Route(path = "/YoungMode/Pwd", name = "青少年模式密码处理页面")
class YMPwdProcessActivity : BaseActivityKt() {

    companion object {
        private const val TAG = "YMPwdProcessActivity"
        private const val PWD_LENGTH = 4
    }

    private lateinit var mViewModel: YMPwdProcessViewModel
    private lateinit var mInput: EditText
    /**
     * This is the entry that passed SET_PWD or SET_NEW_PWD, and it stays empty until one of them
     * passes.
     */
    private var mFirstEntry = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ym_pwd_process)
        findViewById<SimpleTitleBar>(R.id.ym_pwd_title_bar).apply {
            setTitlte(getString(R.string.young_mode_title))
            setLeftBtn(R.drawable.icon_nav_back, View.OnClickListener { onBackPressed() })
        }
        mInput = findViewById(R.id.ym_pwd_input)
        mViewModel = ViewModelProviders.of(this).get(YMPwdProcessViewModel::class.java)
        // Each step change clears the input, so a new step never starts with the previous entry.
        mViewModel.currentStepLiveData.observe(this, Observer { step -> showStep(step) })
        findViewById<Button>(R.id.ym_pwd_confirm).setOnClickListener { confirm() }
        // Missing extras default to false for changing the password and 0 for fromWhich.
        mViewModel.init(intent.getBooleanExtra(YoungModeActivity.KEY_IS_MODIFY_PWD, false),
            intent.getIntExtra(YoungModeActivity.KEY_FROM_WHICH, 0))
    }

    private fun showStep(step: ValidateStep) {
        MLog.info(TAG, "step: $step")
        mInput.setText("")
        findViewById<TextView>(R.id.ym_pwd_hint).setText(when (step) {
            ValidateStep.SET_PWD -> R.string.young_mode_pwd_set
            ValidateStep.SET_NEW_PWD -> R.string.young_mode_pwd_set_new
            ValidateStep.CONFIRM_PWD, ValidateStep.CONFIRM_NEW_PWD -> R.string.young_mode_pwd_confirm
            ValidateStep.MODIFY_PWD -> R.string.young_mode_pwd_old
            else -> R.string.young_mode_pwd_check
        })
    }

    private fun confirm() {
        val pwd = mInput.text.toString()
        // Only the length is checked here: "123" shows the length toast and never reaches the view
        // model. The characters themselves are not checked.
        if (pwd.length != PWD_LENGTH) {
            SingleToastUtil.showToast(R.string.young_mode_pwd_length)
            return
        }
        // pwd is captured so that onValidated can compare it with mFirstEntry.
        mViewModel.validate(pwd) { pass, step -> onValidated(pass, step, pwd) }
    }

    private fun onValidated(pass: Boolean, step: ValidateStep, pwd: String) {
        MLog.info(TAG, "validated step: $step, pass: $pass")
        if (!pass) {
            mInput.setText("")
            // Closing, and a confirmation that matches the first entry, fail at the server: its
            // refusal or an unreachable server, not a wrong entry.
            val failedAtServer = step == ValidateStep.CLOSE_YM_VALIDATE_PWD || (pwd == mFirstEntry
                    && (step == ValidateStep.CONFIRM_PWD || step == ValidateStep.CONFIRM_NEW_PWD))
            // For example, a user sets 1234, confirms with 1234, and the confirm fails: because
            // the two entries match, the request-failed toast shows. Confirming with 1243 instead
            // shows the wrong-password toast.
            SingleToastUtil.showToast(if (failedAtServer) R.string.young_mode_request_failed else R.string.young_mode_pwd_wrong)
            return
        }
        when (step) {
            // A passed set step or old-password step keeps the page open. Any other passed step,
            // such as a confirm or a close, login or logout check, finishes with RESULT_OK.
            ValidateStep.SET_PWD, ValidateStep.SET_NEW_PWD -> mFirstEntry = pwd
            ValidateStep.MODIFY_PWD -> Unit
            else -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        val step = mViewModel.currentStepLiveData.value
        // Back from a confirm step goes to the previous step. mFirstEntry is kept until the next
        // set step passes and replaces it.
        if (step == ValidateStep.CONFIRM_PWD || step == ValidateStep.CONFIRM_NEW_PWD) {
            mViewModel.backPreviousStep()
        } else {
            super.onBackPressed()
        }
    }
}
