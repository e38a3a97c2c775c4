// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;

public interface MutableDataComponentHolder {
	<T> T get(DataComponentType<? extends T> type);

	<T> T set(DataComponentType<? super T> type, T value);

	default <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
		T value = get(type);
		return value == null ? defaultValue : value;
	}

	default boolean has(DataComponentType<?> type) {
		return get(type) != null;
	}

	default <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T defaultValue) {
		return getOrDefault(type.get(), defaultValue);
	}

	default <T> T set(Supplier<? extends DataComponentType<? super T>> type, T value) {
		return set(type.get(), value);
	}
}
