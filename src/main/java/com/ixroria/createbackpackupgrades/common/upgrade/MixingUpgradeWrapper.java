/*
 * Runs Create mixing recipes inside a storage upgrade. The inherited component-backed inventory
 * holds four input slots, one output slot and one fuel slot. Basin fluid, burn finish time, burn
 * total, the superheated flag and auto refill are stored as data components on the upgrade stack.
 * Each server tick, tick first burns fuel into heat; then the inherited loop calls canProcess,
 * which may top up the basin from the first tank upgrade, and calls process once 20 ticks of
 * success have built up. Both look up a recipe from the inputs, basin fluid and heat level, so
 * heat and fluid must be current before the lookup.
 */
package com.ixroria.createbackpackupgrades.common.upgrade;

import com.ixroria.createbackpackupgrades.common.ModDataComponents;
import com.simibubi.create.AllTags;
import com.simibubi.create.api.data.datamaps.BlazeBurnerFuel;
import com.simibubi.create.api.registry.CreateDataMaps;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.SimpleFluidContent;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.init.ModCoreDataComponents;
import net.p3pp3rf1y.sophisticatedcore.inventory.ITrackedContentsItemHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.tank.TankUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.upgrades.tank.TankUpgradeWrapper;

public class MixingUpgradeWrapper extends ProcessingUpgradeWrapper<MixingUpgradeItem.Wrapper, MixingUpgradeItem> {
	/**
	 * Slots 0 to 3 take inputs, slot 4 is the output and slot 5 holds fuel, so the constructor
	 * asks for six slots.
	 */
	public static final int FIRST_INPUT_SLOT = 0;
	public static final int INPUT_SLOTS = 4;
	public static final int OUTPUT_SLOT = INPUT_SLOTS;
	public static final int FUEL_SLOT = OUTPUT_SLOT + 1;

	/**
	 * Basin fluid is capped at 1000 mB. MAX_HEAT_CAPACITY caps stacked regular burn time in ticks,
	 * and fuel of the same kind is only taken once 20 or fewer ticks remain.
	 */
	private static final int BASIN_CAPACITY = 1000;
	private static final int MAX_HEAT_CAPACITY = 10000;
	private static final int FUEL_INSERTION_THRESHOLD = 20;

	private final CreateRecipeResolver recipeResolver = new CreateRecipeResolver();

	public MixingUpgradeWrapper(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) {
		super(storageWrapper, upgrade, upgradeSaveHandler, FUEL_SLOT + 1);
	}

	@Override
	protected boolean isItemValid(int slot, ItemStack stack) {
		// Empty stacks are always allowed, so any slot can be cleared. Input and output slots take
		// anything, the fuel slot takes only stacks that getFuelInfo recognises, and any index
		// outside 0 to 5 is refused.
		return stack.isEmpty()
				|| (slot >= FIRST_INPUT_SLOT && slot < FIRST_INPUT_SLOT + INPUT_SLOTS)
				|| slot == OUTPUT_SLOT
				|| (slot == FUEL_SLOT && getFuelInfo(stack).isPresent());
	}

	@Override
	protected int getProcessingTicks() {
		return 20;
	}

	@Override
	protected boolean canProcess(Level level) {
		// Topping up runs before the lookup, so a recipe can match on fluid pulled this same tick.
		// It repeats on every tick while auto refill is on.
		if (isAutoRefill()) {
			pullBucketFromTank();
		}

		// A match counts only if its item outputs fit the output slot, the same check that process
		// repeats.
		return recipeResolver.findMixing(level, getInputStacks(), getBasinFluid(), getHeatLevel(level))
				.filter(result -> canInsertOutput(result.items()))
				.isPresent();
	}

	@Override
	protected boolean process(Level level) {
		// The recipe is looked up again, so the result reflects the slots as they are now.
		return recipeResolver.findMixing(level, getInputStacks(), getBasinFluid(), getHeatLevel(level))
				.filter(result -> canInsertOutput(result.items()))
				.map(result -> {
					// Basin fluid is consumed before fluid outputs are added, so the space it
					// frees under the 1000 mB cap is open to them.
					consumeInputs(result.originalInputs());
					consumeBasinFluid(result.consumedFluid());
					insertOutputs(result.items());
					result.fluids().forEach(this::addBasinFluid);

					return true;
				})
				.orElse(false);
	}

	@Override
	public void tick(Entity entity, Level level, BlockPos pos) {
		// Fuel is burned before the base tick, so the heat level that canProcess sees this tick
		// already includes it.
		if (!level.isClientSide() && isEnabled()) {
			tryConsumeFuel(level);
		}

		super.tick(entity, level, pos);
	}

	public List<ItemStack> getInputStacks() {
		List<ItemStack> inputs = new ArrayList<>();

		// Empty slots are included, so the list always has four entries in slot order.
		for (int slot = FIRST_INPUT_SLOT; slot < FIRST_INPUT_SLOT + INPUT_SLOTS; slot++) {
			inputs.add(inventory.getStackInSlot(slot));
		}

		return inputs;
	}

	public FluidStack getBasinFluid() {
		return upgrade.getOrDefault(ModCoreDataComponents.FLUID_CONTENTS, SimpleFluidContent.EMPTY).copy();
	}

	public boolean hasTankUpgrade() {
		return findTank().isPresent();
	}

	public boolean isAutoRefill() {
		return upgrade.getOrDefault(ModDataComponents.AUTO_REFILL.get(), false);
	}

	public void setAutoRefill(boolean autoRefill) {
		upgrade.set(ModDataComponents.AUTO_REFILL.get(), autoRefill);
		save();
	}

	public BlazeBurnerBlock.HeatLevel getHeatLevel(Level level) {
		// With no burn time left the result is smouldering, whatever the superheated flag says.
		// With fuel, a superheated burn is seething. Otherwise fewer than 10000 / 80 = 125 ticks
		// left is fading, and 125 or more is kindled.
		if (getRemainingBurnTime(level) <= 0) {
			return BlazeBurnerBlock.HeatLevel.SMOULDERING;
		}

		if (upgrade.getOrDefault(ModDataComponents.SUPERHEATED.get(), false)) {
			return BlazeBurnerBlock.HeatLevel.SEETHING;
		}

		return getRemainingBurnTime(level) < MAX_HEAT_CAPACITY / 80 ? BlazeBurnerBlock.HeatLevel.FADING : BlazeBurnerBlock.HeatLevel.KINDLED;
	}

	public int getRemainingBurnTime(Level level) {
		long burnTimeFinish = upgrade.getOrDefault(ModCoreDataComponents.BURN_TIME_FINISH, 0L);
		// The finish is an absolute game time. For example, finish 5000 at game time 4880 leaves
		// 120 ticks, while a missing value or a past finish gives 0.
		return (int) Math.max(0, burnTimeFinish - level.getGameTime());
	}

	public int getBurnTimeTotal() {
		return upgrade.getOrDefault(ModCoreDataComponents.BURN_TIME_TOTAL, 0);
	}

	/**
	 * Pulls just enough fluid to fill the basin. For example, with 250 mB stored there is room for
	 * 750 mB, so 750 mB is simulated, checked to be the stored fluid, then drained for real in
	 * exactly the simulated amount and added. It returns false without draining when there is no
	 * tank, the basin is full, or the tank offers nothing or another fluid.
	 */
	public boolean pullBucketFromTank() {
		FluidStack existing = getBasinFluid();
		var tank = findTank();
		if (tank.isEmpty()) {
			return false;
		}

		int space = BASIN_CAPACITY - existing.getAmount();
		if (space <= 0) {
			return false;
		}

		FluidStack toDrain = tank.get().drain(Math.min(BASIN_CAPACITY, space), IFluidHandler.FluidAction.SIMULATE, true);
		if (!existing.isEmpty() && !FluidStack.isSameFluidSameComponents(existing, toDrain)) {
			return false;
		}

		if (toDrain.isEmpty()) {
			return false;
		}

		tank.get().drain(toDrain.getAmount(), IFluidHandler.FluidAction.EXECUTE, true);
		addBasinFluid(toDrain);
		return true;
	}

	private Optional<TankUpgradeWrapper> findTank() {
		// Only the first tank upgrade found is used.
		return storageWrapper.getUpgradeHandler().getTypeWrappers(TankUpgradeItem.TYPE).stream().findFirst();
	}

	/**
	 * Empty stacks are ignored, and a fluid that differs from the stored one leaves the basin
	 * unchanged. The sum is capped at 1000 mB, so 800 mB plus 500 mB stores 1000 mB.
	 */
	private void addBasinFluid(FluidStack fluidStack) {
		if (fluidStack.isEmpty()) {
			return;
		}

		FluidStack existing = getBasinFluid();
		if (!existing.isEmpty() && !FluidStack.isSameFluidSameComponents(existing, fluidStack)) {
			return;
		}

		int updatedAmount = Math.min(BASIN_CAPACITY, existing.getAmount() + fluidStack.getAmount());
		FluidStack updated = existing.isEmpty()
				? fluidStack.copyWithAmount(Math.min(BASIN_CAPACITY, fluidStack.getAmount()))
				: existing.copyWithAmount(updatedAmount);

		upgrade.set(ModCoreDataComponents.FLUID_CONTENTS, SimpleFluidContent.copyOf(updated));
		save();
	}

	/**
	 * Removes the amount only when it is the stored fluid, never going below zero; for example,
	 * 1000 mB minus 250 mB leaves 750 mB. An empty or different fluid changes nothing.
	 */
	private void consumeBasinFluid(FluidStack consumedFluid) {
		if (consumedFluid.isEmpty()) {
			return;
		}

		FluidStack existing = getBasinFluid();
		if (existing.isEmpty() || !FluidStack.isSameFluidSameComponents(existing, consumedFluid)) {
			return;
		}

		FluidStack updated = existing.copyWithAmount(Math.max(0, existing.getAmount() - consumedFluid.getAmount()));
		upgrade.set(ModCoreDataComponents.FLUID_CONTENTS, SimpleFluidContent.copyOf(updated));
		save();
	}

	/**
	 * Each non-empty matched entry removes one item from the first input slot with the same item
	 * and components. Two equal entries therefore take two items, moving on to a later slot once
	 * an earlier one empties.
	 */
	private void consumeInputs(List<ItemStack> matchedInputs) {
		for (ItemStack matched : matchedInputs) {
			if (matched.isEmpty()) {
				continue;
			}

			for (int slot = FIRST_INPUT_SLOT; slot < FIRST_INPUT_SLOT + INPUT_SLOTS; slot++) {
				ItemStack inSlot = inventory.getStackInSlot(slot);
				if (!inSlot.isEmpty() && ItemStack.isSameItemSameComponents(inSlot, matched)) {
					// Each extraction goes through the inventory, which resets progress and saves.
					inventory.extractItem(slot, 1, false);
					break;
				}
			}
		}
	}

	/**
	 * This merges every output into a copy of the output slot without changing it. The first
	 * output placed into an empty slot is not checked against the max stack size. A later output
	 * of another item, such as an ingredient's empty bucket, goes to the storage instead.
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

			if (!ItemStack.isSameItemSameComponents(slotStack, output)) {
				// The comparison is by reference, so only the list's first entry itself causes
				// failure. A later mismatch is left for insertOutputs to send to the storage.
				if (output == outputs.get(0)) {
					return false;
				}
				continue;
			}

			if (slotStack.getCount() + output.getCount() > slotStack.getMaxStackSize()) {
				return false;
			}

			slotStack.grow(output.getCount());
		}

		return true;
	}

	/**
	 * Call this only after canInsertOutput returned true. Outputs that don't match the output slot
	 * go to the storage.
	 */
	private void insertOutputs(List<ItemStack> outputs) {
		// Works on a copy and writes the slot once at the end, so the inventory sees a single
		// change.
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
			} else {
				insertIntoStorage(output);
			}
		}

		inventory.setStackInSlot(OUTPUT_SLOT, slotStack);
	}

	private void tryConsumeFuel(Level level) {
		// The slot is rewritten only when the stack really changed, because every write resets
		// processing progress and saves.
		ItemStack fuelStack = inventory.getStackInSlot(FUEL_SLOT);
		ItemStack updatedFuelStack = consumeFuelFromStack(level, fuelStack);

		if (!ItemStack.matches(fuelStack, updatedFuelStack)) {
			inventory.setStackInSlot(FUEL_SLOT, updatedFuelStack);
		}
	}

	/**
	 * Attempts to apply fuel from a stack to the processor, returning whatever should be
	 * left in that slot (including leftover items like empty buckets). Returns the
	 * original stack unchanged if the fuel cannot be consumed right now.
	 */
	public ItemStack consumeFuelFromStack(Level level, ItemStack fuelStack) {
		Optional<FuelInfo> fuelInfo = getFuelInfo(fuelStack);
		if (fuelInfo.isEmpty() || !canAcceptFuel(level, fuelInfo.get())) {
			return fuelStack;
		}

		FuelInfo fuel = fuelInfo.get();
		int burnTime = fuel.burnTime();

		// Regular fuel during a regular burn adds to the time left, up to 10000 ticks. For
		// example, 15 ticks left plus a 1600-tick fuel gives 1615. Superheated fuel, or any fuel
		// while the superheated flag is set, replaces the burn time outright.
		if (!fuel.superheated() && !upgrade.getOrDefault(ModDataComponents.SUPERHEATED.get(), false)) {
			burnTime = Math.min(getRemainingBurnTime(level) + burnTime, MAX_HEAT_CAPACITY);
		}

		setBurnTime(level, burnTime, fuel.superheated());

		ItemStack remainder = fuelStack.hasCraftingRemainingItem() ? fuelStack.getCraftingRemainingItem() : ItemStack.EMPTY;
		ItemStack updatedFuelStack = fuelStack.copy();
		updatedFuelStack.shrink(1);

		// When the last item is used up, its leftover, such as an empty bucket, takes its place in
		// the slot. Otherwise the leftover goes to the storage.
		if (updatedFuelStack.isEmpty()) {
			return remainder;
		}

		if (!remainder.isEmpty()) {
			insertIntoStorage(remainder);
		}

		return updatedFuelStack;
	}

	private void insertIntoStorage(ItemStack stack) {
		ITrackedContentsItemHandler storageInventory = storageWrapper.getInventoryForInputOutput();
		ItemStack remainder = stack;
		// Tries the storage slots first to last, stopping once nothing is left.
		for (int slot = 0; slot < storageInventory.getSlots() && !remainder.isEmpty(); slot++) {
			remainder = storageInventory.insertItem(slot, remainder, false);
		}
	}

	/**
	 * Regular fuel is refused during a live superheated burn. Fuel of the other kind is taken at
	 * once, so superheated fuel upgrades a regular or spent burn immediately. Fuel of the same
	 * kind waits until 20 ticks or fewer remain, so a full slot is not burned all at once.
	 */
	private boolean canAcceptFuel(Level level, FuelInfo fuelInfo) {
		// The superheated flag counts only while burn time remains.
		boolean currentlySuperheated = upgrade.getOrDefault(ModDataComponents.SUPERHEATED.get(), false) && getRemainingBurnTime(level) > 0;
		if (!fuelInfo.superheated() && currentlySuperheated) {
			return false;
		}

		if (fuelInfo.superheated() != currentlySuperheated) {
			return true;
		}

		return getRemainingBurnTime(level) <= FUEL_INSERTION_THRESHOLD;
	}

	private void setBurnTime(Level level, int burnTime, boolean superheated) {
		// Stores the finish as an absolute game time, along with the total and the superheated
		// flag, then saves the upgrade stack.
		upgrade.set(ModCoreDataComponents.BURN_TIME_FINISH, level.getGameTime() + burnTime);
		upgrade.set(ModCoreDataComponents.BURN_TIME_TOTAL, burnTime);
		upgrade.set(ModDataComponents.SUPERHEATED.get(), superheated);
		save();
	}

	private Optional<FuelInfo> getFuelInfo(ItemStack stack) {
		if (stack.isEmpty()) {
			return Optional.empty();
		}

		// Sources are checked in order: Create's superheated fuel data map, its regular fuel data
		// map, the special fuel tag at 3200 ticks, the item's standard burn time, and last the
		// regular fuel tag at 1600 ticks. The first hit wins, so an item in a data map ignores its
		// tags.
		Holder<Item> holder = stack.getItem().builtInRegistryHolder();

		BlazeBurnerFuel superheatedFuel = holder.getData(CreateDataMaps.SUPERHEATED_BLAZE_BURNER_FUELS);
		if (superheatedFuel != null) {
			return Optional.of(new FuelInfo(superheatedFuel.burnTime(), true));
		}

		BlazeBurnerFuel regularFuel = holder.getData(CreateDataMaps.REGULAR_BLAZE_BURNER_FUELS);
		if (regularFuel != null) {
			return Optional.of(new FuelInfo(regularFuel.burnTime(), false));
		}

		if (AllTags.AllItemTags.BLAZE_BURNER_FUEL_SPECIAL.matches(stack)) {
			return Optional.of(new FuelInfo(3200, true));
		}

		int burnTime = stack.getBurnTime(null);
		if (burnTime > 0) {
			return Optional.of(new FuelInfo(burnTime, false));
		}

		if (AllTags.AllItemTags.BLAZE_BURNER_FUEL_REGULAR.matches(stack)) {
			return Optional.of(new FuelInfo(1600, false));
		}

		return Optional.empty();
	}

	/**
	 * Burn time in ticks, and whether the fuel superheats.
	 */
	private record FuelInfo(int burnTime, boolean superheated) {
	}
}
