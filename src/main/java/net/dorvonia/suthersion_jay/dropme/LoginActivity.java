/*
 * Lets a user sign in with an email and password and closes the screen once Firebase
 * Authentication reports a signed-in user. startLogin only starts the sign-in, and the activity
 * learns of success solely through the auth-state listener, which is attached in onStart and
 * detached in onStop.
 */
package net.dorvonia.suthersion_jay.dropme;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

public class LoginActivity extends AppCompatActivity {
    private EditText mEmail, mPassword;
    private FirebaseAuth mAuth;
    private FirebaseAuth.AuthStateListener mAuthlistener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mEmail=findViewById(R.id.txtEmail);
        mPassword=findViewById(R.id.txtPassword);

        mAuth=FirebaseAuth.getInstance();

        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLogin();
            }
        });
        // Firebase also calls this listener when it is registered, so an already signed-in user
        // makes the activity finish as soon as it starts.
        mAuthlistener=new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
                if(firebaseAuth.getCurrentUser()!=null){
                    finish();
                }
            }
        };
    }

    private void startLogin() {
        String email=mEmail.getText().toString().trim();
        String password=mPassword.getText().toString().trim();
        // Blank input is ignored without any message. For example, a password of three spaces
        // trims to an empty string, and no sign-in is attempted.
        if(!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)){
            mAuth.signInWithEmailAndPassword(email,password);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        mAuth.addAuthStateListener(mAuthlistener);
    }
    @Override
    protected void onStop() {
        super.onStop();
        mAuth.removeAuthStateListener(mAuthlistener);
    }
}
