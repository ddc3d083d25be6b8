/*
 * Test helpers that start the customer API server on the port of ApiUrls.BASE_URL, log a customer
 * in through MyAccount_Activity, type an OTP into its dialog, read alert messages and follow
 * started activities. Each UI helper clicks a button and then calls awaitResponse, which idles the
 * main looper until the progress dialog closes, so the next assertion sees the answer.
 */
package com.ELRENO.cgdapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ELRENO.cgdapp.Activities.MyAccount_Activity;
import com.ELRENO.cgdapp.network.ApiUrls;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;

import cgdapi.CustomerApiServer;

// What the tests share: the API stand-in on this machine, waiting for its answers, following the app's intents
class TestSupport {

    static final String BP_NO = "1000012345", PASSWORD = "gas@123", MOBILE_NO = "9000000011";
    static final String NEW_BP_NO = "1000067890", NEW_MOBILE_NO = "9000000022";

    // The API stand-in, started afresh for each test where the app's setting points
    static class Api extends ExternalResource {
        private CustomerApiServer server;

        @Override
        protected void before() throws Exception {
            // The port comes from BASE_URL, so the app's requests reach this server; a URL without
            // an explicit port would give -1 from getPort.
            server = CustomerApiServer.start(new URL(ApiUrls.BASE_URL).getPort());
        }

        @Override
        protected void after() {
            server.stop();
        }

        String lastOtp(String mobileNo) {
            return server.lastOtp(mobileNo);
        }

        /**
         * Lets a test stop the server partway through; after() still calls server.stop when the
         * test ends.
         */
        void stop() {
            server.stop();
        }
    }

    // Runs the main looper until the request behind the progress dialog has been answered
    static void awaitResponse() throws InterruptedException {
        // Up to 500 rounds with a 20 ms sleep each, so roughly 10 seconds plus idle time before
        // the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog latest = ShadowDialog.getLatestDialog();
            // Returns once the latest dialog is not a showing ProgressDialog, and also when no
            // dialog has been shown, since null fails instanceof.
            if (!(latest instanceof ProgressDialog && latest.isShowing()))
                return;
            // Sleeping gives the HTTP reply time to arrive before the next idle runs any callbacks
            // it posted.
            Thread.sleep(20);
        }
        throw new AssertionError("no answer from the API stand-in");
    }

    // Starts the activity that the given one asked for, as Android would
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails if a different activity was started; if nothing was started, the null intent
        // throws here instead.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() takes the new activity through create, start and resume with the same intent, so
        // its extras reach it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static MyAccount_Activity login(String bpNo, String password) throws InterruptedException {
        MyAccount_Activity account = Robolectric.buildActivity(MyAccount_Activity.class).setup().get();
        ((EditText) account.findViewById(R.id.txtBPNo)).setText(bpNo);
        ((EditText) account.findViewById(R.id.txtPassword)).setText(password);
        account.findViewById(R.id.btnLogin).performClick();
        awaitResponse();
        return account;
    }

    static void enterOtp(String otp) throws InterruptedException {
        // otpField and otpDialog are static fields of MyAccount_Activity, so an earlier step must
        // already have opened the OTP dialog.
        MyAccount_Activity.otpField.setText(otp);
        MyAccount_Activity.otpDialog.findViewById(R.id.btnSubmit).performClick();
        awaitResponse();
    }

    static String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
