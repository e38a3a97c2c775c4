// Stand-in for Create.
package com.simibubi.create.content.processing.recipe;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class ProcessingOutput {
	private final ItemStack stack;
	private final float chance;

	public ProcessingOutput(ItemStack stack, float chance) {
		this.stack = stack;
		this.chance = chance;
	}

	public ItemStack getStack() {
		return stack.copy();
	}

	public ItemStack rollOutput(RandomSource random) {
		int count = stack.getCount();
		for (int i = stack.getCount(); chance < 1 && i > 0; i--) {
			if (random.nextFloat() > chance) {
				count--;
			}
		}
		return count == 0 ? ItemStack.EMPTY : stack.copyWithCount(count);
	}
}
