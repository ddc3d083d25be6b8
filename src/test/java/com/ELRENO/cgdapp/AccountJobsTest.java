/*
 * Robolectric tests that drive the account screens end to end against the Api rule: login with
 * password then OTP, logout from the home screen, registration and forgot-password runs that set a
 * new password, and changing the mobile number before setting one. A click starts the next screen,
 * and next(...) is then given the screen that was clicked and the class expected to open.
 * awaitResponse() follows each action that sends a request, so that later checks read the message,
 * dialog or screen that the reply produced. Results are read from toasts and dialogs, from
 * SessionPrefs, and from the static fields otpErrorView and otpDialog on MyAccount_Activity.
 */
package com.ELRENO.cgdapp;

import static com.ELRENO.cgdapp.TestSupport.BP_NO;
import static com.ELRENO.cgdapp.TestSupport.MOBILE_NO;
import static com.ELRENO.cgdapp.TestSupport.NEW_BP_NO;
import static com.ELRENO.cgdapp.TestSupport.NEW_MOBILE_NO;
import static com.ELRENO.cgdapp.TestSupport.PASSWORD;
import static com.ELRENO.cgdapp.TestSupport.awaitResponse;
import static com.ELRENO.cgdapp.TestSupport.enterOtp;
import static com.ELRENO.cgdapp.TestSupport.latestMessage;
import static com.ELRENO.cgdapp.TestSupport.login;
import static com.ELRENO.cgdapp.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ELRENO.cgdapp.Activities.BillsInfo_Dashboard_Activity;
import com.ELRENO.cgdapp.Activities.ChangeMobileNo_Activity;
import com.ELRENO.cgdapp.Activities.MyAccount_Activity;
import com.ELRENO.cgdapp.Activities.SetPassword_Activity;
import com.ELRENO.cgdapp.Activities.SetPassword_OTP_Activity;
import com.ELRENO.cgdapp.Activities.utils.SessionPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Robolectric runner simulates activities, dialogs, toasts and the main looper on the JVM, so
 * these flows run without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public final TestSupport.Api api = new TestSupport.Api();

    /**
     * Fails with ClassCastException if the id is not a TextView (an EditText passes), and with
     * NullPointerException if the id is not in the layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // My Account's Set Password or Forgot Password text, then the BP NO: leaves the registered mobile dialog open
    private static SetPassword_Activity askRegisteredMobile(int link, String bpNo) throws InterruptedException {
        // setup() takes a new My Account through create, start and resume, so each call begins
        // from a fresh screen.
        MyAccount_Activity account = Robolectric.buildActivity(MyAccount_Activity.class).setup().get();
        // link is txtSetPassword or txtForgotPassword; the screen that opens titles itself "New
        // Registration" or "Forgot Password" to match, as the tests check.
        account.findViewById(link).performClick();
        SetPassword_Activity setPassword = next(account, SetPassword_Activity.class);
        ((EditText) setPassword.findViewById(R.id.txtSetBPNo)).setText(bpNo);
        setPassword.findViewById(R.id.btnSubmit).performClick();
        // The registered-mobile dialog appears only after the reply, so callers can fetch it with
        // ShadowDialog.getLatestDialog() only after this wait.
        awaitResponse();
        return setPassword;
    }

    /**
     * Puts the same value in both password fields so the confirm check passes, then submits it
     * with the OTP and expects the success text followed by a return to My Account.
     */
    private static void setPassword(SetPassword_OTP_Activity screen, String password, String otp) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.txtPassword)).setText(password);
        ((EditText) screen.findViewById(R.id.txtConfirmPassword)).setText(password);
        ((EditText) screen.findViewById(R.id.txtOTP)).setText(otp);
        screen.findViewById(R.id.btnSubmit).performClick();
        awaitResponse();
        assertEquals("Password set successfully", latestMessage());
        next(screen, MyAccount_Activity.class);
    }

    @Test
    public void loginWithPasswordAndOtpOpensBillsInfo() throws Exception {
        // The OTP is the one the rule holds for MOBILE_NO, the number registered to BP_NO.
        MyAccount_Activity account = login(BP_NO, PASSWORD);
        enterOtp(api.lastOtp(MOBILE_NO));

        assertEquals("Login Successful", latestMessage());
        // A successful login stores "YES", the value that makes grid item 0 on the home screen
        // open the dashboard, as the logout test shows.
        assertEquals("YES", SessionPrefs.getLoginStatus());
        assertEquals(BillsInfo_Dashboard_Activity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginRefusesEmptyFieldsWrongPasswordWrongOtpAndNoServer() throws Exception {
        // With every field empty, the BP NO is the first field checked and the only one reported.
        Robolectric.buildActivity(MyAccount_Activity.class).setup().get().findViewById(R.id.btnLogin).performClick();
        assertEquals("Enter BP NO...", latestMessage());

        login(BP_NO, "not-the-password");
        // A wrong password is reported in a dialog's tv_msg rather than as the latest message.
        assertEquals("Invalid BP NO or Password", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());

        login(BP_NO, PASSWORD);
        // Picks an OTP that is sure to differ from the one sent: "111111" if the sent OTP is
        // "000000", otherwise "000000".
        enterOtp(api.lastOtp(MOBILE_NO).equals("000000") ? "111111" : "000000");
        assertEquals("Enter Correct OTP", MyAccount_Activity.otpErrorView.getText().toString());
        // The wrong OTP leaves the login status unset.
        assertNull(SessionPrefs.getLoginStatus());

        // After stop() the same valid credentials must give the no-internet text, so that text
        // comes from the failed connection and not from a refused password.
        api.stop();
        login(BP_NO, PASSWORD);
        assertEquals("No internet Please check internet connection...", latestMessage());
    }

    @Test
    public void myAccountOpensBillsInfoWhileLoggedIn_logoutAsksFirst() {
        // Writing the flag directly skips the login flow.
        SessionPrefs.setLoginStatus("YES");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.gridview);
        grid.performItemClick(null, 0, 0);
        assertEquals(BillsInfo_Dashboard_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.logOut).performClick();
        assertEquals("Are you sure you want to logout?", latestMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle() runs whatever the confirm click queued on the main looper before the flag and
        // icon are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Logout stores "NO" rather than clearing the flag, and the same grid item then opens My
        // Account again.
        assertEquals("NO", SessionPrefs.getLoginStatus());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.logOut).getVisibility());
        grid.performItemClick(null, 0, 0);
        assertEquals(MyAccount_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registrationSetsAPasswordThatLogsIn() throws Exception {
        // NEW_BP_NO has no password yet; the dialog shows NEW_MOBILE_NO as its registered number.
        SetPassword_Activity setPassword = askRegisteredMobile(R.id.txtSetPassword, NEW_BP_NO);
        assertEquals("New Registration", text(setPassword, R.id.navigation_title));
        Dialog mobileDialog = ShadowDialog.getLatestDialog();
        assertEquals("Registered Mobile No: " + NEW_MOBILE_NO, ((TextView) mobileDialog.findViewById(R.id.txtDisplayMobileNo)).getText().toString());
        mobileDialog.findViewById(R.id.txtContinue).performClick();
        awaitResponse();

        // The OTP is taken for NEW_MOBILE_NO, and logging in with the new password afterwards
        // proves that it was stored.
        setPassword(next(setPassword, SetPassword_OTP_Activity.class), "new@pass1", api.lastOtp(NEW_MOBILE_NO));

        login(NEW_BP_NO, "new@pass1");
        enterOtp(api.lastOtp(NEW_MOBILE_NO));
        assertEquals("Login Successful", latestMessage());
    }

    @Test
    public void forgotPasswordSetsANewPassword() throws Exception {
        SetPassword_Activity setPassword = askRegisteredMobile(R.id.txtForgotPassword, BP_NO);
        assertEquals("Forgot Password", text(setPassword, R.id.navigation_title));
        Dialog mobileDialog = ShadowDialog.getLatestDialog();
        // In the forgot-password run the change-mobile link is hidden; the registration run can
        // click it.
        assertEquals(View.INVISIBLE, mobileDialog.findViewById(R.id.txtChangeMobileNo).getVisibility());
        mobileDialog.findViewById(R.id.txtContinue).performClick();
        awaitResponse();

        setPassword(next(setPassword, SetPassword_OTP_Activity.class), "other@pass", api.lastOtp(MOBILE_NO));

        login(BP_NO, "other@pass");
        // Only the password step is checked here: the OTP dialog opening shows that "other@pass"
        // was accepted.
        assertTrue(MyAccount_Activity.otpDialog.isShowing());
    }

    @Test
    public void changeMobileNoSendsTheOtpToTheNewNumberAndSavesIt() throws Exception {
        SetPassword_Activity setPassword = askRegisteredMobile(R.id.txtSetPassword, NEW_BP_NO);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtChangeMobileNo).performClick();
        ChangeMobileNo_Activity change = next(setPassword, ChangeMobileNo_Activity.class);
        change.findViewById(R.id.btnSubmit).performClick();
        // An empty number is refused with a toast.
        assertEquals("Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.txtMobileNo)).setText("90000");
        change.findViewById(R.id.btnSubmit).performClick();
        awaitResponse();
        // A five-digit number is refused with the 10-digit message.
        assertEquals("Enter a valid 10 digit Mobile No", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.txtMobileNo)).setText("9000000033");
        change.findViewById(R.id.btnSubmit).performClick();
        awaitResponse();
        // The OTP must be taken for the new number, not NEW_MOBILE_NO, because after the change it
        // is sent there.
        setPassword(next(change, SetPassword_OTP_Activity.class), "new@pass2", api.lastOtp("9000000033"));

        login(NEW_BP_NO, "new@pass2");
        enterOtp(api.lastOtp("9000000033"));
        assertEquals("Login Successful", latestMessage());
        // SessionPrefs holds the new number after login, so the change was saved.
        assertEquals("9000000033", SessionPrefs.getMobileNo());
    }

    @Test
    public void setPasswordScreenChecksItsFields() {
        // Opened directly, without the earlier screens: an empty password is reported first, then
        // a mismatched confirmation, each read straight after its click with no awaitResponse.
        SetPassword_OTP_Activity screen = Robolectric.buildActivity(SetPassword_OTP_Activity.class).setup().get();
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Enter Password", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.txtPassword)).setText("one");
        ((EditText) screen.findViewById(R.id.txtConfirmPassword)).setText("two");
        screen.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Enter Correct Confirm Password", ShadowToast.getTextOfLatestToast());
    }
}
