// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.api;

import net.p3pp3rf1y.sophisticatedcore.inventory.ITrackedContentsItemHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeHandler;

public interface IStorageWrapper {
	UpgradeHandler getUpgradeHandler();

	ITrackedContentsItemHandler getInventoryForInputOutput();
}
