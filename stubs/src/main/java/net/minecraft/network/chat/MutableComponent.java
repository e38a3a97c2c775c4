// Stand-in for Minecraft: reads assets/<namespace>/lang/en_us.json from the classpath.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MutableComponent implements Component {
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	private static final Set<String> LOADED_NAMESPACES = new HashSet<>();

	private final String key;

	MutableComponent(String key) {
		this.key = key;
	}

	@Override
	public String getString() {
		String[] parts = key.split("\\.");
		// The key's second dot-separated part names the namespace, loaded at most once; Minecraft
		// reads its active Language instead.
		if (parts.length > 1 && LOADED_NAMESPACES.add(parts[1])) {
			load(parts[1]);
		}
		return LANGUAGE.getOrDefault(key, key);
	}

	private static void load(String namespace) {
		try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
			if (in != null) {
				JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
						.entrySet().forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
