/*
 * Uploads diary entries to the Firebase Realtime Database under users/<uid>/DatabaseDiary/Days,
 * keyed by day, month and year joined with underscores, so each date has one node and a new upload
 * replaces it. write_one_day_to_firebase first signs in with the email and password kept in
 * default shared preferences, and after a successful sign-in it uploads the entries for one date.
 * export_bd_to_firebase uploads every entry plus the format version and email under DatabasePrefs,
 * and needs a user already signed in because it reads getCurrentUser() directly.
 */
package import_export;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.database.DatabaseDiary;
import com.database.ManController;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class export_bd_firebase
{

    /**
     * context1 holds the application context used by the sign-in callback, which runs after
     * write_one_day_to_firebase has returned.
     */
    Context context1,con1;
    private FirebaseDatabase mDatabase;
    private static  export_bd_firebase  exportDBInstanse = null;

    //constructor is made private
    private export_bd_firebase()
    {
    }
    //creation of the object of singleton class
    public static  export_bd_firebase getInstance()
    {
        if (exportDBInstanse == null)
        {
            exportDBInstanse=new export_bd_firebase();
        }
        return exportDBInstanse;
    }

    public void  write_one_day_to_firebase(Context con,final int day,final int month,final int year)
    {
        context1=con.getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context1);

        String UserEmail=prefs.getString("firebase_account_enail", "");
        String UserPassword=prefs.getString("firebase_account_password", "");

        // Returns with no message unless the stored password has at least 6 characters and the
        // email at least 3 characters including an @.
        if (!(UserPassword.length()>=6) || !(UserEmail.length()>=3) || !(UserEmail.contains("@"))) return;

        // con must be an Activity because of the cast; the listener is tied to that activity, and
        // the Tasks API removes such listeners when the activity stops.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(UserEmail, UserPassword)
                .addOnCompleteListener((Activity) con, new OnCompleteListener<AuthResult>()
                {
                    @Override
                    public void onComplete(Task<AuthResult> task)
                    {
                        if (task.isSuccessful())
                        {
                            mDatabase = FirebaseDatabase.getInstance();
                            DatabaseReference mDatabaseReference = mDatabase.getReference();
                            String userID = FirebaseAuth.getInstance().getCurrentUser().getUid();
                            // Entries are read only after sign-in succeeds, so they reflect the
                            // local database at that moment.
                            ArrayList<DatabaseDiary.WoDiery> readList=ManController.readALLWoDieryForDay(context1, day,month, year);
                            if (readList != null && readList.size() > 0)
                            {
                                for (int i = 0; i < readList.size() - 0; i++)
                                {
                                    String key1 = readList.get(i).getDay() + "_" + readList.get(i).getMonth() + "_" + readList.get(i).getYear();
                                    mDatabaseReference.child("users").child(userID).child("DatabaseDiary").child("Days").child(key1).setValue(readList.get(i));
                                }
                            }
                        }
                    }
                });
    }

    public void export_bd_to_firebase(Context con,String UserEmail,String UserPassword)
    {
        mDatabase=FirebaseDatabase.getInstance();
        con1=con.getApplicationContext();
        ArrayList<DatabaseDiary.WoDiery> readList = null;

        readList = ManController.readALLWoDiery(con1);

        DatabaseReference mDatabaseReference=mDatabase.getReference();
        String userID= FirebaseAuth.getInstance().getCurrentUser().getUid();
        // setValue starts each write asynchronously, and this method does not wait for any of them
        // to finish.
        mDatabaseReference.child("users").child(userID).child("DatabasePrefs").child("dbver").setValue(4);
        mDatabaseReference.child("users").child(userID).child("DatabasePrefs").child("UserEmail").setValue(UserEmail);
        if (readList!=null && readList.size()>0)
        {
            for (int i=0;i<readList.size()-0;i++)
            {	String key1 = readList.get(i).getDay() + "_" + readList.get(i).getMonth() + "_" + readList.get(i).getYear();
                mDatabaseReference.child("users").child(userID).child("DatabaseDiary").child("Days").child(key1).setValue(readList.get(i));
            }
        }
    }



}
