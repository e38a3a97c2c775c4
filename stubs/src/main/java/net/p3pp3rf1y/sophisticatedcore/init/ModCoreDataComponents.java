// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.init;

import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.fluids.SimpleFluidContent;

public class ModCoreDataComponents {
	public static final Supplier<DataComponentType<ItemContainerContents>> LENIENT_CONTAINER = type();
	public static final Supplier<DataComponentType<SimpleFluidContent>> FLUID_CONTENTS = type();
	public static final Supplier<DataComponentType<Long>> BURN_TIME_FINISH = type();
	public static final Supplier<DataComponentType<Integer>> BURN_TIME_TOTAL = type();
	public static final Supplier<DataComponentType<Boolean>> ENABLED = type();

	private static <T> Supplier<DataComponentType<T>> type() {
		DataComponentType<T> type = DataComponentType.<T>builder().build();
		return () -> type;
	}
}
