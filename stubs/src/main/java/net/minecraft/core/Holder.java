// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public interface Holder<T> {
	default <D> D getData(DataMapType<T, D> type) {
		return null;
	}

	class Reference<T> implements Holder<T> {
		private ResourceKey<T> key;
		private final Set<TagKey<T>> tags = new HashSet<>();
		private final Map<DataMapType<T, ?>, Object> data = new HashMap<>();

		public ResourceKey<T> key() {
			return key;
		}

		public boolean is(TagKey<T> tag) {
			return tags.contains(tag);
		}

		/**
		 * Overwrites any key; Minecraft throws if another is bound.
		 */
		public void bindKey(ResourceKey<T> key) {
			this.key = key;
		}

		/**
		 * Adds to earlier tags; Minecraft replaces them.
		 */
		public void bindTags(Collection<TagKey<T>> tags) {
			this.tags.addAll(tags);
		}

		public <D> void bindData(DataMapType<T, D> type, D value) {
			data.put(type, value);
		}

		@SuppressWarnings("unchecked")
		@Override
		public <D> D getData(DataMapType<T, D> type) {
			return (D) data.get(type);
		}
	}
}
