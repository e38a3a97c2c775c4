// Stand-in for Minecraft's DataFixerUpper.
package com.mojang.serialization;

public interface Codec<A> {
	Codec<Boolean> BOOL = new Codec<>() {
	};
}
