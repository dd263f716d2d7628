/*
 * Runs a young-mode password flow as a chain of steps. init picks the starting ValidateStep from
 * the modify flag, the young-mode state and an entry code, and publishes it through
 * currentStepLiveData. Each validate call handles the input for the current step, reports the
 * result to the caller's postAction, and for some steps moves to the next step only on success. A
 * password entered in a set step is held in tempPwd until the following confirm step compares the
 * second entry against it. Confirm and quit steps call YoungModeRepo, and only response code 0
 * updates the stored password and dispatches a YoungModuleAction. init must run before validate,
 * because without a step validate only logs.
 */
package com.yy.mobile.ui.youngmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.mobile.baseapi.model.action.YoungModuleAction
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.plugin.homepage.core.IHomePageDartsApi
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.log.MLog
import com.yymobile.core.young.IYoungManagerCore
import com.yymobile.core.young.repo.YoungModeRepo
import io.reactivex.Single

class YMPwdProcessViewModel: ViewModel() {

    companion object {
        private const val TAG = "YMPwdProcessViewModel"
    }

    /**
     * Read from the young-mode core in init; it decides whether getInitStepFrom looks at the entry
     * code.
     */
    private var isYoungMode: Boolean = false

    val currentStepLiveData = MutableLiveData<ValidateStep>()

    private var hasPwd = false

    /**
     * Holds the password typed in SET_PWD or SET_NEW_PWD, or one that passed validatePwd, for the
     * next confirm step to compare against; it starts empty.
     */
    private var tempPwd = ""

    /**
     * isModifyPwd overrides everything else. For example, isModifyPwd false, young mode on and
     * from 3 give LOGOUT_YM_VALIDATE_PWD.
     */
    fun init(isModifyPwd: Boolean, from: Int) {
        isYoungMode = (IHomePageDartsApi.getCore(IYoungManagerCore::class.java) as IYoungManagerCore).isYoungMode()
        hasPwd = ((IHomePageDartsApi.getCore(IYoungManagerCore::class.java) as IYoungManagerCore).getYoungModulePwd() != null)
        currentStepLiveData.value = if (isModifyPwd) {
            ValidateStep.MODIFY_PWD
        } else {
            getInitStepFrom(isYoungMode, from)
        }
    }

    /**
     * Outside young mode the entry code is ignored and the flow starts at SET_PWD. Inside young
     * mode, codes 2, 3 and 4 map to their own steps, and any other value, such as 0, falls to the
     * close flow.
     */
    private fun getInitStepFrom(youngMode: Boolean, from: Int): ValidateStep = when {
        youngMode -> when (from) {
            2 -> ValidateStep.LOGIN_YM_VALIDATE_PWD
            3 -> ValidateStep.LOGOUT_YM_VALIDATE_PWD
            4 -> ValidateStep.SET_NEW_PWD
            else -> ValidateStep.CLOSE_YM_VALIDATE_PWD // default is close process.
        }
        else -> ValidateStep.SET_PWD
    }

    /**
     * The step only moves forward on success, so a failed entry leaves the user on the same step
     * to try again.
     */
    private fun continueNextValidateStep(pass : Boolean, nextStep: ValidateStep) {
        if (pass) {
            currentStepLiveData.value = nextStep
        }
    }

    fun validate(pwd: String, postAction: (pass: Boolean, curStep: ValidateStep) -> Any) {
        currentStepLiveData.value?.let {
            when(it) {
                ValidateStep.SET_PWD -> {
                    //初次创建密码
                    val pass = setPwd(pwd)
                    // postAction runs before continueNextValidateStep, so the caller is told
                    // SET_PWD rather than CONFIRM_PWD.
                    postAction(pass, currentStepLiveData.value!!)
                    continueNextValidateStep(pass, ValidateStep.CONFIRM_PWD)
                }
                ValidateStep.SET_NEW_PWD -> {
                    val pass = setPwd(pwd)
                    postAction(pass, currentStepLiveData.value!!)
                    continueNextValidateStep(pass, ValidateStep.CONFIRM_NEW_PWD)
                }

                // The confirm, close, login and logout branches never change the step here; only
                // postAction sees the outcome, and it reads the step at the moment the Single
                // emits.
                ValidateStep.CONFIRM_PWD -> {
                    confirmPwd(pwd).subscribe { t ->
                        postAction(t, currentStepLiveData.value!!)
                    }
                }
                ValidateStep.CONFIRM_NEW_PWD -> {
                    confirmNewPwd(pwd).subscribe { t ->
                        postAction(t, currentStepLiveData.value!!)
                    }
                }
                // Checks the entered password against the stored one. On a match, validatePwd also
                // keeps it in tempPwd and the flow moves to SET_NEW_PWD.
                ValidateStep.MODIFY_PWD -> {
                    validatePwd(pwd).subscribe { t ->
                        postAction(t, currentStepLiveData.value!!)
                        continueNextValidateStep(t, ValidateStep.SET_NEW_PWD)
                    }
                }
                ValidateStep.CLOSE_YM_VALIDATE_PWD -> {
                    quitYoungModeValidPwd(pwd).subscribe { t ->
                        postAction(t, currentStepLiveData.value!!)
                    }
                }
                ValidateStep.LOGIN_YM_VALIDATE_PWD -> {
                    validatePwd(pwd).subscribe { t ->
                        postAction(t, currentStepLiveData.value!!)
                    }
                }
                ValidateStep.LOGOUT_YM_VALIDATE_PWD -> {
                    validatePwd(pwd).subscribe { t ->
                        postAction(t, currentStepLiveData.value!!)
                    }
                }
                else -> {
                    MLog.info(TAG, "Cannot match")
                }
            }

        } ?: MLog.info(TAG, "Cannot match")
    }

    /**
     * Lets the view set any step directly, without the pass checks in validate.
     */
    fun updateCurrentStep(step: ValidateStep) {
        currentStepLiveData.value = step
    }

    /**
     * Setting always succeeds; the real check comes when the second entry is compared in
     * confirmPwd or confirmNewPwd.
     */
    private fun setPwd(pwd: String): Boolean  {
        tempPwd = pwd
        return true
    }

    /**
     * Emits false with no network call when the two entries differ. On a match it opens young mode
     * remotely, and only code 0 saves the password, dispatches YoungModuleAction(true) and shows
     * the tips dialog. A non-zero code or an error shows a toast and emits false.
     */
    private fun confirmPwd(pwd: String): Single<Boolean> {
        return Single.create {
            val pass = tempPwd == pwd
            if (pass) {
                MLog.debug(TAG, "confirmPwd Save YoungMode pwd")
                YoungModeRepo.openYoungMode(pwd).subscribe({ response ->
                    MLog.info(TAG, "confirmPwd response code:${response.code}")
                    if (response.code == 0) {
                        (IHomePageDartsApi.getCore(IYoungManagerCore::class.java) as IYoungManagerCore).saveYoungModePwd(pwd)
                        YYStore.dispatch(YoungModuleAction(true))
                        (IHomePageDartsApi.getCore(IYoungManagerCore::class.java) as IYoungManagerCore).showTipsDialogWhenOpenYM()
                        it.onSuccess(pass)
                    } else {
                        SingleToastUtil.showToast("网络问题，请稍后重试")
                        it.onSuccess(false)
                    }

                }, { error ->
                    MLog.error(TAG, error)
                    SingleToastUtil.showToast("网络问题，请稍后重试")
                    it.onSuccess(false)

                })

            } else {
                it.onSuccess(
                    pass
                )
            }
        }
    }

    /**
     * Sends the stored old password together with the new one, and saves the new one locally only
     * on code 0. Unlike confirmPwd, a failure here shows no toast.
     */
    private fun confirmNewPwd(pwd: String) : Single<Boolean> {
        return Single.create { it ->
            val pass = tempPwd == pwd
            if (pass) {
                val oldPwd = (IHomePageDartsApi.getCore(IYoungManagerCore::class.java) as IYoungManagerCore).getYoungModulePwd()
                YoungModeRepo.changeYoungModePwd(oldPwd, pwd).subscribe({ response ->
                    MLog.info(TAG, "confirmNewPwd code:${response.code} msg:${response.message}")
                    if (response.code == 0) {
                        MLog.debug(TAG, "confirmNewPwd Save YoungMode pwd")
                        (IHomePageDartsApi.getCore(IYoungManagerCore::class.java) as IYoungManagerCore).saveYoungModePwd(pwd)
                        it.onSuccess(pass)
                    } else {
                        it.onSuccess(false)
                    }

                }, { error ->
                    MLog.error(TAG, error)
                    it.onSuccess(false)

                })
            } else {
                it.onSuccess(false)
            }
        }
    }

    /**
     * A purely local comparison with no network call. A null stored password never equals the
     * non-null input, so it fails.
     */
    private fun validatePwd(pwd: String): Single<Boolean> {
        return Single.create { emitter ->
            // compare with the locally saved young mode password
            val pass = (IHomePageDartsApi.getCore(IYoungManagerCore::class.java) as IYoungManagerCore).getYoungModulePwd() == pwd
            if (pass) {
                tempPwd = pwd
            }
            emitter.onSuccess(pass)
        }
    }

    /**
     * No local comparison is made; the server judges the password. Code 0 removes the stored
     * password and dispatches YoungModuleAction(false). A non-zero code emits false silently,
     * while an error also shows a toast.
     */
    private fun quitYoungModeValidPwd(pwd: String): Single<Boolean> {
        return Single.create {
            YoungModeRepo.quitYoungMode(pwd).subscribe ({ response ->
                if (response.code == 0) {
                    MLog.info(TAG, "quitYoungModeValidPwd")
                    (IHomePageDartsApi.getCore(IYoungManagerCore::class.java) as IYoungManagerCore).removeYoungModulePwd()
                    YYStore.dispatch(YoungModuleAction(false))
                    it.onSuccess(true)
                } else {
                    it.onSuccess(false)
                }
            }, {error ->
                MLog.error(TAG, error)
                SingleToastUtil.showToast("网络问题，稍后重试")
                it.onSuccess(false)
            })
        }
    }

    /**
     * Only the two confirm steps have a previous step, and going back returns to the matching set
     * step. tempPwd keeps the earlier entry until the next set step overwrites it.
     */
    fun backPreviousStep() {
        when(currentStepLiveData.value) {
            ValidateStep.CONFIRM_NEW_PWD -> currentStepLiveData.value = ValidateStep.SET_NEW_PWD
            ValidateStep.CONFIRM_PWD -> currentStepLiveData.value = ValidateStep.SET_PWD
            else -> { }
        }
    }
}
