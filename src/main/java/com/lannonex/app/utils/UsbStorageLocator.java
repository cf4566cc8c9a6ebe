/*
 * Lazily created singleton that looks for a storage folder inside the first directory under the
 * USB mount point, then tells a listener whether that folder could be resolved and whether a named
 * file sits in it. Each requestFile call rescans the mount, and storageDir only keeps the latest
 * scan.
 */
package com.lannonex.app.utils;

import java.io.File;

public class UsbStorageLocator {

	private static UsbStorageLocator instance; 

	private File storageDir;

	public static UsbStorageLocator getInstance() {
		if (instance == null)
			instance = new UsbStorageLocator();

		return instance;
	}

	private UsbStorageLocator() {}

	/**
	 * Returns <first subdirectory listed under /mnt/usb>/LannoNex/files, or null when /mnt/usb does
	 * not exist. Whether that path itself exists is not checked here.
	 */
	public File findStorageDir() {

		File usbrootdir = new File("/mnt/usb/");

		if (!usbrootdir.exists())
			return null;

		storageDir = null;
		File[] files = usbrootdir.listFiles();
		if (files == null)
			return null;
		for(File file : files){
			if (file.isDirectory()) {
				storageDir = new File(file.getAbsoluteFile() + "/LannoNex/files");
				break;
			}
		}
		
		if (storageDir != null)
			return storageDir;
		else
			return null;
	}

	public void requestFile(String filename, UsbCheckListener listener) {
		
		if (findStorageDir() != null) {
			
			// Availability is reported before the file check, so onFileFound may never follow it.
			listener.onAvailable(true);
			
			File requestFile = new File(findStorageDir().getAbsolutePath() + "/" + filename);
			
			if (requestFile.exists())
				listener.onFileFound(requestFile);
			
		}
		else {
			listener.onAvailable(false);
		}
	}

	public interface UsbCheckListener {
		void onAvailable(boolean available);
		void onFileFound(File file);
	}
}
