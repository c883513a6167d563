/*
 * Static helpers with no shared state. They read connectivity from ConnectivityManager, run string
 * and e-mail checks that stop at the first bad value, probe for password character classes, format
 * amounts to two decimals and size a ListView to its measured rows. The file writer builds a
 * sanitized name first, then decodes base64, then writes under an NWA folder, returning null on
 * any failure.
 */
package com.lanvovia.android.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Base64;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Checks and helpers shared by the screens: network state, input validation, password strength,
 * amounts, list heights and saving documents to external storage.
 */
public final class NWAUtils {
	private static final int MAX_FILE_NAME = 64;

	private NWAUtils() {
	}

	/** True when a network connection is up. */
	public static boolean isOnline(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when there is no default network, so the null check is
		// what reports offline.
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** True for a non-null, non-empty string. */
	public static boolean isValidString(String value) {
		return value != null && value.length() > 0;
	}

	/**
	 * Stops at the first null or empty value; with no arguments it returns true.
	 */
	public static boolean isValidStrings(String... values) {
		for (String value : values) {
			if (!isValidString(value)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isValidEmail(String email) {
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	public static boolean isValidEmails(String... emails) {
		for (String email : emails) {
			if (!isValidEmail(email)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Needs a non-null value; an empty string gives false, as it does for the three probes below.
	 */
	public static boolean upperCharacter(String value) {
		for (char c : value.toCharArray()) {
			if (Character.isUpperCase(c)) {
				return true;
			}
		}
		return false;
	}

	public static boolean lowerCharacter(String value) {
		for (char c : value.toCharArray()) {
			if (Character.isLowerCase(c)) {
				return true;
			}
		}
		return false;
	}

	public static boolean digits(String value) {
		for (char c : value.toCharArray()) {
			if (Character.isDigit(c)) {
				return true;
			}
		}
		return false;
	}

	/** True when the value holds a character that is neither a letter nor a digit. */
	public static boolean hasspecialCharacter(String value) {
		// Spaces and punctuation both count, so "abc def" gives true.
		for (char c : value.toCharArray()) {
			if (!Character.isLetterOrDigit(c)) {
				return true;
			}
		}
		return false;
	}

	/** An amount rounded to two decimals, e.g. "250" gives "250.00". */
	public static String getRoundOff(String amount) {
		// Locale.US keeps '.' as the separator whatever the device locale; null or non-numeric
		// input throws from parseDouble.
		return String.format(Locale.US, "%.2f", Double.parseDouble(amount));
	}

	/** Makes a list inside a scroll view as tall as all its rows. */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		// Rows may use up to the list's current width and any height, so wrapped text is measured
		// at its full height.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, listView);
			row.measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows: three rows of 50 with a 2-pixel divider give 150 + 2 * 2
		// = 154, and an empty adapter gives 0.
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/** True when external storage is mounted and writable. */
	public static boolean isExternalStoragePresent(Context context) {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Decodes base64 content and writes it to external storage under the given name, made safe for
	 * a file system, with the extension of the document's path (".pdf" when it has none). Returns
	 * the file, or null when nothing could be written.
	 */
	public static File writeStringToFilePath(String content, String fileName, String filePath) {
		if (content == null) return null;
		String extension = ".pdf";
		// Takes the extension only when the last dot comes after the last slash: "a/b.PDF" gives
		// ".PDF", while "docs.v2/file" keeps ".pdf".
		if (filePath != null && filePath.lastIndexOf('.') > filePath.lastIndexOf('/')) {
			extension = filePath.substring(filePath.lastIndexOf('.'));
		}
		// "My EOB #3" becomes "My_EOB__3"; the cap below applies before the extension is added, so
		// a name can reach 64 characters plus its extension.
		String name = fileName.replaceAll("[^A-Za-z0-9._-]", "_");
		if (name.length() > MAX_FILE_NAME) {
			name = name.substring(0, MAX_FILE_NAME);
		}
		// The comparison ignores case, so "claim.PDF" with ".pdf" is not doubled.
		if (!name.toLowerCase(Locale.US).endsWith(extension.toLowerCase(Locale.US))) {
			name += extension;
		}
		File directory = new File(Environment.getExternalStorageDirectory(), "NWA");
		directory.mkdirs();
		File file = new File(directory, name);
		try {
			// Bad base64 throws IllegalArgumentException here, which is caught below, before the
			// stream is opened and any file is created.
			byte[] bytes = Base64.decode(content, Base64.DEFAULT);
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(bytes);
			} finally {
				out.close();
			}
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		}
	}
}
