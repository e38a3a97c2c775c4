// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.world.item.ItemStack;

public interface IUpgradeWrapper {
	boolean isEnabled();

	ItemStack getUpgradeStack();

	default boolean hideSettingsTab() {
		return false;
	}
}
