/*
 * Finds a writable removable-storage folder by probing a fixed list of known mount paths in order,
 * returning the first path that passes or an empty string when none does. getExternalSdCardPath is
 * static, so the singleton instance holds no state.
 */
package import_export;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class external_SD_card
{
	private static external_SD_card external_SD_card_Instanse=null;
	//constructor is made private
	private external_SD_card()
	{
	}
	//creation of the object of singleton class
	public static external_SD_card getInstance()
	{
		if (external_SD_card_Instanse == null)
		{
			external_SD_card_Instanse = new external_SD_card();
		}
		return external_SD_card_Instanse;
	}

	public static String getExternalSdCardPath()
	{
		String path = null;

		File sdCardFile = null;
		List<String> sdCardPossibleLocatSD;
		sdCardPossibleLocatSD=Arrays.asList("/storage/sdcard1"
				,"/storage/extsdcard"
				,"/storage/sdcard0/external_sdcard"
				,"/storage/ext_sd"
				,"/storage/usbdisk"
				,"/storage/sdcard0"
				,"/storage/sdcard2"
				,"/mnt/sdcard/external"
				,"/mnt/extsdcard"
				,"/mnt/sdcard/external_sd"
				,"/mnt/external_sd"
				,"/mnt/media_rw/sdcard1"
				,"/removable/microsd"
				,"/removable/microsd"
				,"/mnt/emmc"
				,"/storage/external_SD"
				,"/storage/ext_sd"
				,"/storage/removable/sdcard1"
				,"/data/sdext"
				,"/data/sdext2"
				,"/data/sdext3"
				,"/data/sdext4"
		);
		Iterator it=sdCardPossibleLocatSD.iterator();
		while (it.hasNext())
		{
			path=(String)it.next();
			sdCardFile = new File(path);
			// canWrite alone is not taken as proof, so paths that pass here still face the write
			// probe below.
			if (!(sdCardFile.isDirectory() && sdCardFile.canWrite()))
			{
				continue;// not found sd card
			}
			else
			{
				path = sdCardFile.getAbsolutePath();
				String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
				// The probe creates and then removes a directory named with the current time to
				// the second, so it does not clash with an existing entry; mkdirs returning false
				// rules the path out.
				File testWritable = new File(path, "test_" + timeStamp);
				if (testWritable.mkdirs())
				{
					testWritable.delete();// Found SD_CARD !
					return new File(path).getAbsolutePath();
				}
				else
				{
					continue;// not found sd card
				}
			}
		}

		return "";
	}
}
