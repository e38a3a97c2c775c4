// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Accepts null elements; Minecraft's version rejects them.
 */
public class NonNullList<E> extends ArrayList<E> {
	public static <E> NonNullList<E> create() {
		return new NonNullList<>();
	}

	public static <E> NonNullList<E> withSize(int size, E defaultValue) {
		NonNullList<E> list = create();
		list.addAll(Collections.nCopies(size, defaultValue));
		return list;
	}

	@SafeVarargs
	public static <E> NonNullList<E> of(E defaultValue, E... values) {
		NonNullList<E> list = create();
		Collections.addAll(list, values);
		return list;
	}
}
