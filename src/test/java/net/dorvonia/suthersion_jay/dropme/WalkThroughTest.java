package net.dorvonia.suthersion_jay.dropme;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WalkThroughTest implements ValueEventListener {
    Map<?, ?> stored;

    public void onDataChange(DataSnapshot s) { stored = (Map<?, ?>) s.getValue(); }
    public void onCancelled(DatabaseError e) { }
    static void click(Activity a, int field, String text, int button) {
        ((EditText) a.findViewById(field)).setText(text);
        a.findViewById(button).performClick();
    }

    static void assertStarted(Activity a, String name) {
        assertEquals("Intent { flg=0x4000000 cmp=net.dorvonia.suthersion_jay.dropme/." + name + " }",
                Shadows.shadowOf(a).getNextStartedActivity().toString());
    }

    @Test
    public void startSignInAndRequest() {
        Activity main = Robolectric.setupActivity(MainActivity.class);
        assertStarted(main, "LoginActivity");
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.txtEmail, "ann@mail.com", R.id.btnLogin);
        assertFalse(login.isFinishing());
        click(login, R.id.txtPassword, "secret", R.id.btnLogin);
        assertTrue(login.isFinishing());

        click(main, R.id.txtFrom, "Harbour Rd", R.id.btnRequest);
        click(main, R.id.txtTo, "Airport", R.id.btnRequest);
        assertStarted(main, "MainActivity");
        FirebaseDatabase.getInstance().getReference().child("User_Location").addListenerForSingleValueEvent(this);
        Map<?, ?> requests = (Map<?, ?>) ((Map<?, ?>) stored.values().iterator().next())
                .get(FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals(List.of(Map.of("from", "Harbour Rd", "to", "Airport", "confirm_name", "",
                "confirm_mobile", "")), List.copyOf(requests.values()));
    }
}
