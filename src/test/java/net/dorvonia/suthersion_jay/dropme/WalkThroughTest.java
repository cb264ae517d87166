/*
 * Walks the app end to end on Robolectric against the in-memory Firebase stubs. The main screen
 * must send the user to login, and login must finish only once both fields are filled. Two taps of
 * the request button must then leave a record under User_Location keyed by the signed-in user's
 * uid.
 */
package net.dorvonia.suthersion_jay.dropme;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WalkThroughTest implements ValueEventListener {
    Object stored;

    /**
     * The stub calls this synchronously, so stored is set before addListenerForSingleValueEvent
     * returns.
     */
    public void onDataChange(DataSnapshot s) { stored = s.getValue(); }

    public void onCancelled(DatabaseError e) { }
    /**
     * Text persists between calls, so the second login click still sends the email set by the
     * first.
     */
    static void click(Activity a, int field, String text, int button) {
        ((EditText) a.findViewById(field)).setText(text);
        a.findViewById(button).performClick();
    }

    static void assertStarted(Activity a, String name) {
        assertEquals("Intent { flg=0x4000000 cmp=" + a.getPackageName() + "/." + name + " }",
                Shadows.shadowOf(a).getNextStartedActivity().toString());
    }

    @Test
    public void startSignInAndRequest() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        assertStarted(main, "LoginActivity");
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.txtEmail, "a@b.c", R.id.btnLogin);
        assertFalse(login.isFinishing());
        click(login, R.id.txtPassword, "pw", R.id.btnLogin);
        assertTrue(login.isFinishing());

        click(main, R.id.txtFrom, "Pier", R.id.btnRequest);
        click(main, R.id.txtTo, "Bay", R.id.btnRequest);
        assertStarted(main, "MainActivity");
        FirebaseDatabase.getInstance().getReference().child("User_Location").addListenerForSingleValueEvent(this);
        // The expected text relies on the stub's push counter starting at 1 and on HashMap key
        // order.
        assertEquals("{-1={" + FirebaseAuth.getInstance().getCurrentUser().getUid()
                + "={-2={confirm_name=, from=Pier, to=Bay, confirm_mobile=}}}}", String.valueOf(stored));
    }
}
