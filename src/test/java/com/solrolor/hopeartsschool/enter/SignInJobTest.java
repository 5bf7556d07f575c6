/*
 * Drives the password sign-in screen and the lost-password reset against the stub server, using
 * JobTest's helpers to launch signed out, sign in and follow started screens. toastShows waits for
 * a tip and then resets ShadowToast, so that two identical tips in a row are each awaited. The
 * tests check what is stored after a sign-in, that refused input stores no user and starts no
 * screen, the password eye, and that a reset password replaces the old one.
 */
package com.solrolor.hopeartsschool.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.PwdLoginActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.ResetPwdActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.VerifyPhoneActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.stub.server.SchoolServer;
import com.solrolor.www.lib.app.SysConfiger;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Sign-in with phone and password, and the lost-password reset, from the launcher. */
public class SignInJobTest extends JobTest {

    @Test
    public void rightPairOpensMainAndStoresUserTokenAndBrands() {
        // After signIn, the stored user's phone, a non-empty token key and at least one brand must
        // all be present.
        signIn();
        assertEquals(PHONE, UserInfoManager.getUser().getPhone());
        assertFalse(UserInfoManager.getTokenKey().isEmpty());
        assertTrue(UserInfoManager.getBrand().size() > 0);
    }

    @Test
    public void withDebugModeOnTheSignInIsAnswered() {
        // a caller of the library turns its debug mode on; the log interceptor then reads each answer
        SysConfiger.DEBUG_STATIC = true;
        try {
            signIn();
            assertEquals(PHONE, UserInfoManager.getUser().getPhone());
        } finally {
            SysConfiger.DEBUG_STATIC = false;
        }
    }

    @Test
    public void wrongOrEmptyInputIsRefusedAndNobodyIsSignedIn() {
        PwdLoginActivity login = launchSignedOut();

        // The phone has a valid form, so the request is sent and the server refuses the wrong
        // password.
        typeAndSignIn(login, PHONE, "654321");
        toastShows("手机号或密码错误");
        // an empty password is not checked on the screen: the server refuses it
        typeAndSignIn(login, PHONE, "");
        toastShows("手机号或密码错误");
        // the phone is checked before any request
        typeAndSignIn(login, "", PASSWORD);
        toastShows("请输入手机号");
        // A seven-digit phone fails the screen's format check, so no request is sent.
        typeAndSignIn(login, "1380000", PASSWORD);
        toastShows("手机号输入有误，请重新输入");

        assertNull(UserInfoManager.getUser());
        // nextStarted() returning null means no screen was started.
        assertNull(nextStarted());
    }

    @Test
    public void eyeShowsAndHidesThePassword() {
        PwdLoginActivity login = launchSignedOut();
        EditText pwd = login.findViewById(R.id.et_pwd);
        pwd.setText(PASSWORD);

        // The first press switches to plain text and keeps the cursor after the last character;
        // the second press masks the password again.
        click(login, R.id.iv_show_pwd);
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(PASSWORD.length(), pwd.getSelectionEnd());
        click(login, R.id.iv_show_pwd);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void lostPasswordIsResetByCodeAndTheNewOneSignsIn() {
        PwdLoginActivity login = launchSignedOut();
        click(login, R.id.tv_find_pwd);
        VerifyPhoneActivity verify = follow(VerifyPhoneActivity.class);
        ((EditText) verify.findViewById(R.id.et_phone)).setText(PHONE);
        click(verify, R.id.sv_send_code);
        toastShows("验证码已发送");
        ((EditText) verify.findViewById(R.id.et_code)).setText(SchoolServer.verifyCode(PHONE));
        click(verify, R.id.btn_next);

        ResetPwdActivity reset = follow(ResetPwdActivity.class);
        ((EditText) reset.findViewById(R.id.et_new_pwd)).setText("abc789");
        ((EditText) reset.findViewById(R.id.et_new_pwd_again)).setText("abc789");
        click(reset, R.id.btn_confirm);
        // The reset screen closes first and then shows its tip.
        waitUntil("reset screen closes", reset::isFinishing);
        toastShows("密码重置成功，请重新登录");

        // The old password is now refused and the new one opens the main screen.
        typeAndSignIn(login, PHONE, PASSWORD);
        toastShows("手机号或密码错误");
        typeAndSignIn(login, PHONE, "abc789");
        follow(MainActivity.class);
        assertEquals(PHONE, UserInfoManager.getUser().getPhone());
    }

    @Test
    public void wrongCodeOrBadNewPasswordIsRefused() {
        PwdLoginActivity login = launchSignedOut();
        click(login, R.id.tv_find_pwd);
        VerifyPhoneActivity verify = follow(VerifyPhoneActivity.class);
        EditText code = verify.findViewById(R.id.et_code);

        // The code is checked before the phone, since the empty phone here yields the code
        // message.
        click(verify, R.id.btn_next);
        toastShows("请输入验证码");
        // Four digits fail the format check; the codes tried below have six.
        code.setText("1234");
        click(verify, R.id.btn_next);
        toastShows("验证码格式有误");

        ((EditText) verify.findViewById(R.id.et_phone)).setText(PHONE);
        click(verify, R.id.sv_send_code);
        toastShows("验证码已发送");
        String right = SchoolServer.verifyCode(PHONE);
        // Using whichever six-digit code differs from the issued one makes the wrong code certain
        // to be wrong.
        code.setText(right.equals("000000") ? "111111" : "000000");
        click(verify, R.id.btn_next);
        toastShows("验证码错误");
        assertNull(nextStarted());

        code.setText(right);
        click(verify, R.id.btn_next);
        ResetPwdActivity reset = follow(ResetPwdActivity.class);
        EditText pwd = reset.findViewById(R.id.et_new_pwd);
        EditText again = reset.findViewById(R.id.et_new_pwd_again);
        click(reset, R.id.btn_confirm);
        toastShows("请输入密码");
        pwd.setText("ab!");
        click(reset, R.id.btn_confirm);
        toastShows("密码格式有误，请输入6-16位字母或数字");
        pwd.setText("abc789");
        again.setText("abc780");
        click(reset, R.id.btn_confirm);
        toastShows("两次输入的密码不一致");
        // Each refusal keeps the reset screen open, so the password stays unchanged.
        assertFalse(reset.isFinishing());

        // the old password still signs in
        typeAndSignIn(login, PHONE, PASSWORD);
        follow(MainActivity.class);
    }

    /** Presses the view as a user does: one press, then the screen settles (ButterKnife drops a
     *  second press before the looper has run). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void toastShows(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Without the reset, a second wait for the same text would pass at once on the earlier
        // tip, as it would between the two identical tips at the start of the refusal test.
        ShadowToast.reset();
    }
}
