/*
 * Fluent builder that collects string-keyed entries into one HashMap, silently skipping a null
 * value in map and a null map in mapAll.
 */
package com.solrolor.www.lib.tools;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder<T> {
	private Map<String, T> tMap = new HashMap<>();

	public MapBuilder<T> map(String key, T value) {
		if (value != null) {
			tMap.put(key, value);
		}
		return this;
	}

	public MapBuilder<T> mapAll(Map<String, T> value) {
		if (value != null) {
			tMap.putAll(value);
		}
		return this;
	}

	/**
	 * Returns the builder's own map, so later calls on the same builder still change it.
	 */
	public Map<String, T> build() {
		return tMap;
	}
}
