/*
 * File helpers used by the plugin: a line-by-line membership test for plain-text name lists, and
 * creation of the Switcheroo list at startup. Both use paths relative to the server's working
 * directory.
 */
package me.valravik.switcheroo;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.Logger;

public class SwitcherooUtil {
    public Switcheroo plugin;
    public SwitcherooUtil(Switcheroo instance) {
        plugin = instance;
    }

    private final Logger logger = Logger.getLogger("minecraft");
	
    /**
     * Returns true as soon as a line, trimmed of surrounding spaces, equals pname exactly; for
     * example a line "  steve " matches "steve" but a line "Steve" does not.
     */
    public boolean read(String pname, String list) {
		 try{
			 FileInputStream fstream = new FileInputStream(list);
			 // Get the object of DataInputStream
			  	DataInputStream in = new DataInputStream(fstream);
			  	BufferedReader br = new BufferedReader(new InputStreamReader(in));
			  	String strLine;
			  //Read File Line By Line
			  	while ((strLine = br.readLine()) != null)   {
			  		String word = strLine.trim();
			  		if (word.equals(pname)){
			  			// Closing the outer stream also closes the FileInputStream it wraps.
			  			in.close();
			  			return true;
			  		}
			  	}
			  	//Close the input stream
			  	in.close();
		 } catch (Exception e){//Catch exception if any
			 // Any failure, including a missing file, is printed to stderr and falls through to
			 // false, so an absent list simply grants nobody.
			 System.err.println("Error: " + e.getMessage());
		 }
		 return false;
	}
	
	public void createFile() {
		// mkdir returns true only when the folder is created by this call, not when it already
		// exists.
		boolean directoryCreated = new File("plugins/Switcheroo").mkdir();
        File file=new File("plugins/Switcheroo/Switcheroo.txt");     
        if (directoryCreated) {
        	// Create new file
			try {
				file.createNewFile();
				logger.info("Switcheroo has been created in the Plugins directory!");
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        // Covers a folder that already existed without the file; on a fresh install the branch
        // above has made it, so this is skipped.
        if (!file.exists()) {
        	try {
				file.createNewFile();
				logger.info("Switcheroo.txt has been created in the Switcheroo directory!");  	} catch (IOException e) {
				e.printStackTrace();
			}
        }
	}
}
