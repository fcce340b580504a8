/*
 * Writes every diary entry from ManController.readALLWoDiery to a semicolon-separated text file
 * and returns that file, or null when any step throws. The par argument picks the target: 1 a
 * fixed file name, 0 or 2 a name from today's date, both in a folder on primary external storage,
 * and 3 a date-named file on the removable card that external_SD_card finds. Two header lines come
 * first, then one line per entry with stored integers scaled back to decimals.
 */
package import_export;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.database.DatabaseDiary;
import com.database.ManController;
import com.calririo.diary.R;
import com.calririo.diary.WomanDiary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class export_bd
{
	private static  export_bd  exportDBInstanse=null;
	//constructor is made private
	private export_bd()
	{
		if (WomanDiary.getInstance() != null)
			WomanDiary.getInstance().checkPermissions();
	}
	//creation of the object of singleton class
	public static  export_bd getInstance()
	{
		if (exportDBInstanse == null)
		{
			exportDBInstanse=new export_bd();
		}
		return exportDBInstanse;
	}

	public File  export_bd_to_file(int par,Context con)
	{
		try
		{
			// Repeated on every export because the singleton is built only once; an exception here
			// is only printed and the export carries on.
			if (WomanDiary.getInstance() != null)
				WomanDiary.getInstance().checkPermissions();
		}
		catch (Exception ex)
		{
			System.out.println("Error " + ex.getMessage());
		}
		FileOutputStream outputStream = null;
		OutputStreamWriter streamWriter = null;
		File outFile=null;
		ArrayList<DatabaseDiary.WoDiery> readList = null;
		Date d=null;
		Date date=null;
		SimpleDateFormat sdf=null;
		try
		{	// create the folder if it does not exist
			String path=Environment.getExternalStorageDirectory()+ File.separator+"WomanDiary";
			File outputDir = new File(path);
			// mkdir makes only this one folder level; if it cannot be made, createNewFile below
			// throws and the method returns null.
			if(!outputDir.exists()) outputDir.mkdir();

			sdf = new SimpleDateFormat("yyyy-MM-dd");
			date = new Date();
			// par 1 always reuses one name, and a date-named file is reused by a second export on
			// the same day; FileOutputStream then overwrites the old contents. Any other par
			// leaves outFile null, so createNewFile throws and null is returned.
			if (par==1) outFile=new File(outputDir, "avto.csv");
			else if (par==0||par==2) outFile=new File(outputDir,sdf.format(date)+".csv");
			else if (par==3)
			{
				String path2=external_SD_card.getInstance().getExternalSdCardPath()+"/WomanDiary";
				outputDir = new File(path2);
				if(!outputDir.exists()) outputDir.mkdir();

				path2=external_SD_card.getInstance().getExternalSdCardPath()+"/WomanDiary/"+sdf.format(date)+".csv";
				outFile=new File(path2);
			}
			outFile.createNewFile();

			outputStream  =  new FileOutputStream(outFile);
			streamWriter  =  new OutputStreamWriter(outputStream);
			readList = ManController.readALLWoDiery(con);
			// Header lines carry a format version and a mode flag, each ended by CRLF like every
			// entry line.
			streamWriter.append("dbver:" + 4);
			streamWriter.append("\r\n");
			streamWriter.append("mode:" + "1");
			streamWriter.append("\r\n");

			if (readList!=null && readList.size()>0)
			{
				for (int i=0;i<readList.size()-0;i++)
				{	Calendar calendar = Calendar.getInstance();
					calendar.set(Calendar.YEAR, readList.get(i).getYear());
					calendar.set(Calendar.MONTH,readList.get(i).getMonth());
					calendar.set(Calendar.DAY_OF_MONTH,  readList.get(i).getDay());
					calendar.set(Calendar.HOUR_OF_DAY, 12);
					calendar.set(Calendar.MINUTE, 1);
					calendar.set(Calendar.SECOND, 1);
					calendar.set(Calendar.MILLISECOND, 1);
					long millis = calendar.getTimeInMillis();

					sdf = new SimpleDateFormat("yyyy-MM-dd");
					d = new Date();
					d.setTime(millis);
					String d1=sdf.format(d);

					int nachkonper=readList.get(i).getNachkonper();
					String symptoms=readList.get(i).getSymptoms();
					String mood=readList.get(i).getMood();
					String tablet=readList.get(i).getTablet();
					int sex=readList.get(i).getSex();
					double temp;
					double	tempDouble=readList.get(i).getTemp();
					// Temperature is stored in tenths, or in ten-thousandths when above 1000: 365
					// becomes 36.5 and 365000 also becomes 36.5.
					if (tempDouble>1000) temp=tempDouble/10000.0d;
					else temp=tempDouble/10.0d;
					double vesdouble=readList.get(i).getWeight();
					// Weight, waist, chest and hip are stored in tenths (655 becomes 65.5); the
					// three user parameters below are stored in hundredths (1234 becomes 12.34).
					vesdouble=vesdouble/10.0d;
					double waist=readList.get(i).getWaist();
					waist=waist/10.0d;
					double chest=readList.get(i).getChest();
					chest=chest/10.0d;
					double hip=readList.get(i).getHip();
					hip=hip/10.0d;
					String pressure=readList.get(i).getPressure();
					int heartrate=readList.get(i).getHeartrate();
					int tempUnit=readList.get(i).getTempUnit();
					int weightUnit=readList.get(i).getWeightUnit();
					int lengthWaistUnit=readList.get(i).getLengthWaistUnit();
					int lengthChestUnit=readList.get(i).getLengthChestUnit();
					int lengthHipUnit=readList.get(i).getLengthHipUnit();

					int ovulTest=readList.get(i).getOvulTest();
					int menst=readList.get(i).getMenstruation();
					double userPar1=readList.get(i).getUserPar1()/100.0d;
					double userPar2=readList.get(i).getUserPar2()/100.0d;
					double userPar3=readList.get(i).getUserPar3()/100.0d;
					int condom=readList.get(i).getCondom();
					int orgasm=readList.get(i).getOrgasm();
					String note=readList.get(i).getNote();

					if (symptoms==null) symptoms="";
					if (mood==null) mood="";
					if (tablet==null) tablet="";
					if (pressure==null) pressure="";
					if (note==null) note="";
					// Null text fields become empty, so the line never holds the word null. Line
					// breaks and semicolons in the note are replaced so an entry stays on one line
					// with a fixed field count; the other text fields are written unchanged.
					note=note.replaceAll("[\\r\\n]"," ").replaceAll(";",",");
					streamWriter.append(d1+";"+nachkonper+";"+symptoms+";"+mood+";"+tablet+";"+
							sex+";"+temp+";"+vesdouble+";"+waist+";"+chest+";"+hip+";"+
							pressure+";"+heartrate+";"+tempUnit+";"+weightUnit+";"+lengthWaistUnit+";"+
							lengthChestUnit+";"+lengthHipUnit+";"+ovulTest+";"+menst+";"+userPar1+";"+
							userPar2+";"+userPar3+";"+condom+";"+orgasm+";"+note+";");
					streamWriter.append("\r\n");
				}
			}
			if (readList!=null){readList.clear();readList=null;}

			// The name is rebuilt from the date taken at the start, so it matches the file created
			// above; exports with par 1 or 2 show no message.
			if (par==0) Toast.makeText(con, con.getString(R.string.done_writing_sd)+": WomanDiary/"+sdf.format(date)+".csv",Toast.LENGTH_LONG).show();
			else  if (par==3) Toast.makeText(con, con.getString(R.string.done_writing_sd)+": WomanDiary/"+sdf.format(date)+".csv",Toast.LENGTH_LONG).show();
			return outFile;
		}
		catch(Exception e)
		{
			Log.e("Error: ", "Cannot save file", e);
		}
		finally
		{
			// The writer is closed before the stream, and close errors are swallowed so they
			// cannot replace the returned file or the logged error.
			try { if (streamWriter!=null) streamWriter.close(); } catch (Exception ex) {}
			try { if (outputStream!=null) outputStream.close(); } catch (Exception ex) {}
		}
		return null;
	}



}
