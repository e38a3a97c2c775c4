/*
 * Presses one item at a time: slot 0 holds the input and slot 1 the output. The base tick calls
 * canProcess and, after 10 ticks, process. Both look up a pressing recipe for the input slot and
 * accept it only if every output fits the output slot. process then removes one input item and
 * merges the outputs into the output slot.
 */
package com.ixroria.createbackpackupgrades.common.upgrade;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

public class PressingUpgradeWrapper extends ProcessingUpgradeWrapper<PressingUpgradeItem.Wrapper, PressingUpgradeItem> {
	public static final int INPUT_SLOT = 0;
	public static final int OUTPUT_SLOT = 1;

	private final CreateRecipeResolver recipeResolver = new CreateRecipeResolver();

	public PressingUpgradeWrapper(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) {
		super(storageWrapper, upgrade, upgradeSaveHandler, OUTPUT_SLOT + 1);
	}

	@Override
	protected boolean isItemValid(int slot, ItemStack stack) {
		// Empty stacks are always accepted, and only slots 0 and 1 take items.
		return stack.isEmpty() || slot == INPUT_SLOT || slot == OUTPUT_SLOT;
	}

	@Override
	protected int getProcessingTicks() {
		return 10;
	}

	@Override
	protected boolean canProcess(Level level) {
		ItemStack input = inventory.getStackInSlot(INPUT_SLOT);
		return recipeResolver.findPressing(level, input)
				.filter(result -> canInsertOutput(result.items()))
				.isPresent();
	}

	@Override
	protected boolean process(Level level) {
		return recipeResolver.findPressing(level, inventory.getStackInSlot(INPUT_SLOT))
				.filter(result -> canInsertOutput(result.items()))
				.map(result -> {
					inventory.extractItem(INPUT_SLOT, 1, false);
					insertOutputs(result.items());
					return true;
				})
				.orElse(false);
	}

	/**
	 * Simulates on a copy. Each output must match the slot's item and components and fit under its
	 * max stack size, except the first output placed into an empty slot, which is not
	 * size-checked. For example, 60 plates plus 5 more in a 64 stack fails.
	 */
	private boolean canInsertOutput(List<ItemStack> outputs) {
		ItemStack slotStack = inventory.getStackInSlot(OUTPUT_SLOT).copy();

		for (ItemStack output : outputs) {
			if (output.isEmpty()) {
				continue;
			}

			if (slotStack.isEmpty()) {
				slotStack = output.copy();
				continue;
			}

			if (!ItemStack.isSameItemSameComponents(slotStack, output)
					|| slotStack.getCount() + output.getCount() > slotStack.getMaxStackSize()) {
				return false;
			}

			slotStack.grow(output.getCount());
		}

		return true;
	}

	/**
	 * Called only after canInsertOutput succeeded, so every output matches and fits. The slot is
	 * written once at the end.
	 */
	private void insertOutputs(List<ItemStack> outputs) {
		ItemStack slotStack = inventory.getStackInSlot(OUTPUT_SLOT).copy();

		for (ItemStack output : outputs) {
			if (output.isEmpty()) {
				continue;
			}

			if (slotStack.isEmpty()) {
				slotStack = output.copy();
				continue;
			}

			if (ItemStack.isSameItemSameComponents(slotStack, output)) {
				slotStack.grow(output.getCount());
			}
		}

		inventory.setStackInSlot(OUTPUT_SLOT, slotStack);
	}
}
