/*
 * Imports diary entries from a semicolon-separated text file into the WoDiery table, one entry per
 * line. Callers obtain the single import_bd object through getInstance and call
 * import_bd_from_file, which reads a format version from the first line and then splits each line
 * ending in ';' into fields. The date comes from the first field, and the other fields are
 * converted with toFloat and toInt. Each entry goes to ManController.updateItem when a row for
 * that date already exists, or to ManController.addItem otherwise. Versions 1 to 4 differ in how
 * many fields a line has and in which values come from the file rather than from preferences or
 * zeros, and the result is reported by a Toast.
 */
package import_export;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.database.DatabaseOpenHelper;
import com.database.ManController;
import com.calririo.diary.R;
import com.calririo.diary.WomanDiary;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class import_bd {

    /**
     * Runs the WomanDiary permission check only when WomanDiary.getInstance() returns an object;
     * because getInstance builds this class once, the check runs only on that first call.
     */
    private import_bd() {
        if (WomanDiary.getInstance()!=null)
            WomanDiary.getInstance().checkPermissions();
    }

    /**
     * Created lazily; stays null until getInstance is first called, and from then on the same
     * object is returned.
     */
    private static import_bd importDBinstanse = null;

    /**
     * Builds the instance on the first call only, so the constructor and its permission check are
     * not repeated by later calls.
     */
    public static import_bd getInstance()
    {
        if (importDBinstanse==null)
        {
            importDBinstanse = new import_bd();
        }
        return importDBinstanse;
    }

    /**
     * Needs a Context for preferences, the database and Toasts, and a file whose first line
     * carries the version digit. Nothing is returned: the count of lines passed to ManController,
     * or the exception text, is shown as a Toast. Processing stops at the first line that throws,
     * and lines handled before it have already been passed to ManController.
     */
    public void import_bd_from_file(Context context, File file) {
        // Year, month and day cut from the raw line. They are set to empty strings when the first
        // field is not 10 characters long, which makes the parseInt calls that follow throw.
        String subday, submonth, subyear;

        // Fields of a version 1 line. a1 only serves the 10-character check for the date, and a14
        // is passed to ManController as the third argument.
        String a1=""; String a2=""; String a3=""; String a4=""; String a5=""; String a6=""; String a7="";
        String a8=""; String a9=""; String a10=""; String a11=""; String a12=""; String a13=""; String a14="";

        // Fields of a version 2 line, 19 in all; b19 takes the third-argument place that a14 has
        // in version 1.
        String b1=""; String b2=""; String b3=""; String b4=""; String b5=""; String b6=""; String b7="";
        String b8=""; String b9=""; String b10=""; String b11=""; String b12=""; String b13=""; String b14="";
        String b15=""; String b16=""; String b17=""; String b18=""; String b19="";

        // Shared by version 3 (25 fields) and version 4 (26 fields); the last field of each is
        // passed as the third argument.
        String c1=""; String c2=""; String c3=""; String c4=""; String c5=""; String c6=""; String c7="";
        String c8=""; String c9=""; String c10=""; String c11=""; String c12=""; String c13=""; String c14="";
        String c15=""; String c16=""; String c17=""; String c18=""; String c19=""; String c20=""; String c21="";
        String c22=""; String c23=""; String c24=""; String c25=""; String c26="";

        if (file.exists()) {
            // Counts lines handed to updateItem or addItem; lines rejected by any check are not
            // counted.
            int importedLines=0;
            int i, lines=0;
            int weight_unit, lenght_unit, temp_unit;

            BufferedReader br = null;
            try {
                br = new BufferedReader(new FileReader(file));
                String line;

                // Preferences are read once, before any line is handled, so every line of one
                // import uses the same unit settings.
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

                // These unit codes are used only by version 1, whose lines have no unit fields; 1
                // is returned when a key is absent. Versions 2 to 4 take units from fields 14 to
                // 18 instead.
                weight_unit = sharedPref.getInt("weight_unit", 1);
                lenght_unit = sharedPref.getInt("length_unit", 1);
                temp_unit = sharedPref.getInt("degrees_unit", 1);
                sharedPref.getInt("date_format", 1);

                // the 7th character of the first line holds the format version of the file
                int formatVersion = 0;
                // Every line read, the first included, goes through the branch for the detected
                // version; a header line that doesn't end in ';' is simply skipped there.
                while ((line=br.readLine()) != null)
                {
                    lines++;
                    if (lines==1)
                    {
                        // A first line shorter than 7 characters leaves formatVersion at 0, which
                        // matches no branch, so nothing is imported and the completion Toast
                        // reports 0 lines.
                        if (line.length()>=7)
                        {
                            // Example: a 7th character of '3' gives toFloat 3.0, cast to 3; a
                            // space trims to empty text and a letter is not a number, so both make
                            // toFloat return 0.
                            formatVersion = (int) toFloat(line.substring(6, 7).trim());
                        }
                    }
                    // The version set by the first line applies to all later lines; any value
                    // other than 1 to 4 imports nothing.
                    if (formatVersion==1) {

                        if (line.contains(";"))
                        {

                            // Lines without a trailing ';' are skipped silently and not counted;
                            // the trailing ';' is what terminates the last field so the scan below
                            // captures it.
                            if (line.endsWith (";"))
                            {

                                // Cleared for each line so a shorter line can't keep fields from
                                // the previous one; such a line also fails the d==14 check.
                                a1=""; a2=""; a3=""; a4=""; a5=""; a6=""; a7="";
                                a8=""; a9=""; a10=""; a11=""; a12=""; a13=""; a14="";
                                // fields are separated by ';', d counts the separators
                                int d=0, s=0;
                                // On each ';' the text from s up to just before it becomes the
                                // next field. Example: for 'ab;c;' the ';' at i=3 gives field 1
                                // 'ab' (s=0), s becomes 3, and the ';' at i=5 gives field 2 'c'.
                                // Separators beyond the 14th still raise d but store nothing.
                                for (i=1; i<=line.length(); i++)
                                {
                                    if (line.substring(i-1, i).equals(";")) {
                                        d++;
                                        if (d==1) {a1=line.substring(s, i-1).trim();}
                                        if (d==2) {a2=line.substring(s, i-1).trim();}
                                        if (d==3) {a3=line.substring(s, i-1).trim();}
                                        if (d==4) {a4=line.substring(s, i-1).trim();}
                                        if (d==5) {a5=line.substring(s, i-1).trim();}
                                        if (d==6) {a6=line.substring(s, i-1).trim();}
                                        if (d==7) {a7=line.substring(s, i-1).trim();}
                                        if (d==8) {a8=line.substring(s, i-1).trim();}
                                        if (d==9) {a9=line.substring(s, i-1).trim();}
                                        if (d==10) {a10=line.substring(s, i-1).trim();}
                                        if (d==11) {a11=line.substring(s, i-1).trim();}
                                        if (d==12) {a12=line.substring(s, i-1).trim();}
                                        if (d==13) {a13=line.substring(s, i-1).trim();}
                                        if (d==14) {a14=line.substring(s, i-1).trim();}
                                        // The next field starts just after this ';', which sat at
                                        // index i-1; two adjacent ';' therefore give an empty
                                        // field.
                                        s = i;
                                    }
                                }

                                // The length is checked on the trimmed field, but the date is cut
                                // from fixed positions of the raw line: year at 0-3, month at 5-6
                                // and day at 8-9, with the characters at 4 and 7 ignored. Leading
                                // spaces shift the cut, so, for example, two leading spaces end up
                                // in the year text and parseInt throws.
                                if (a1.length()==10)
                                {
                                    subyear = line.substring(0, 4);
                                    submonth = line.substring(5, 7);
                                    subday = line.substring(8, 10);
                                } else
                                {
                                    // With empty strings the parseInt calls below throw
                                    // NumberFormatException, which ends the whole import in the
                                    // catch block rather than skipping only this line.
                                    subyear = ""; submonth = ""; subday = "";
                                }

                                // the date is parsed before the database is opened
                                Integer.parseInt(subday); Integer.parseInt(submonth); Integer.parseInt(subyear);
                                // A new helper and database are opened for each line that gets
                                // this far, and they are closed at the end of this block.
                                DatabaseOpenHelper helper = new DatabaseOpenHelper(context);
                                SQLiteDatabase db = helper.getReadableDatabase();

                                // Finds stored rows for the same date. The month is stored
                                // zero-based, so a file month of '05' is queried as 4. The query
                                // also runs for lines that the check below rejects; only whether
                                // it returns rows matters.
                                Cursor cursor = db.query("WoDiery", null, "day=" + Integer.parseInt(subday) + " and month =" + (Integer.parseInt(submonth) - 1) + " and year=" + Integer.parseInt(subyear), null, null, null, "year, month, day");

                                // only rows with a valid date and all 14 fields are imported
                                if (Integer.parseInt(subday) != 0 && Integer.parseInt(submonth) != 0 && Integer.parseInt(subyear) != 0 && d==14) {
                                    importedLines++;

                                    // If at least one row matched, updateItem is called, otherwise
                                    // addItem, with identical arguments.
                                    if (cursor.moveToFirst()) {
                                        // The third argument is field 14, followed by field 2 as
                                        // an int, fields 3 to 5 as text and field 6 as an int.
                                        // Fields 7 to 11 are multiplied by 10 and truncated toward
                                        // zero, so '7.5' gives 75 and '0.25' gives 2. Next come
                                        // field 12 as text, field 13 as an int and false, then the
                                        // preference units with length_unit repeated three times,
                                        // the date with its zero-based month, and seven zeros for
                                        // values a version 1 line doesn't carry.
                                        ManController.updateItem(context, 0L, a14, toInt(a2), a3, a4, a5, toInt(a6), (int)(10 * toFloat(a7)), (int)(10 * toFloat(a8)), (int)(10 * toFloat(a9)), (int)(10 * toFloat(a10)), (int)(10 * toFloat(a11)), a12, toInt(a13), false, temp_unit, weight_unit, lenght_unit, lenght_unit, lenght_unit, Integer.parseInt(subday), Integer.parseInt(submonth) - 1, Integer.parseInt(subyear), 0, 0, 0, 0, 0, 0, 0);
                                    } else {
                                        ManController.addItem(context, 0L, a14, toInt(a2), a3, a4, a5, toInt(a6), (int)(10 * toFloat(a7)), (int)(10 * toFloat(a8)), (int)(10 * toFloat(a9)), (int)(10 * toFloat(a10)), (int)(10 * toFloat(a11)), a12, toInt(a13), false, temp_unit, weight_unit, lenght_unit, lenght_unit, lenght_unit, Integer.parseInt(subday), Integer.parseInt(submonth) - 1, Integer.parseInt(subyear), 0, 0, 0, 0, 0, 0, 0);
                                    }
                                }

                                // The cursor is closed before its helper and database.
                                cursor.close();
                                helper.close();
                                db.close();

                            }
                        }
                    } else if (formatVersion==2) {

                        // Version 2 filters and splits lines the same way as version 1, but with
                        // 19 fields.
                        if (line.contains(";"))
                        {

                            if (line.endsWith (";"))
                            {

                                // Cleared for each line for the same reason as the version 1
                                // fields.
                                b1=""; b2=""; b3=""; b4=""; b5=""; b6=""; b7=""; b8=""; b9=""; b10="";
                                b11=""; b12=""; b13=""; b14=""; b15=""; b16=""; b17=""; b18=""; b19="";
                                int d=0, s=0;
                                for (i=1; i<=line.length(); i++)
                                {
                                    if (line.substring(i-1, i).equals(";")) {
                                        d++;
                                        if (d==1) {b1=line.substring(s, i-1).trim();}
                                        if (d==2) {b2=line.substring(s, i-1).trim();}
                                        if (d==3) {b3=line.substring(s, i-1).trim();}
                                        if (d==4) {b4=line.substring(s, i-1).trim();}
                                        if (d==5) {b5=line.substring(s, i-1).trim();}
                                        if (d==6) {b6=line.substring(s, i-1).trim();}
                                        if (d==7) {b7=line.substring(s, i-1).trim();}
                                        if (d==8) {b8=line.substring(s, i-1).trim();}
                                        if (d==9) {b9=line.substring(s, i-1).trim();}
                                        if (d==10) {b10=line.substring(s, i-1).trim();}
                                        if (d==11) {b11=line.substring(s, i-1).trim();}
                                        if (d==12) {b12=line.substring(s, i-1).trim();}
                                        if (d==13) {b13=line.substring(s, i-1).trim();}
                                        if (d==14) {b14=line.substring(s, i-1).trim();}
                                        if (d==15) {b15=line.substring(s, i-1).trim();}
                                        if (d==16) {b16=line.substring(s, i-1).trim();}
                                        if (d==17) {b17=line.substring(s, i-1).trim();}
                                        if (d==18) {b18=line.substring(s, i-1).trim();}
                                        if (d==19) {b19=line.substring(s, i-1).trim();}
                                        s = i;
                                    }
                                }

                                // The date is cut from the same raw-line positions as in version
                                // 1.
                                if (b1.length()==10)
                                {
                                    subyear = line.substring(0, 4);
                                    submonth = line.substring(5, 7);
                                    subday = line.substring(8, 10);
                                } else
                                {
                                    subyear = ""; submonth = ""; subday = "";
                                }

                                Integer.parseInt(subday); Integer.parseInt(submonth); Integer.parseInt(subyear);
                                DatabaseOpenHelper helper = new DatabaseOpenHelper(context);
                                SQLiteDatabase db = helper.getReadableDatabase();

                                // The month is queried zero-based here too, so '12' becomes 11.
                                Cursor cursor = db.query("WoDiery", null, "day=" + Integer.parseInt(subday) + " and month =" + (Integer.parseInt(submonth) - 1) + " and year=" + Integer.parseInt(subyear), null, null, null, "year, month, day");

                                // A version 2 line needs exactly 19 separators as well as a
                                // nonzero day, month and year.
                                if (Integer.parseInt(subday) != 0 && Integer.parseInt(submonth) != 0 && Integer.parseInt(subyear) != 0 && d==19) {
                                    importedLines++;

                                    if (cursor.moveToFirst()) {
                                        // From version 2 on, field 7 is scaled by 10000, so
                                        // "1.2345" becomes 12345, and the units come from fields
                                        // 14 to 18 instead of the preferences. A float too large
                                        // for int saturates at Integer.MAX_VALUE, and NaN becomes
                                        // 0. Scaled values are rounded: the float of "36.17" times
                                        // 10000 lies just under 361700.
                                        ManController.updateItem(context, 0L, b19, toInt(b2), b3, b4, b5, toInt(b6), Math.round(10000 * toFloat(b7)), (int)(10 * toFloat(b8)), (int)(10 * toFloat(b9)), (int)(10 * toFloat(b10)), (int)(10 * toFloat(b11)), b12, toInt(b13), false, toInt(b14), toInt(b15), toInt(b16), toInt(b17), toInt(b18), Integer.parseInt(subday), Integer.parseInt(submonth) - 1, Integer.parseInt(subyear), 0, 0, 0, 0, 0, 0, 0);
                                    } else {
                                        // Takes the same arguments as the updateItem call above.
                                        ManController.addItem(context, 0L, b19, toInt(b2), b3, b4, b5, toInt(b6), Math.round(10000 * toFloat(b7)), (int)(10 * toFloat(b8)), (int)(10 * toFloat(b9)), (int)(10 * toFloat(b10)), (int)(10 * toFloat(b11)), b12, toInt(b13), false, toInt(b14), toInt(b15), toInt(b16), toInt(b17), toInt(b18), Integer.parseInt(subday), Integer.parseInt(submonth) - 1, Integer.parseInt(subyear), 0, 0, 0, 0, 0, 0, 0);
                                    }
                                }

                                cursor.close();
                                helper.close();
                                db.close();

                            }

                        }

                    }
                    else if (formatVersion==3)
                    {
                        // Version 3 has 25 fields; splitting, the date check and the query work as
                        // in version 1.
                        if (line.contains(";"))
                        {
                            if (line.endsWith (";"))
                            {
                                // c26 is not cleared here because version 3 never reads it.
                                c1=""; c2=""; c3=""; c4=""; c5=""; c6=""; c7="";
                                c8=""; c9=""; c10=""; c11=""; c12=""; c13=""; c14="";
                                c15=""; c16=""; c17=""; c18="";
                                c19=""; c20=""; c21=""; c22=""; c23="";
                                c24=""; c25="";
                                int d=0, s=0;
                                for (i=1; i<=line.length(); i++)
                                {
                                    if (line.substring(i-1, i).equals(";")) {
                                        d++;
                                        if (d==1) {c1=line.substring(s, i-1).trim();}
                                        if (d==2) {c2=line.substring(s, i-1).trim();}
                                        if (d==3) {c3=line.substring(s, i-1).trim();}
                                        if (d==4) {c4=line.substring(s, i-1).trim();}
                                        if (d==5) {c5=line.substring(s, i-1).trim();}
                                        if (d==6) {c6=line.substring(s, i-1).trim();}
                                        if (d==7) {c7=line.substring(s, i-1).trim();}
                                        if (d==8) {c8=line.substring(s, i-1).trim();}
                                        if (d==9) {c9=line.substring(s, i-1).trim();}
                                        if (d==10) {c10=line.substring(s, i-1).trim();}
                                        if (d==11) {c11=line.substring(s, i-1).trim();}
                                        if (d==12) {c12=line.substring(s, i-1).trim();}
                                        if (d==13) {c13=line.substring(s, i-1).trim();}
                                        if (d==14) {c14=line.substring(s, i-1).trim();}
                                        if (d==15) {c15=line.substring(s, i-1).trim();}
                                        if (d==16) {c16=line.substring(s, i-1).trim();}
                                        if (d==17) {c17=line.substring(s, i-1).trim();}
                                        if (d==18) {c18=line.substring(s, i-1).trim();}
                                        if (d==19) {c19=line.substring(s, i-1).trim();}
                                        if (d==20) {c20=line.substring(s, i-1).trim();}
                                        if (d==21) {c21=line.substring(s, i-1).trim();}
                                        if (d==22) {c22=line.substring(s, i-1).trim();}
                                        if (d==23) {c23=line.substring(s, i-1).trim();}
                                        if (d==24) {c24=line.substring(s, i-1).trim();}
                                        if (d==25) {c25=line.substring(s, i-1).trim();}
                                        s = i;
                                    }
                                }

                                if (c1.length()==10)
                                {
                                    subyear = line.substring(0, 4);
                                    submonth = line.substring(5, 7);
                                    subday = line.substring(8, 10);
                                } else
                                {
                                    subyear = ""; submonth = ""; subday = "";
                                }

                                Integer.parseInt(subday); Integer.parseInt(submonth); Integer.parseInt(subyear);
                                DatabaseOpenHelper helper = new DatabaseOpenHelper(context);
                                SQLiteDatabase db = helper.getReadableDatabase();

                                Cursor cursor = db.query("WoDiery", null, "day=" + Integer.parseInt(subday) + " and month =" + (Integer.parseInt(submonth) - 1) + " and year=" + Integer.parseInt(subyear), null, null, null, "year, month, day");

                                // A version 3 line needs exactly 25 separators.
                                if (Integer.parseInt(subday) != 0 && Integer.parseInt(submonth) != 0 && Integer.parseInt(subyear) != 0 && d==25) {
                                    importedLines++;

                                    if (cursor.moveToFirst()) {
                                        // Fields 2 to 18 map as in version 2. Fields 19, 20 and 24
                                        // are passed as ints, and fields 21 to 23 are multiplied
                                        // by 100 and rounded, so '1.5' gives 150. The last
                                        // argument stays 0 because version 3 has no field for it.
                                        ManController.updateItem(context, 0L, c25, toInt(c2), c3, c4, c5, toInt(c6), Math.round(10000 * toFloat(c7)), (int)(10 * toFloat(c8)), (int)(10 * toFloat(c9)), (int)(10 * toFloat(c10)), (int)(10 * toFloat(c11)), c12, toInt(c13), false, toInt(c14), toInt(c15), toInt(c16), toInt(c17), toInt(c18), Integer.parseInt(subday), Integer.parseInt(submonth) - 1, Integer.parseInt(subyear), toInt(c19), toInt(c20), Math.round(100 * toFloat(c21)), Math.round(100 * toFloat(c22)), Math.round(100 * toFloat(c23)), toInt(c24), 0);
                                    } else {
                                        ManController.addItem(context, 0L, c25, toInt(c2), c3, c4, c5, toInt(c6), Math.round(10000 * toFloat(c7)), (int)(10 * toFloat(c8)), (int)(10 * toFloat(c9)), (int)(10 * toFloat(c10)), (int)(10 * toFloat(c11)), c12, toInt(c13), false, toInt(c14), toInt(c15), toInt(c16), toInt(c17), toInt(c18), Integer.parseInt(subday), Integer.parseInt(submonth) - 1, Integer.parseInt(subyear), toInt(c19), toInt(c20), Math.round(100 * toFloat(c21)), Math.round(100 * toFloat(c22)), Math.round(100 * toFloat(c23)), toInt(c24), 0);
                                    }
                                }

                                cursor.close();
                                helper.close();
                                db.close();

                            }

                        }
                    }
                    else if (formatVersion==4)
                    {
                        // Version 4 adds one field, 26 in all: field 25 fills the last argument,
                        // which is 0 in version 3, and field 26 becomes the third argument.
                        if (line.contains(";"))
                        {
                            if (line.endsWith (";"))
                            {
                                c1=""; c2=""; c3=""; c4=""; c5=""; c6=""; c7="";
                                c8=""; c9=""; c10=""; c11=""; c12=""; c13=""; c14="";
                                c15=""; c16=""; c17=""; c18="";
                                c19=""; c20=""; c21=""; c22=""; c23="";
                                c24=""; c25=""; c26="";
                                int d=0, s=0;
                                for (i=1; i<=line.length(); i++)
                                {
                                    if (line.substring(i-1, i).equals(";")) {
                                        d++;
                                        if (d==1) {c1=line.substring(s, i-1).trim();}
                                        if (d==2) {c2=line.substring(s, i-1).trim();}
                                        if (d==3) {c3=line.substring(s, i-1).trim();}
                                        if (d==4) {c4=line.substring(s, i-1).trim();}
                                        if (d==5) {c5=line.substring(s, i-1).trim();}
                                        if (d==6) {c6=line.substring(s, i-1).trim();}
                                        if (d==7) {c7=line.substring(s, i-1).trim();}
                                        if (d==8) {c8=line.substring(s, i-1).trim();}
                                        if (d==9) {c9=line.substring(s, i-1).trim();}
                                        if (d==10) {c10=line.substring(s, i-1).trim();}
                                        if (d==11) {c11=line.substring(s, i-1).trim();}
                                        if (d==12) {c12=line.substring(s, i-1).trim();}
                                        if (d==13) {c13=line.substring(s, i-1).trim();}
                                        if (d==14) {c14=line.substring(s, i-1).trim();}
                                        if (d==15) {c15=line.substring(s, i-1).trim();}
                                        if (d==16) {c16=line.substring(s, i-1).trim();}
                                        if (d==17) {c17=line.substring(s, i-1).trim();}
                                        if (d==18) {c18=line.substring(s, i-1).trim();}
                                        if (d==19) {c19=line.substring(s, i-1).trim();}
                                        if (d==20) {c20=line.substring(s, i-1).trim();}
                                        if (d==21) {c21=line.substring(s, i-1).trim();}
                                        if (d==22) {c22=line.substring(s, i-1).trim();}
                                        if (d==23) {c23=line.substring(s, i-1).trim();}
                                        if (d==24) {c24=line.substring(s, i-1).trim();}
                                        if (d==25) {c25=line.substring(s, i-1).trim();}
                                        if (d==26) {c26=line.substring(s, i-1).trim();}
                                        s = i;
                                    }
                                }

                                if (c1.length()==10)
                                {
                                    subyear = line.substring(0, 4);
                                    submonth = line.substring(5, 7);
                                    subday = line.substring(8, 10);
                                } else
                                {
                                    subyear = ""; submonth = ""; subday = "";
                                }

                                Integer.parseInt(subday); Integer.parseInt(submonth); Integer.parseInt(subyear);
                                DatabaseOpenHelper helper = new DatabaseOpenHelper(context);
                                SQLiteDatabase db = helper.getReadableDatabase();

                                Cursor cursor = db.query("WoDiery", null, "day=" + Integer.parseInt(subday) + " and month =" + (Integer.parseInt(submonth) - 1) + " and year=" + Integer.parseInt(subyear), null, null, null, "year, month, day");

                                // A version 4 line needs exactly 26 separators.
                                if (Integer.parseInt(subday) != 0 && Integer.parseInt(submonth) != 0 && Integer.parseInt(subyear) != 0 && d==26) {
                                    importedLines++;

                                    if (cursor.moveToFirst()) {
                                        // Apart from the third and last arguments, the mapping is
                                        // the same as in version 3.
                                        ManController.updateItem(context, 0L, c26, toInt(c2), c3, c4, c5, toInt(c6), Math.round(10000 * toFloat(c7)), (int)(10 * toFloat(c8)), (int)(10 * toFloat(c9)), (int)(10 * toFloat(c10)), (int)(10 * toFloat(c11)), c12, toInt(c13), false, toInt(c14), toInt(c15), toInt(c16), toInt(c17), toInt(c18), Integer.parseInt(subday), Integer.parseInt(submonth) - 1, Integer.parseInt(subyear), toInt(c19), toInt(c20), Math.round(100 * toFloat(c21)), Math.round(100 * toFloat(c22)), Math.round(100 * toFloat(c23)), toInt(c24), toInt(c25));
                                    } else {
                                        ManController.addItem(context, 0L, c26, toInt(c2), c3, c4, c5, toInt(c6), Math.round(10000 * toFloat(c7)), (int)(10 * toFloat(c8)), (int)(10 * toFloat(c9)), (int)(10 * toFloat(c10)), (int)(10 * toFloat(c11)), c12, toInt(c13), false, toInt(c14), toInt(c15), toInt(c16), toInt(c17), toInt(c18), Integer.parseInt(subday), Integer.parseInt(submonth) - 1, Integer.parseInt(subyear), toInt(c19), toInt(c20), Math.round(100 * toFloat(c21)), Math.round(100 * toFloat(c22)), Math.round(100 * toFloat(c23)), toInt(c24), toInt(c25));
                                    }
                                }

                                cursor.close();
                                helper.close();
                                db.close();

                            }
                        }
                    }
                }
                // Reached only when every line was read without an exception. The count is
                // appended directly after the lines_imported text, with no space added.
                Toast.makeText(context, context.getString(R.string.backup_completed)+" "+context.getString(R.string.lines_imported)+importedLines, Toast.LENGTH_SHORT).show();
            } catch (Exception e){
                // Any failure, such as an unparsable date, a read error or a database error, stops
                // the import at that line and shows the exception's toString. Lines handled
                // earlier are not undone here.
                Toast.makeText(context, ""+e, Toast.LENGTH_LONG).show();
            } finally {
                // Runs on both the success path and the failure path; an error while closing is
                // ignored, so it can't replace the Toast already shown.
                if (br != null) {
                    try { br.close(); } catch (IOException ignored) { }
                }
            }
        } else {
            // A missing file produces only this Toast; nothing is read or written.
            Toast.makeText(context, "Sorry file doesn't exist!!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Converts a decimal field, returning 0 for any text Float.valueOf rejects, such as an empty
     * field or '1,5'. 'NaN' and 'Infinity' are accepted and returned unchanged.
     */
    public static float toFloat(String cc) {
        try {
            // Float.valueOf trims surrounding whitespace itself and also accepts exponent forms
            // such as '1e3'; the resulting Float is unboxed to float.
            return Float.valueOf(cc);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    /**
     * Converts a whole-number field, returning 0 for anything Integer.parseInt rejects: empty
     * text, '1.5', or a value outside the int range such as '3000000000'.
     */
    public static int toInt(String str) {

        try {
            // Unlike Float.valueOf, parseInt does not trim, so ' 3' would give 0; the import only
            // passes fields that are already trimmed.
            return Integer.parseInt(str);
        }
        catch (NumberFormatException nfe) {
            return 0;
        }
    }
}
