/*
 * Tests the step flow of YMPwdProcessViewModel against the young-mode password saved in
 * IYoungManagerCore. @Before fetches that core after starting the plug-in, and @After clears the
 * password so no test starts with another test's password. Each enter call validates one password,
 * adds the callback's pass flag to passed, and checks the step the LiveData holds afterwards. With
 * no saved password, init(false, 2) starts at setting a password. With a password saved,
 * init(false, 2) starts at the login check, init(true, 0) at the modify check and init(false, 7)
 * at the close check.
 */
package com.yy.mobile.ui.youngmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yy.mobile.plugin.homepage.core.IHomePageDartsApi;
import com.yy.mobile.plugin.main.HostExample;
import com.yymobile.core.young.IYoungManagerCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The young-mode password page: which step it starts at and how each entered password moves it. */
@RunWith(RobolectricTestRunner.class)
public class YMPwdProcessViewModelTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<Boolean> passed = new ArrayList<>();
    private IYoungManagerCore core;

    @Before
    public void start() {
        HostExample.startPlugin();
        core = IHomePageDartsApi.getCore(IYoungManagerCore.class);
    }

    @After
    public void clear() {
        core.removeYoungModulePwd();
    }

    @Test
    public void openingNeedsTheSamePasswordTwice() {
        // a matching password goes to the server: ServerAnswersTest
        YMPwdProcessViewModel page = new YMPwdProcessViewModel();
        page.init(false, 2);
        enter(page, "1234", ValidateStep.CONFIRM_PWD);
        // A mismatched confirmation fails, stays on the confirm step, shows no toast and saves
        // nothing.
        enter(page, "9999", ValidateStep.CONFIRM_PWD);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(Arrays.asList(true, false), passed);
        assertNull(core.getYoungModulePwd());
        page.backPreviousStep();
        assertEquals(ValidateStep.SET_PWD, page.getCurrentStepLiveData().getValue());
    }

    @Test
    public void inYoungModeTheSavedPasswordLetsALoginThroughAndStartsAChange() {
        core.saveYoungModePwd("1234");
        YMPwdProcessViewModel login = new YMPwdProcessViewModel();
        login.init(false, 2);
        enter(login, "0000", ValidateStep.LOGIN_YM_VALIDATE_PWD);
        // Both tries stay on the login step, so only the pass flag tells the right password from
        // the wrong one.
        enter(login, "1234", ValidateStep.LOGIN_YM_VALIDATE_PWD);

        YMPwdProcessViewModel change = new YMPwdProcessViewModel();
        change.init(true, 0);
        enter(change, "0000", ValidateStep.MODIFY_PWD);
        enter(change, "1234", ValidateStep.SET_NEW_PWD);
        enter(change, "5678", ValidateStep.CONFIRM_NEW_PWD);
        // The flags are in entry order: 0000 and 1234 at login, then 0000, 1234 and 5678 in the
        // change.
        assertEquals(Arrays.asList(false, true, false, true, true), passed);

        YMPwdProcessViewModel close = new YMPwdProcessViewModel();
        close.init(false, 7);
        assertEquals(ValidateStep.CLOSE_YM_VALIDATE_PWD, close.getCurrentStepLiveData().getValue());
    }

    private void enter(YMPwdProcessViewModel page, String pwd, ValidateStep then) {
        page.validate(pwd, (pass, step) -> passed.add(pass));
        assertEquals(then, page.getCurrentStepLiveData().getValue());
    }
}
