package com.cylenor.taptheblock;

import java.lang.reflect.Field;

/** Reads and sets the game's private fields, for the tests that look into a scene. */
public final class Fields {
	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String name) {
		try {
			return (T)find(owner.getClass(), name).get(owner);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void set(Object owner, String name, Object value) {
		try {
			find(owner.getClass(), name).set(owner, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field find(Class<?> type, String name) {
		for (; type != null; type = type.getSuperclass())
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		throw new IllegalArgumentException(name);
	}
}
