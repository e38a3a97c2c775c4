// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.inventory;

import net.neoforged.neoforge.items.ItemStackHandler;

public class InventoryHandler extends ItemStackHandler implements ITrackedContentsItemHandler {
	public InventoryHandler(int size) {
		super(size);
	}
}
