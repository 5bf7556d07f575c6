/*
 * Wraps Android SharedPreferences in a process-wide singleton that caches one SharedPreferences
 * per file name. A null name means the default preferences file. The plain path stores ints,
 * booleans, longs, floats and string sets through their native editor calls. The safe path turns
 * every value into a string, as JSON for sets and SModel, and encrypts it with HEncryption. A key
 * has to be read through the same path and with a returnType matching how it was written. Every
 * write commits synchronously and returns the commit result, and putValue and getValue choose the
 * path from a SafeType flag.
 */
package com.solrolor.www.lib.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.IntDef;

import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.data.model.SModel;
import com.solrolor.www.lib.tools.encryption.HEncryption;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HPref {
	/**
	 * 加密存储
	 */
	public static final int SAFE = 1;
	/**
	 *普通编码
	 */
	public static final int NORMAL = 2;

    /**
     * Source-only lint marker that limits the type argument of putValue and getValue to SAFE or
     * NORMAL; any other int reaching the switch throws.
     */
    @IntDef({ SAFE, NORMAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SafeType { }
	private static volatile HPref instance = null;
	/**
	 * Cache of opened preference files keyed by name, filled only inside getPreference.
	 */
	private Map<String, SharedPreferences> prefs = new HashMap<>();

	public static HPref getInstance() {
		if (instance == null) {
			synchronized (HPref.class) {
				instance = new HPref();
			}
		}
		return instance;
	}

	private HPref() {
	}
	/**
	 * Opens the file in MODE_PRIVATE on first use and returns the cached instance afterwards. A
	 * null name becomes the package name plus "_preferences", the same file Android uses for
	 * default preferences, so package com.example gives com.example_preferences.
	 */
	public SharedPreferences getPreference(String name) {
		if (name == null) {
			name = SApplication.getInstance().getPackageName() + "_preferences";
		}
		if (!prefs.containsKey(name)) {
			SharedPreferences pref = SApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
			prefs.put(name, pref);
		}
		return prefs.get(name);
	}

	/**
	 * Any type other than SAFE or NORMAL throws NullPointerException with the message "type is
	 * error".
	 */
	public void putValue(String name, String key, Object value, @SafeType int type) {
		switch (type) {
			case SAFE:
				putSafe(name, key, value);
				break;
			case NORMAL:
				put(name, key, value);
				break;
			default:
				throw new NullPointerException("type is error");
		}
	}

	/**
	 * Same dispatch as putValue; the value read must be requested with the same type flag that was
	 * used to write it.
	 */
	public <T> T getValue(String name, String key, T defaultValue, Class<T> returnType, @SafeType int type) {
		switch (type) {
			case SAFE:
				return getSafe(name, key, defaultValue, returnType);
			case NORMAL:
				return get(name, key, defaultValue, returnType);
			default:
				throw new NullPointerException("type is error");
		}
	}

	/**
	 * Wraps a single key/value in a map so that single writes share putSome's type dispatch and
	 * commit.
	 */
	public synchronized boolean put(String name, String key, Object object) {
		Map<String, Object> map = new HashMap<>();
		map.put(key, object);
		return putSome(name, map);
	}

	public synchronized boolean putSafe(String name, String key, Object object) {
		Map<String, Object> map = new HashMap<>();
		map.put(key, object);
		return putSomeSafe(name, map);
	}

	/**
	 * All entries go into one editor and one commit, so the batch is written together. A null
	 * value goes through putString(key, null), which SharedPreferences treats as removing the key.
	 */
	public synchronized boolean putSomeSafe(String name, Map<String, Object> map) {
		SharedPreferences sp = getPreference(name);
		SharedPreferences.Editor editor = sp.edit();
		for (String key : map.keySet()) {
			Object o = map.get(key);
			if (o == null) {
				editor.putString(key, null);
				continue;
			}
			Class<?> returnType = o.getClass();
			if (Set.class.isAssignableFrom(returnType)) {
				// Sets and SModel instances are turned into JSON before encryption. Every other
				// value uses toString, so Integer 5 is stored as the encrypted text of "5".
				editor.putString(key, HEncryption.libEncrypt(HJson.toJson(o)));
			} else if (SModel.class.isAssignableFrom(returnType)) {
				editor.putString(key, HEncryption.libEncrypt(HJson.toJson(o)));
			} else {
				editor.putString(key, HEncryption.libEncrypt(o.toString()));
			}
		}
		return editor.commit();
	}

	/**
	 * Decrypts the stored string and parses it according to returnType, and an absent key returns
	 * defaultValue unchanged. Text that does not parse as the requested number type makes valueOf
	 * throw NumberFormatException.
	 */
	public synchronized <T> T getSafe(String name, String k, T defaultValue, Class<T> returnType) {
		SharedPreferences sp = getPreference(name);
		String data = getSafeString(sp, k);
		if (data != null) {
			// Each test checks both the primitive and the boxed class literal, so int.class and
			// Integer.class both take this branch.
			if (returnType.isAssignableFrom(int.class) || returnType.isAssignableFrom(Integer.class)) {
				defaultValue = (T) Integer.valueOf(data);
			} else if (returnType.isAssignableFrom(boolean.class) || returnType.isAssignableFrom(Boolean.class)) {
				defaultValue = (T) Boolean.valueOf(data);
			} else if (returnType.isAssignableFrom(long.class) || returnType.isAssignableFrom(Long.class)) {
				defaultValue = (T) Long.valueOf(data);
			} else if (returnType.isAssignableFrom(double.class) || returnType.isAssignableFrom(Double.class)) {
				defaultValue = (T) Double.valueOf(data);
			} else if (returnType.isAssignableFrom(float.class) || returnType.isAssignableFrom(Float.class)) {
				defaultValue = (T) Float.valueOf(data);
			} else if (returnType.isAssignableFrom(byte.class) || returnType.isAssignableFrom(Byte.class)) {
				defaultValue = (T) Byte.valueOf(data);
			} else if (returnType.isAssignableFrom(short.class) || returnType.isAssignableFrom(Short.class)) {
				defaultValue = (T) Short.valueOf(data);
			} else if (returnType.isAssignableFrom(Set.class)) {
				defaultValue = (T) HJson.toSet(data, String.class);
			} else if (SModel.class.isAssignableFrom(returnType)) {
				defaultValue = HJson.fromJson(data, returnType);
			} else {
				// Any other returnType gets the decrypted string itself, cast to T.
				defaultValue = (T) data;
			}
		}
		return defaultValue;
	}

	public synchronized boolean putSome(String name, Map<String, Object> map) {
		SharedPreferences sp = getPreference(name);
		SharedPreferences.Editor editor = sp.edit();
		for (String key : map.keySet()) {
			Object o = map.get(key);
			if (o == null) {
				editor.putString(key, null);
				continue;
			}
			// Dispatch uses the runtime class of the value, which is always boxed, so an Integer
			// matches the first branch.
			Class<?> returnType = o.getClass();
			if (returnType.isAssignableFrom(int.class) || returnType.isAssignableFrom(Integer.class)) {
				editor.putInt(key, o == null ? 0 : Integer.parseInt(o.toString()));
			} else if (returnType.isAssignableFrom(boolean.class) || returnType.isAssignableFrom(Boolean.class)) {
				editor.putBoolean(key, o == null ? false : Boolean.parseBoolean(o.toString()));
			} else if (returnType.isAssignableFrom(long.class) || returnType.isAssignableFrom(Long.class)) {
				editor.putLong(key, o == null ? 0 : Long.parseLong(o.toString()));
			} else if (returnType.isAssignableFrom(double.class) || returnType.isAssignableFrom(Double.class)) {
				// The editor has no double method, so the value is stored as its raw IEEE bit
				// pattern in a long; 1.0 becomes 0x3FF0000000000000, and get reverses this with
				// longBitsToDouble.
				editor.putLong(key, o == null ? Double.doubleToRawLongBits(0.00f) : Double.doubleToRawLongBits(Double.parseDouble(o.toString())));
			} else if (returnType.isAssignableFrom(float.class) || returnType.isAssignableFrom(Float.class)) {
				editor.putFloat(key, o == null ? 0.00f : Float.parseFloat(o.toString()));
			} else if (returnType.isAssignableFrom(byte.class) || returnType.isAssignableFrom(Byte.class)) {
				// Bytes and shorts are widened to int here and narrowed back with a cast in get.
				editor.putInt(key, o == null ? 0 : Byte.parseByte(o.toString()));
			} else if (returnType.isAssignableFrom(short.class) || returnType.isAssignableFrom(Short.class)) {
				editor.putInt(key, o == null ? 0 : Short.parseShort(o.toString()));
			} else if (Set.class.isAssignableFrom(returnType)) {
				// The cast is unchecked, so the set is assumed to hold Strings.
				editor.putStringSet(key, o == null ? new HashSet<String>() : (Set<String>) o);
			} else if (SModel.class.isAssignableFrom(returnType)) {
				// SModel is stored as unencrypted JSON, and every other class is stored as its
				// toString text.
				editor.putString(key, HJson.toJson(o));
			} else {
				editor.putString(key, o.toString());
			}
		}
		return editor.commit();
	}

	/**
	 * Returns null for an absent key, which getSafe takes as the signal to keep the default.
	 */
	private String getSafeString(SharedPreferences sp, String k) {
		String safedata = sp.getString(k, null);
		if (safedata != null) {
			return HEncryption.libDecrypt(safedata);
		}
		return null;
	}

	/**
	 * Reads with the typed getter matching returnType, which must agree with how putSome stored
	 * the key, or SharedPreferences throws ClassCastException. The primitive getters unbox
	 * defaultValue, so a null default for those types throws NullPointerException.
	 */
	public synchronized <T> T get(String name, String k, T defaultValue, Class<T> returnType) {
		SharedPreferences sp = getPreference(name);
		if (returnType.isAssignableFrom(int.class) || returnType.isAssignableFrom(Integer.class)) {
			return (T) (Integer) sp.getInt(k, (Integer) defaultValue);
		} else if (returnType.isAssignableFrom(boolean.class) || returnType.isAssignableFrom(Boolean.class)) {
			return (T) (Boolean) sp.getBoolean(k, (Boolean) defaultValue);
		} else if (returnType.isAssignableFrom(long.class) || returnType.isAssignableFrom(Long.class)) {
			return (T) (Long) sp.getLong(k, (Long) defaultValue);
		} else if (returnType.isAssignableFrom(double.class) || returnType.isAssignableFrom(Double.class)) {
			// The default is converted to bits first, so a missing key gives back exactly
			// defaultValue.
			return (T) (Double) Double.longBitsToDouble(sp.getLong(k, Double.doubleToRawLongBits((Double) defaultValue)));
		} else if (returnType.isAssignableFrom(float.class) || returnType.isAssignableFrom(Float.class)) {
			return (T) (Float) sp.getFloat(k, (Float) defaultValue);
		} else if (returnType.isAssignableFrom(byte.class) || returnType.isAssignableFrom(Byte.class)) {
			// The cast keeps only the low 8 bits, so a stored int of 300 reads back as 44.
			return (T) (Byte) (byte) sp.getInt(k, (Byte) defaultValue);
		} else if (returnType.isAssignableFrom(short.class) || returnType.isAssignableFrom(Short.class)) {
			return (T) (Short) (short) sp.getInt(k, (Short) defaultValue);
		} else if (returnType.isAssignableFrom(Set.class)) {
			return (T) sp.getStringSet(k, (Set<String>) defaultValue);
		} else if (SModel.class.isAssignableFrom(returnType)) {
			// A missing key returns defaultValue without any JSON parsing.
			String value = sp.getString(k, null);
			if (value != null) {
				return HJson.fromJson(value, returnType);
			} else {
				return defaultValue;
			}
		} else {
			// The fallback is defaultValue's toString, and the object returned is a String
			// whatever T is.
			String v = null;
			if (defaultValue != null) {
				v = defaultValue.toString();
			}
			String d = sp.getString(k, v);
			return (T) d;
		}
	}

	/**
	 * Commits synchronously and returns whether the change was written to storage.
	 */
	public synchronized boolean remove(String name, String key) {
		SharedPreferences sp = getPreference(name);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(key);
		return editor.commit();
	}

	public synchronized boolean clear(String name) {
		SharedPreferences sp = getPreference(name);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		return editor.commit();
	}

	public synchronized boolean contains(String name, String key) {
		SharedPreferences sp = getPreference(name);
		return sp.contains(key);
	}

	/**
	 * Returns the raw stored map, so values from the safe path appear encrypted and doubles appear
	 * as long bit patterns.
	 */
	public synchronized Map<String, ?> getAll(String name) {
		SharedPreferences sp = getPreference(name);
		return sp.getAll();
	}
}
