package com.bratelor.common.util;

import android.support.annotation.Nullable;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

public final class LocalPersistence {

	/**
	 * Reads one gzip-compressed serialized object from app-private files. A missing file or any
	 * read or class error is logged and gives null.
	 */
	@Nullable
	public static Object loadObject(final String fileName) {
		FileInputStream fis = null;
		ObjectInputStream in = null;
		Object ret = null;
		try {
			fis = AppContext.getContext().openFileInput(fileName);
			in = new ObjectInputStream(new GZIPInputStream(new BufferedInputStream(fis)));
			ret = in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			Log.e("LocalPersistence", "While reading the object - " + fileName + "\n" + e.getMessage());
		} finally {
			try {
				// Closing the object stream also closes the gzip, buffered and file streams
				// beneath it; without one, the file stream is closed itself.
				if (in != null) {
					in.close();
				} else if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				// Ignore exception
			}
		}
		return ret;
	}
}
