/*
 * Base for upgrades that turn slot contents into results over time. The inventory is backed by the
 * lenient container component on the upgrade stack, and every change to it resets progress and
 * saves. Subclasses supply slot rules, a duration, and the canProcess and process steps. tick
 * drives these on the server while the upgrade is enabled.
 */
package com.ixroria.createbackpackupgrades.common.upgrade;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.init.ModCoreDataComponents;
import net.p3pp3rf1y.sophisticatedcore.inventory.StatefulComponentItemHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ITickableUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeItemBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;

public abstract class ProcessingUpgradeWrapper<W extends ProcessingUpgradeWrapper<W, T>, T extends UpgradeItemBase<W>>
		extends UpgradeWrapperBase<W, T>
		implements ITickableUpgrade {
	protected final StatefulComponentItemHandler inventory;
	/**
	 * Progress lives only in this field and is never written to the upgrade stack.
	 */
	private int progressTicks;

	protected ProcessingUpgradeWrapper(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler, int slots) {
		super(storageWrapper, upgrade, upgradeSaveHandler);

		// The vanilla container component is copied into the lenient one and then removed, so the
		// inventory reads only the lenient copy.
		if (upgrade.has(DataComponents.CONTAINER)) {
			upgrade.set(ModCoreDataComponents.LENIENT_CONTAINER, upgrade.get(DataComponents.CONTAINER));
		}
		upgrade.remove(DataComponents.CONTAINER);

		inventory = new StatefulComponentItemHandler(upgrade, ModCoreDataComponents.LENIENT_CONTAINER.get(), slots) {
			@Override
			protected void onContentsChanged(int slot, ItemStack oldStack, ItemStack newStack) {
				super.onContentsChanged(slot, oldStack, newStack);
				// Any slot change restarts the countdown, including changes made by process
				// itself.
				ProcessingUpgradeWrapper.this.progressTicks = 0;
				ProcessingUpgradeWrapper.this.save();
			}

			@Override
			public boolean isItemValid(int slot, ItemStack stack) {
				return ProcessingUpgradeWrapper.this.isItemValid(slot, stack);
			}
		};
	}

	public IItemHandlerModifiable getInventory() {
		return inventory;
	}

	protected abstract boolean isItemValid(int slot, ItemStack stack);

	protected abstract int getProcessingTicks();

	protected abstract boolean canProcess(Level level);

	protected abstract boolean process(Level level);

	@Override
	public void tick(@Nullable Entity entity, Level level, BlockPos pos) {
		if (level.isClientSide() || !isEnabled()) {
			return;
		}

		// A failed check resets progress, so time builds up only over an unbroken run of
		// processable ticks.
		if (!canProcess(level)) {
			progressTicks = 0;
			return;
		}

		progressTicks++;
		// If process fails at the threshold, progress stays at or above it and process runs again
		// on the next processable tick. For example, with 10 ticks, process first runs on the
		// tenth.
		if (progressTicks >= getProcessingTicks() && process(level)) {
			progressTicks = 0;
		}
	}

	public int getProgressTicks() {
		return progressTicks;
	}
}
