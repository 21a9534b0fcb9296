package com.cylenor.taptheblock;

import java.lang.reflect.Field;

/** Reads and sets the game's private fields (a class for its statics), for the tests that look into a scene. */
public final class Fields {
	/**
	 * The cast is unchecked: a wrong T fails only where the caller uses the value.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object owner, String name) {
		try {
			// A Class owner means a static field, read with no instance.
			return (T)find(owner, name).get(owner instanceof Class ? null : owner);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void set(Object owner, String name, Object value) {
		try {
			find(owner, name).set(owner, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Field find(Object owner, String name) {
		// Walks up the superclasses, so inherited private fields are found; the nearest
		// declaration wins.
		for (Class<?> type = owner instanceof Class ? (Class<?>)owner : owner.getClass(); type != null; type = type.getSuperclass())
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		// No class in the chain declares the name.
		throw new IllegalArgumentException(name);
	}
}
