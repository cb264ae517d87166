/*
 * Collects a pickup point, destination and a confirming name and mobile, then stores them as a new
 * request under the signed-in user's id in the Realtime Database. onCreate wires the views, sends
 * button clicks to startRequest, and builds an auth listener that opens LoginActivity whenever no
 * user is signed in. onStart attaches that listener and onStop detaches it.
 */
package net.dorvonia.suthersion_jay.dropme;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MainActivity extends AppCompatActivity {
    private EditText mUserFrom, mUserTo, mRname, mRmob;
    private Button mRequest;
    private ProgressDialog mProgres;
    private FirebaseAuth mAuth;
    private FirebaseAuth.AuthStateListener mAuthlistener;
    private DatabaseReference mDatabase ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mUserFrom=findViewById(R.id.txtFrom);
        mUserTo=findViewById(R.id.txtTo);
        mRname=findViewById(R.id.txtRname);
        mRmob=findViewById(R.id.txtRmob);
        mRequest=findViewById(R.id.btnRequest);
        mProgres=new ProgressDialog(this);
        // push() makes a new key once per activity instance, so every request from the same
        // instance is stored under this one key.
        mDatabase= FirebaseDatabase.getInstance().getReference().child("User_Location").push();

        mAuth=FirebaseAuth.getInstance();

        mRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRequest();
            }
        });
        mAuthlistener=new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                // The listener also fires on attach, so a user who is not signed in is sent away
                // as soon as the screen starts.
                if(firebaseAuth.getCurrentUser()==null){
                    Intent loginintent=new Intent(MainActivity.this,LoginActivity.class);
                    // CLEAR_TOP drops any activities above an existing LoginActivity rather than
                    // stacking another copy.
                    loginintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(loginintent);
                }
            }
        };
    }

    private void startRequest() {

        final String from=mUserFrom.getText().toString().trim();
        final String to=mUserTo.getText().toString().trim();
        final String rname=mRname.getText().toString().trim();
        final String rmob=mRmob.getText().toString().trim();

        // Only the two route fields must be non-blank after trimming; an empty name or mobile is
        // still written, and blank routes make the click do nothing.
        if(!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)){
            mProgres.setMessage("Requesting taxi..");
            mProgres.show();
            // Read once: the write below changes this node and would otherwise fire the listener again
            mDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // This expects a signed-in user, since getUid() is called straight on the
                    // result of getCurrentUser().
                    String user_id = mAuth.getCurrentUser().getUid();
                    // A new push key per request keeps repeated requests as separate siblings
                    // instead of overwriting each other.
                    DatabaseReference curent_user_db = mDatabase.child(user_id).push();
                    // These are four separate writes rather than one update, so the fields are
                    // stored one by one.
                    curent_user_db.child("from").setValue(from);
                    curent_user_db.child("to").setValue(to);
                    curent_user_db.child("confirm_mobile").setValue(rmob);
                    curent_user_db.child("confirm_name").setValue(rname);
                    mProgres.dismiss();
                    // Restarting this activity gives empty fields and, through onCreate, a new
                    // push key for the next request.
                    Intent mainintent=new Intent(MainActivity.this,MainActivity.class);
                    mainintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainintent);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // Runs when the read is refused or fails; nothing is written.
                    mProgres.setMessage("Request cancelled.. ");
                    mProgres.show();
                    mProgres.dismiss();
                }
            });
        }


    }
    @Override
    protected void onStart() {
        super.onStart();
        // Attaching here means sign-in is checked again each time the screen returns to view.
        mAuth.addAuthStateListener(mAuthlistener);
    }
    @Override
    protected void onStop() {
        super.onStop();
        mAuth.removeAuthStateListener(mAuthlistener);
    }
}
