// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.inventory;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.common.MutableDataComponentHolder;
import net.neoforged.neoforge.items.ItemStackHandler;

public class StatefulComponentItemHandler extends ItemStackHandler {
	private final MutableDataComponentHolder parent;
	private final DataComponentType<ItemContainerContents> component;

	public StatefulComponentItemHandler(MutableDataComponentHolder parent, DataComponentType<ItemContainerContents> component, int size) {
		super(size);
		this.parent = parent;
		this.component = component;
		parent.getOrDefault(component, ItemContainerContents.EMPTY).copyInto(stacks);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		ItemStack oldStack = stacks.get(slot);
		stacks.set(slot, stack);
		parent.set(component, ItemContainerContents.fromItems(stacks));
		onContentsChanged(slot, oldStack, stack);
	}

	protected void onContentsChanged(int slot, ItemStack oldStack, ItemStack newStack) {
	}
}
