// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.upgrades.tank;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.SimpleFluidContent;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.init.ModCoreDataComponents;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;

public class TankUpgradeWrapper extends UpgradeWrapperBase<TankUpgradeWrapper, TankUpgradeItem> {
	public TankUpgradeWrapper(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) {
		super(storageWrapper, upgrade, upgradeSaveHandler);
	}

	public FluidStack getContents() {
		return upgrade.getOrDefault(ModCoreDataComponents.FLUID_CONTENTS, SimpleFluidContent.EMPTY).copy();
	}

	/**
	 * This stub ignores ignoreInOutLimit; Sophisticated Core also caps the drain by the tank's
	 * transfer rate when it is false.
	 */
	public FluidStack drain(int maxDrain, IFluidHandler.FluidAction action, boolean ignoreInOutLimit) {
		FluidStack contents = getContents();
		int drained = Math.min(maxDrain, contents.getAmount());
		if (drained <= 0) {
			return FluidStack.EMPTY;
		}
		if (action.execute()) {
			setContents(contents.copyWithAmount(contents.getAmount() - drained));
		}
		return contents.copyWithAmount(drained);
	}

	private void setContents(FluidStack contents) {
		upgrade.set(ModCoreDataComponents.FLUID_CONTENTS, SimpleFluidContent.copyOf(contents));
		save();
	}
}
