/*
 * Opens Feedback from drawer row 4 and checks Send. With an empty subject, and then with an empty
 * message, Send only toasts and starts nothing. With both filled it starts a chooser around an
 * email intent carrying the fixed recipient, the subject and the message, and then empties both
 * fields.
 */
package com.lanlenor.onetouchnew;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 7: Feedback asks for both fields, then hands them to an email chooser and clears them. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest extends HostSteps {

    @Test
    public void sendNeedsSubjectAndMessageThenOpensEmail() {
        MainActivity activity = launch();
        drawerRow(activity, 4);
        EditText subject = activity.findViewById(R.id.edtSub);
        EditText message = activity.findViewById(R.id.edtDesc);

        activity.findViewById(R.id.btnSend).performClick();
        // The subject is checked before the message, so with both empty only the subject toast
        // shows.
        assertEquals("Please Enter Subject", ShadowToast.getTextOfLatestToast());
        subject.setText("Slots");
        activity.findViewById(R.id.btnSend).performClick();
        assertEquals("Please Enter Your Feedback", ShadowToast.getTextOfLatestToast());
        // Neither failed send may start an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        message.setText("Six is just right.");
        activity.findViewById(R.id.btnSend).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent under EXTRA_INTENT, so the email's extras are read
        // from there.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"info@company.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Slots", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Six is just right.", email.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("", subject.getText().toString());
        assertEquals("", message.getText().toString());
    }
}
