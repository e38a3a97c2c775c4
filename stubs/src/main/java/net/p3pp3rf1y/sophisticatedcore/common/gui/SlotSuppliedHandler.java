// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.function.Supplier;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SlotSuppliedHandler extends Slot {
	private final Supplier<IItemHandler> itemHandlerSupplier;
	private final int slot;

	public SlotSuppliedHandler(Supplier<IItemHandler> itemHandlerSupplier, int slot, int xPosition, int yPosition) {
		super(xPosition, yPosition);
		this.itemHandlerSupplier = itemHandlerSupplier;
		this.slot = slot;
	}

	@Override
	public ItemStack getItem() {
		return itemHandlerSupplier.get().getStackInSlot(slot);
	}

	@Override
	public void set(ItemStack stack) {
		((IItemHandlerModifiable) itemHandlerSupplier.get()).setStackInSlot(slot, stack);
	}

	@Override
	public boolean mayPlace(ItemStack stack) {
		return !stack.isEmpty() && itemHandlerSupplier.get().isItemValid(slot, stack);
	}
}
