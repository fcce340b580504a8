/*
 * Restores diary entries from the Firebase Realtime Database. import_bd_from_firebase reads
 * users/<UserID>/DatabaseDiary/Days once, maps each child node to DatabaseDiary.WoDiery, passes
 * the whole list to ManController.writeALLWoDiery and then shows a toast. The read is
 * asynchronous, so the method returns before anything is written. toFloat and toInt convert text
 * to numbers and fall back to 0.
 */
package import_export;

import android.content.Context;
import android.widget.Toast;

import com.database.DatabaseDiary;
import com.database.ManController;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.calririo.diary.R;
import com.calririo.diary.WomanDiary;

import java.util.ArrayList;

public class import_bd_firebase
{
    private static import_bd_firebase importDBinstanse = null;
    //constructor is made private
    private import_bd_firebase()
    {
        if (WomanDiary.getInstance() != null)
            WomanDiary.getInstance().checkPermissions();
    }
    //creation of the object of singleton class
    public static import_bd_firebase getInstance()
    {
        if (importDBinstanse == null)
        {
            importDBinstanse = new import_bd_firebase();
        }
        return importDBinstanse;
    }
    Context context1;
    ArrayList<DatabaseDiary.WoDiery> list = null;
    public void import_bd_from_firebase(Context con,String UserID)
    {
        context1=con.getApplicationContext();
        list = new ArrayList<DatabaseDiary.WoDiery>();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
         DatabaseReference mFirebaseDatabaseReference = database.getReference();
        mFirebaseDatabaseReference.child("users").child(UserID).child("DatabaseDiary").child("Days").addListenerForSingleValueEvent(new ValueEventListener()
        {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot)
            {
                // The list is rebuilt inside the callback, so only the nodes from this snapshot
                // are written.
                list = new ArrayList<DatabaseDiary.WoDiery>();
                for (DataSnapshot ds : dataSnapshot.getChildren())
                {
                    DatabaseDiary.WoDiery woDiery = ds.getValue(DatabaseDiary.WoDiery.class);
                    list.add(woDiery);
                }
                ManController.writeALLWoDiery(context1,list);
                Toast.makeText(context1, "" + context1.getString(R.string.WriteToBD), Toast.LENGTH_LONG).show();
            }

            // A cancelled or refused read is ignored: nothing is written and no message appears.
            @Override
            public void onCancelled(DatabaseError databaseError)
            {

            }
        });
    }
    public static float toFloat(String str)
    {
        float f = 0f;

        // Text that does not parse gives 0; for example "12.5" yields 12.5 and "abc" yields 0.
        try{f=Float.valueOf(str);}
        catch(NumberFormatException nfe){f=0;}
        return f;
    }
    public static int toInt(String str)
    {
        int f = 0;

        // parseInt accepts only whole numbers, so "3.0" gives 0 just as "abc" does.
        try{f=Integer.parseInt(str);}
        catch(NumberFormatException nfe){f=0;}
        return f;
    }
}
