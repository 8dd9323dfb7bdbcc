/*
 * Detects the device ROM family. isMiui and isEmui look for marker keys in the system build.prop
 * file, and isFlyme checks the build display id, which is read through the hidden SystemProperties
 * class by reflection. isMiui and isEmui return false when the file cannot be read.
 */
package com.example.smartalbums.app.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;

public class RomUtils {
	private static final String MIUI_VERSION_CODE_PROP = "ro.miui.ui.version.code";
	private static final String MIUI_VERSION_NAME_PROP = "ro.miui.ui.version.name";
	private static final String MIUI_STORAGE_PROP = "ro.miui.internal.storage";
	private static final String EMUI_API_LEVEL_PROP = "ro.build.hw_emui_api_level";
	private static final String EMUI_VERSION_PROP = "ro.build.version.emui";
	private static final String EMUI_SYSTEM_VERSION_PROP = "ro.confg.hw_systemversion";
	/**
	 * Every isMiui or isEmui call reads the file again.
	 */
	private static Properties loadBuildProp() throws Exception {
		Properties prop = new Properties();
		// Environment.getRootDirectory() is the system partition root, so this reads the
		// build.prop file at its top level.
		File file = new File(Environment.getRootDirectory(), "build.prop");
		FileInputStream inStream = new FileInputStream(file);
		try {
			prop.load(inStream);
		} finally {
			// The finally block closes the stream even if load throws, and the exception still
			// reaches the caller, which catches it.
			inStream.close();
		}

		return prop;
	}
	public static boolean isMiui() {
		try {
			Properties prop = loadBuildProp();

			// Any one of the three keys is enough, and a key with an empty value still counts
			// because only null is rejected.
			if (prop.getProperty(MIUI_VERSION_CODE_PROP, null) != null
					|| prop.getProperty(MIUI_VERSION_NAME_PROP, null) != null
					|| prop.getProperty(MIUI_STORAGE_PROP, null) != null)
				return true;
			else
				return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean isEmui() {
		try {
			Properties prop = loadBuildProp();

			return prop.getProperty(EMUI_API_LEVEL_PROP, null) != null
					|| prop.getProperty(EMUI_VERSION_PROP, null) != null
					|| prop.getProperty(EMUI_SYSTEM_VERSION_PROP, null) != null;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean isFlyme() {
		return getDisplayId().toLowerCase().contains("flyme");
	}

	private static String getDisplayId() {
		String displayId = "";
		Class<?> clzSysProp;
		try {
			// SystemProperties is not public API, so it is looked up by name and its get(key,
			// default) method is called reflectively; the Class object passed as receiver is
			// ignored, since the method is static.
			clzSysProp = Class.forName("android.os.SystemProperties");
			Method mtdGet;
			mtdGet = clzSysProp.getMethod("get", String.class, String.class);
			displayId = (String) mtdGet.invoke(clzSysProp, "ro.build.display.id", "");
		} catch (Exception e) {
			e.printStackTrace();
			displayId = "";
		}

		return displayId;
	}

}
