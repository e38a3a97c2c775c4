// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.inventory;

import net.neoforged.neoforge.items.IItemHandlerModifiable;

public interface ITrackedContentsItemHandler extends IItemHandlerModifiable {
}
