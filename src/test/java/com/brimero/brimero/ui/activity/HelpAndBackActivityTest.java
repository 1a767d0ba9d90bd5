/*
 * Builds the help screen with no intent or server and checks that its title text view reads the
 * help-and-feedback heading.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brimero.brimero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The help page, which only the oldest settings page started. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndBackActivityTest {

    @Test
    public void helpPageOpensUnderItsTitle() {
        // setup() runs the full create-to-resume sequence, and the title is already set when it
        // returns, so nothing is awaited.
        HelpAndBackActivity help = Robolectric.buildActivity(HelpAndBackActivity.class).setup().get();
        assertEquals("帮助与反馈", ((TextView) help.findViewById(R.id.titleText)).getText().toString());
    }
}
