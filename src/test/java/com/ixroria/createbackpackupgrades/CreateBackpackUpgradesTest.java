/*
 * Tests each job of the mod against the host that loads, ticks and draws it. A static block loads
 * the mod on one shared bus and posts registry and screen events in game order. In between it
 * records whether a container could be built before menus were registered, then binds fuel data
 * and tags to test items. Tests build fresh levels and backpacks through helpers and compare state
 * as strings. backpack installs upgrades slot by slot, and pressing and mixing open containers
 * through the registry. openTab places a tab at 0,0 and clicks it open, render captures drawn
 * lines, and tick advances level time before each backpack tick.
 */
package com.ixroria.createbackpackupgrades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixroria.createbackpackupgrades.client.ClientUpgradeTabs;
import com.ixroria.createbackpackupgrades.common.ModDataComponents;
import com.ixroria.createbackpackupgrades.common.ModItems;
import com.ixroria.createbackpackupgrades.common.UpgradeLimits;
import com.ixroria.createbackpackupgrades.common.upgrade.MixingUpgradeContainer;
import com.ixroria.createbackpackupgrades.common.upgrade.MixingUpgradeItem;
import com.ixroria.createbackpackupgrades.common.upgrade.PressingUpgradeContainer;
import com.ixroria.createbackpackupgrades.common.upgrade.PressingUpgradeItem;
import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.AllTags;
import com.simibubi.create.api.data.datamaps.BlazeBurnerFuel;
import com.simibubi.create.api.registry.CreateDataMaps;
import com.simibubi.create.content.kinetics.press.PressingRecipe;
import com.simibubi.create.content.processing.basin.BasinRecipe;
import com.simibubi.create.content.processing.recipe.HeatCondition;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.SimpleFluidContent;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.neoforged.neoforge.registries.datamaps.builtin.FurnaceFuel;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.StorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;
import net.p3pp3rf1y.sophisticatedcore.init.ModCoreDataComponents;
import net.p3pp3rf1y.sophisticatedcore.upgrades.tank.TankUpgradeItem;

import org.junit.jupiter.api.Test;

/**
 * Each job of the mod through its own classes, as the host loads, ticks and draws them.
 */
class CreateBackpackUpgradesTest {
	/**
	 * One bus for the whole class; every registration and event in the static block goes through
	 * it.
	 */
	static final IEventBus BUS = BusBuilder.builder().build();
	/**
	 * The "test" namespace makes stacks print as e.g. "1 test:iron", which the string assertions
	 * rely on.
	 */
	static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("test");
	static final DeferredHolder<Item, Item> IRON = item("iron"), SHEET = item("sheet"), FLOUR = item("flour"), DOUGH = item("dough"),
			SUGAR = item("sugar"), CAKE = item("cake"), BUCKET = item("bucket"), COAL = item("coal"), CINDER = item("cinder"),
			ROD = item("rod"), STRAW = item("straw");
	/**
	 * MILK stacks to one and leaves BUCKET when used; the crafting and fuel tests expect that
	 * bucket in the backpack's first slot.
	 */
	static final DeferredHolder<Item, Item> MILK = ITEMS.register("milk", () -> new Item(new Item.Properties().stacksTo(1).craftRemainder(BUCKET.get())));
	/**
	 * STICK also leaves BUCKET, and it carries the regular burner tag bound below.
	 */
	static final DeferredHolder<Item, Item> STICK = ITEMS.register("stick", () -> new Item(new Item.Properties().craftRemainder(BUCKET.get())));
	static final DeferredHolder<Item, Item> TANK = ITEMS.register("tank", () -> new TankUpgradeItem(UpgradeLimits.ONE_PER_BACKPACK));
	static final Fluid WATER = new Fluid("water"), LAVA = new Fluid("lava");
	/**
	 * Kept in a field so the first test can read which component types the mod registered on it.
	 */
	static final RegisterEvent COMPONENTS = new RegisterEvent(Registries.DATA_COMPONENT_TYPE);
	/**
	 * True only if a pressing container could be built before the menu registry event; the first
	 * test expects false.
	 */
	static final boolean BOUND_BEFORE_MENU;
	/**
	 * One screen shared by openTab and render; it is 100 by 50.
	 */
	static final StorageScreenBase<?> SCREEN = new StorageScreenBase<>(100, 50);

	static {
		// Items must be registered before the pressingUpgrade() call two steps down, and the menu
		// event must come after it so the recorded flag shows the state before menus exist.
		new CreateBackpackUpgrades(BUS, new ModContainer() {
		});
		BUS.register(ClientUpgradeTabs.class);
		ITEMS.register(BUS);
		BUS.post(COMPONENTS);
		BUS.post(new RegisterEvent(Registries.ITEM));
		// Uses a null player, since nothing is expected back at this point.
		BOUND_BEFORE_MENU = UpgradeContainerRegistry.instantiateContainer(null, 0, pressingWrapper(backpack(pressingUpgrade()))).isPresent();
		BUS.post(new RegisterEvent(Registries.MENU));
		BUS.post(new RegisterMenuScreensEvent());
		COAL.get().builtInRegistryHolder().bindData(NeoForgeDataMaps.FURNACE_FUELS, new FurnaceFuel(1600));
		// CINDER has both superheated and regular burner data; the fuel test expects 400 SEETHING,
		// so the superheated entry is the one read.
		CINDER.get().builtInRegistryHolder().bindData(CreateDataMaps.SUPERHEATED_BLAZE_BURNER_FUELS, new BlazeBurnerFuel(400));
		CINDER.get().builtInRegistryHolder().bindData(CreateDataMaps.REGULAR_BLAZE_BURNER_FUELS, new BlazeBurnerFuel(900));
		// ROD has the special tag and a 100-tick furnace time, STICK the regular tag and the same
		// furnace time, STRAW only the regular tag and MILK only a 20000-tick furnace time; the
		// fuel test pins the result of each.
		ROD.get().builtInRegistryHolder().bindTags(List.of(AllTags.AllItemTags.BLAZE_BURNER_FUEL_SPECIAL.tag));
		ROD.get().builtInRegistryHolder().bindData(NeoForgeDataMaps.FURNACE_FUELS, new FurnaceFuel(100));
		STICK.get().builtInRegistryHolder().bindTags(List.of(AllTags.AllItemTags.BLAZE_BURNER_FUEL_REGULAR.tag));
		STICK.get().builtInRegistryHolder().bindData(NeoForgeDataMaps.FURNACE_FUELS, new FurnaceFuel(100));
		STRAW.get().builtInRegistryHolder().bindTags(List.of(AllTags.AllItemTags.BLAZE_BURNER_FUEL_REGULAR.tag));
		MILK.get().builtInRegistryHolder().bindData(NeoForgeDataMaps.FURNACE_FUELS, new FurnaceFuel(20000));
	}

	/**
	 * Component types register in the order auto_refill, superheated; the ingredients tab gets one
	 * of each upgrade and the tools tab nothing; each container opens its own tab class.
	 */
	@Test
	void startRegistersTheUpgradesAndBindsContainersAndTabs() {
		assertEquals("[createbackpackupgrades:auto_refill, createbackpackupgrades:superheated]", COMPONENTS.getRegistered().keySet().toString());
		assertEquals("[1 createbackpackupgrades:pressing_upgrade, 1 createbackpackupgrades:mixing_upgrade]",
				BUS.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.INGREDIENTS)).getParentEntries().toString());
		assertTrue(BUS.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.TOOLS_AND_UTILITIES)).getParentEntries().isEmpty());
		assertFalse(BOUND_BEFORE_MENU);
		assertEquals("PressingUpgradeTab MixingUpgradeTab", openTab(pressing(backpack(pressingUpgrade()), level())).getClass().getSimpleName() + " "
				+ openTab(mixing(tankBackpack(FluidStack.EMPTY), new Player(level()))).getClass().getSimpleName());
	}

	/**
	 * With 2 iron, 9 ticks leave the result slot empty, and the 10th turns one iron into one
	 * sheet, leaving [1 iron, 1 sheet].
	 */
	@Test
	void pressingTurnsOneInputIntoTheRecipeOutputEveryTenTicks() {
		Level level = level(press("iron", IRON));
		StorageWrapper backpack = backpack(pressingUpgrade());
		List<Slot> slots = pressing(backpack, level).getSlots();
		slots.get(0).safeInsert(stack(IRON, 2));
		tick(backpack, level, 9);
		assertFalse(slots.get(1).hasItem());
		tick(backpack, level, 1);
		assertEquals("[1 test:iron, 1 test:sheet]", items(slots));
	}

	/**
	 * The iron recipe's id ends in manual_only and it is never started; sugar is blocked while
	 * iron fills the result slot, since a sheet cannot go there. Progress reaches 5 after 5 free
	 * ticks and drops to 0 as soon as slot 0 changes. Items stored in the upgrade's CONTAINER
	 * component move into the wrapper's inventory, and the component is removed.
	 */
	@Test
	void pressingWaitsForAnAutomatableRecipeAndRoomAndRestartsOnAnySlotChangeAndKeepsOldContents() {
		Level level = level(press("iron_manual_only", IRON), press("sugar", SUGAR));
		StorageWrapper backpack = backpack(pressingUpgrade());
		PressingUpgradeItem.Wrapper wrapper = pressingWrapper(backpack);
		wrapper.getInventory().setStackInSlot(0, stack(IRON, 1));
		tick(backpack, level, 10);
		assertEquals(0, wrapper.getProgressTicks());
		wrapper.getInventory().setStackInSlot(0, stack(SUGAR, 1));
		wrapper.getInventory().setStackInSlot(1, stack(IRON, 1));
		tick(backpack, level, 10);
		assertEquals(0, wrapper.getProgressTicks());
		wrapper.getInventory().setStackInSlot(1, ItemStack.EMPTY);
		tick(backpack, level, 5);
		assertEquals(5, wrapper.getProgressTicks());
		wrapper.getInventory().setStackInSlot(0, stack(SUGAR, 2));
		assertEquals(0, wrapper.getProgressTicks());

		ItemStack upgrade = pressingUpgrade();
		upgrade.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(stack(IRON, 3))));
		wrapper = pressingWrapper(backpack(upgrade));
		assertEquals("3 test:iron", wrapper.getInventory().getStackInSlot(0).toString());
		assertFalse(wrapper.getUpgradeStack().has(DataComponents.CONTAINER));
	}

	/**
	 * The recipe needs 2 flour and 200+300 mB water, and gives dough, 100 mB water and 100 mB
	 * lava. After a 1000 mB pull, 20 ticks leave 3-2=1 flour and dough in slot 4. The basin ends
	 * at 1000-500+100=600 mB water, so the lava output is not added to the basin.
	 */
	@Test
	void mixingCraftsFromItemsAndBasinFluidAfterTwentyTicksAndReturnsItsOwnFluid() {
		Level level = level(mix("dough", new ProcessingRecipeParams().require(Ingredient.of(FLOUR.get())).require(Ingredient.of(FLOUR.get()))
				.require(SizedFluidIngredient.of(WATER, 200)).require(SizedFluidIngredient.of(WATER, 300))
				.output(new ProcessingOutput(stack(DOUGH, 1), 1)).output(new FluidStack(WATER, 100)).output(new FluidStack(LAVA, 100))));
		StorageWrapper backpack = tankBackpack(new FluidStack(WATER, 1000));
		MixingUpgradeContainer container = mixing(backpack, new Player(level));
		container.getSlots().get(0).safeInsert(stack(FLOUR, 3));
		container.pullBucketFromTank();
		tick(backpack, level, 19);
		assertFalse(container.getSlots().get(4).hasItem());
		tick(backpack, level, 1);
		assertEquals("[1 test:flour, empty, empty, empty, 1 test:dough, empty] 600 mB water", items(container.getSlots()) + " " + container.getBasinFluid());
	}

	/**
	 * With no fuel the heated mix never runs, and the shapeless recipe crafts instead: 2 sugar
	 * drop to 1, the milk is used up, one cake goes to slot 4, and the milk's bucket goes to the
	 * backpack's first slot.
	 */
	@Test
	void mixingNeedsTheRecipesHeatElseFallsBackToShapelessCraftingWithContainerItems() {
		Level level = level(mix("cakes", new ProcessingRecipeParams().require(Ingredient.of(SUGAR.get())).require(Ingredient.of(MILK.get()))
						.output(new ProcessingOutput(stack(CAKE, 2), 1)).requiresHeat(HeatCondition.HEATED)),
				new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath("test", "cake"),
						new ShapelessRecipe(stack(CAKE, 1), NonNullList.of(Ingredient.EMPTY, Ingredient.of(SUGAR.get()), Ingredient.of(MILK.get())))));
		StorageWrapper backpack = tankBackpack(FluidStack.EMPTY);
		List<Slot> slots = mixing(backpack, new Player(level)).getSlots();
		slots.get(0).safeInsert(stack(SUGAR, 2));
		slots.get(1).safeInsert(stack(MILK, 1));
		tick(backpack, level, 20);
		assertEquals("[1 test:sugar, empty, empty, empty, 1 test:cake, empty]", items(slots));
		assertEquals("1 test:bucket", backpack.getInventoryForInputOutput().getStackInSlot(0).toString());
	}

	/**
	 * The first tick takes one coal and the burner is KINDLED; 1579 more ticks keep the second
	 * coal in place. Tick 1581 takes it, before the first coal's 1600 ticks run out, and the total
	 * then reads 1620.
	 */
	@Test
	void burnerBurnsFuelFromItsSlotAndRefuelsWhenNearlyOut() {
		Level level = level();
		StorageWrapper backpack = tankBackpack(FluidStack.EMPTY);
		MixingUpgradeContainer container = mixing(backpack, new Player(level));
		container.getSlots().get(5).safeInsert(stack(COAL, 2));
		tick(backpack, level, 1);
		assertEquals("KINDLED 1 test:coal", container.getHeatLevel() + " " + container.getSlots().get(5).getItem());
		tick(backpack, level, 1579);
		assertEquals("1 test:coal", container.getSlots().get(5).getItem().toString());
		tick(backpack, level, 1);
		assertEquals("KINDLED empty 1620", container.getHeatLevel() + " " + container.getSlots().get(5).getItem() + " " + container.getBurnTimeTotal());
	}

	/**
	 * burn gives 400 SEETHING for CINDER, 3200 SEETHING for ROD, 100 FADING for STICK and 1600
	 * KINDLED for STRAW. Milk returns a bucket and sets a total of 10000. Sticks come back
	 * untouched during the milk burn and again after ROD. After 3200 level ticks one stick is
	 * taken and the total becomes 100.
	 */
	@Test
	void fuelIsReadInOrderAndTakenOnlyWhenTheBurnerCanUseIt() {
		Level level = level();
		assertEquals("400 SEETHING", burn(level, CINDER));
		assertEquals("3200 SEETHING", burn(level, ROD));
		assertEquals("100 FADING", burn(level, STICK));
		assertEquals("1600 KINDLED", burn(level, STRAW));
		StorageWrapper backpack = tankBackpack(FluidStack.EMPTY);
		MixingUpgradeItem.Wrapper mixer = mixingWrapper(backpack);
		assertEquals("1 test:bucket", mixer.consumeFuelFromStack(level, stack(MILK, 1)).toString());
		assertEquals(10000, mixer.getBurnTimeTotal());
		ItemStack sticks = stack(STICK, 2);
		assertEquals(sticks, mixer.consumeFuelFromStack(level, sticks));
		mixer.consumeFuelFromStack(level, stack(ROD, 1));
		assertEquals(sticks, mixer.consumeFuelFromStack(level, sticks));
		for (int i = 0; i < 3200; i++) {
			level.tickTime();
		}
		assertEquals("1 test:stick", mixer.consumeFuelFromStack(level, sticks).toString());
		assertEquals("1 test:bucket 100", backpack.getInventoryForInputOutput().getStackInSlot(0) + " " + mixer.getBurnTimeTotal());
	}

	/**
	 * A left click on the burner takes nothing; a right click takes one coal and kindles it, and
	 * the flame fills are drawn; a second right click while burning takes nothing more.
	 */
	@Test
	void rightClickOnTheBurnerFuelsItFromTheCursor() {
		Player player = new Player(level());
		MixingUpgradeContainer container = mixing(tankBackpack(FluidStack.EMPTY), player);
		UpgradeSettingsTab<?> tab = openTab(container);
		player.containerMenu.setCarried(stack(COAL, 3));
		tab.mouseClicked(110, 55, 0);
		assertEquals("3 test:coal", player.containerMenu.getCarried().toString());
		tab.mouseClicked(110, 55, 1);
		assertEquals("2 test:coal KINDLED", player.containerMenu.getCarried() + " " + container.getHeatLevel());
		assertTrue(render(tab, 0, 0).contains("fill 107,50 to 115,61 colour FFFF8A24, fill 109,53 to 113,62 colour FFFFF2AA, text \"Basin\" at 96,36 colour 404040, text \"Hot\""));
		tab.mouseClicked(110, 55, 1);
		assertEquals("2 test:coal", player.containerMenu.getCarried().toString());
	}

	/**
	 * 1500 mB in the tank: the first "1B" click fills the basin to 1000, and the second moves
	 * nothing, so 500 mB stay in the tank. The basin's fluid is the mixing upgrade stack's
	 * FLUID_CONTENTS, so setting 300 mB lava there replaces it, and a pull then leaves the tank at
	 * 500. Without a tank, a pull returns false.
	 */
	@Test
	void pullBucketMovesTheTanksFluidIntoTheBasinsRoom() {
		StorageWrapper backpack = tankBackpack(new FluidStack(WATER, 1500));
		MixingUpgradeContainer container = mixing(backpack, new Player(level()));
		UpgradeSettingsTab<?> tab = openTab(container);
		tab.mouseClicked(99, 73, 0);
		tab.mouseClicked(99, 73, 0);
		assertEquals("1000 mB water 500 mB water", container.getBasinFluid() + " " + tank(backpack));
		mixingWrapper(backpack).getUpgradeStack().set(ModCoreDataComponents.FLUID_CONTENTS, SimpleFluidContent.copyOf(new FluidStack(LAVA, 300)));
		container.pullBucketFromTank();
		assertEquals("300 mB lava 500 mB water", container.getBasinFluid() + " " + tank(backpack));
		assertFalse(mixingWrapper(backpack(mixingUpgrade())).pullBucketFromTank());
	}

	/**
	 * The click at 119,73 sets AUTO_REFILL on the upgrade stack, and the next tick moves 1000 mB
	 * from the 3000 mB tank into the basin; an empty packet leaves auto-refill on.
	 */
	@Test
	void autoRefillFlipsOnTheUpgradeStackAndTopsUpTheBasinEveryTick() {
		Level level = level();
		StorageWrapper backpack = tankBackpack(new FluidStack(WATER, 3000));
		MixingUpgradeContainer container = mixing(backpack, new Player(level));
		openTab(container).mouseClicked(119, 73, 0);
		assertTrue(mixingWrapper(backpack).getUpgradeStack().get(ModDataComponents.AUTO_REFILL.get()));
		tick(backpack, level, 1);
		assertEquals("1000 mB water 2000 mB water", container.getBasinFluid() + " " + tank(backpack));
		container.handlePacket(new CompoundTag());
		assertTrue(container.isAutoRefill());
	}

	/**
	 * The pressing tab is 106 by 62 with its two slots at the listed offsets, and draws "->"
	 * between them; the result slot refuses both placing and pickup.
	 */
	@Test
	void pressingTabMovesItsSlotsInAndTakesNothingIntoTheResult() {
		PressingUpgradeContainer container = pressing(backpack(pressingUpgrade()), level());
		UpgradeSettingsTab<?> tab = openTab(container);
		List<Slot> slots = container.getSlots();
		assertEquals("106x62 [-83,-18, -28,-18]", tab.getWidth() + "x" + tab.getHeight() + " " + positions(container));
		assertTrue(render(tab, 0, 0).contains("text \"->\" at 48,36 colour 404040"));
		assertFalse(slots.get(1).mayPlace(stack(SHEET, 1)));
		assertFalse(slots.get(1).mayPickup(null));
	}

	/**
	 * The mixing tab is 150 by 112 with six slots. Hovering at 101,47 shows the burner tooltip and
	 * 121,47 shows none. After a pull the basin text reads 1000 mB, and clicking 5,5 closes the
	 * tab so nothing of it is drawn. Without a tank there is no "1B" button, and the click there
	 * is not handled.
	 */
	@Test
	void mixingTabDrawsBasinBurnerAndTankButtonsOnlyWithATank() {
		Player player = new Player(level());
		MixingUpgradeContainer container = mixing(tankBackpack(new FluidStack(WATER, 3000)), player);
		UpgradeSettingsTab<?> tab = openTab(container);
		assertEquals("150x112 [-88,-20, -68,-20, -88,0, -68,0, -24,-10, 24,-2]", tab.getWidth() + "x" + tab.getHeight() + " " + positions(container));
		String drawn = render(tab, 101, 47);
		assertTrue(drawn.contains("text \"Basin\"") && drawn.contains("text \"Cold\"") && drawn.contains("text \"1B\"") && !drawn.contains("fill 107,50"));
		assertTrue(drawn.contains("tooltip [Blaze burner: right-click with fuel, Special fuel makes it superheated]"));
		assertFalse(render(tab, 121, 47).contains("tooltip"));
		tab.mouseClicked(99, 73, 0);
		assertTrue(render(tab, 0, 0).contains("text \"1000 mB\""));
		tab.mouseClicked(5, 5, 0);
		assertFalse(render(tab, 0, 0).contains("Basin"));

		MixingUpgradeContainer noTank = mixing(backpack(mixingUpgrade()), player);
		UpgradeSettingsTab<?> noTankTab = openTab(noTank);
		assertFalse(render(noTankTab, 0, 0).contains("1B"));
		assertFalse(noTankTab.mouseClicked(99, 73, 0));
	}

	/**
	 * tankBackpack already holds mixing in slot 0 and the tank in slot 1, so a pressing upgrade
	 * fits slot 2 and a second one is refused at slot 3.
	 */
	@Test
	void aBackpackTakesOneOfEachUpgradeWhileOtherUpgradesStillGoIn() {
		StorageWrapper backpack = tankBackpack(FluidStack.EMPTY);
		assertTrue(backpack.getUpgradeHandler().insertItem(2, pressingUpgrade(), false).isEmpty());
		assertFalse(backpack.getUpgradeHandler().insertItem(3, pressingUpgrade(), false).isEmpty());
		assertEquals("1 test:tank", backpack.getUpgradeHandler().getStackInSlot(1).toString());
	}

	static DeferredHolder<Item, Item> item(String name) {
		return ITEMS.register(name, () -> new Item(new Item.Properties()));
	}

	static ItemStack stack(DeferredHolder<Item, ? extends Item> item, int count) {
		return new ItemStack(item.get(), count);
	}

	static ItemStack pressingUpgrade() {
		return stack(ModItems.PRESSING_UPGRADE, 1);
	}

	static ItemStack mixingUpgrade() {
		return stack(ModItems.MIXING_UPGRADE, 1);
	}

	/**
	 * Stack i goes into upgrade slot i; leftovers are dropped, so a refused upgrade is simply
	 * missing from the backpack.
	 */
	static StorageWrapper backpack(ItemStack... upgrades) {
		StorageWrapper backpack = new StorageWrapper();
		for (int slot = 0; slot < upgrades.length; slot++) {
			backpack.getUpgradeHandler().insertItem(slot, upgrades[slot], false);
		}
		return backpack;
	}

	/**
	 * The tank is set from the given fluid; FluidStack.EMPTY gives an empty tank, and mixing sits
	 * in slot 0 with the tank in slot 1.
	 */
	static StorageWrapper tankBackpack(FluidStack tankFluid) {
		ItemStack tank = stack(TANK, 1);
		tank.set(ModCoreDataComponents.FLUID_CONTENTS, SimpleFluidContent.copyOf(tankFluid));
		return backpack(mixingUpgrade(), tank);
	}

	/**
	 * Returns the first pressing wrapper; throws if the backpack has none.
	 */
	static PressingUpgradeItem.Wrapper pressingWrapper(StorageWrapper backpack) {
		return backpack.getUpgradeHandler().getTypeWrappers(PressingUpgradeItem.TYPE).get(0);
	}

	static MixingUpgradeItem.Wrapper mixingWrapper(StorageWrapper backpack) {
		return backpack.getUpgradeHandler().getTypeWrappers(MixingUpgradeItem.TYPE).get(0);
	}

	/**
	 * Each call builds a new player on the level and uses container id 0.
	 */
	static PressingUpgradeContainer pressing(StorageWrapper backpack, Level level) {
		return (PressingUpgradeContainer) UpgradeContainerRegistry.instantiateContainer(new Player(level), 0, pressingWrapper(backpack)).orElseThrow();
	}

	/**
	 * Container id 1 and the caller's player, so tests can set and read that player's cursor.
	 */
	static MixingUpgradeContainer mixing(StorageWrapper backpack, Player player) {
		return (MixingUpgradeContainer) UpgradeContainerRegistry.instantiateContainer(player, 1, mixingWrapper(backpack)).orElseThrow();
	}

	/**
	 * Tabs start closed; the click at 5,5 inside the tab at 0,0 opens it, and a second such click
	 * closes it again.
	 */
	static UpgradeSettingsTab<?> openTab(UpgradeContainerBase<?, ?> container) {
		UpgradeSettingsTab<?> tab = UpgradeGuiManager.getTab(container, new Position(0, 0), SCREEN);
		tab.mouseClicked(5, 5, 0);
		return tab;
	}

	/**
	 * Draws and then draws the tooltip on a fresh GuiGraphics, so the result holds only this
	 * frame's draw calls.
	 */
	static String render(UpgradeSettingsTab<?> tab, int mouseX, int mouseY) {
		GuiGraphics guiGraphics = new GuiGraphics();
		tab.render(guiGraphics, mouseX, mouseY, 0);
		tab.renderTooltip(SCREEN, guiGraphics, mouseX, mouseY);
		return guiGraphics.drawn.toString();
	}

	/**
	 * Slot positions as "x,y" strings in slot order.
	 */
	static String positions(UpgradeContainerBase<?, ?> container) {
		return container.getSlots().stream().map(slot -> slot.x + "," + slot.y).toList().toString();
	}

	/**
	 * The level sees only the given recipes; with none, nothing can be crafted.
	 */
	static Level level(RecipeHolder<?>... recipes) {
		RecipeManager manager = new RecipeManager();
		manager.replaceRecipes(List.of(recipes));
		return new Level(false, manager);
	}

	/**
	 * Every pressing recipe here gives one SHEET, whatever the input.
	 */
	static RecipeHolder<?> press(String id, DeferredHolder<Item, Item> input) {
		return new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath("test", id), new PressingRecipe(new ProcessingRecipeParams()
				.require(Ingredient.of(input.get())).output(new ProcessingOutput(stack(SHEET, 1), 1))));
	}

	static RecipeHolder<?> mix(String id, ProcessingRecipeParams params) {
		return new RecipeHolder<>(ResourceLocation.fromNamespaceAndPath("test", id), new BasinRecipe(AllRecipeTypes.MIXING, params));
	}

	static String items(List<Slot> slots) {
		return slots.stream().map(Slot::getItem).toList().toString();
	}

	/**
	 * A fresh backpack per call keeps one fuel's burn from affecting the next, while the level,
	 * and so its time, is shared.
	 */
	static String burn(Level level, DeferredHolder<Item, Item> fuel) {
		MixingUpgradeItem.Wrapper mixer = mixingWrapper(tankBackpack(FluidStack.EMPTY));
		mixer.consumeFuelFromStack(level, new ItemStack(fuel.get()));
		return mixer.getBurnTimeTotal() + " " + mixer.getHeatLevel(level);
	}

	/**
	 * Contents of the backpack's first tank.
	 */
	static FluidStack tank(StorageWrapper backpack) {
		return backpack.getUpgradeHandler().getTypeWrappers(TankUpgradeItem.TYPE).get(0).getContents();
	}

	/**
	 * Level time advances before each backpack tick, the same order ExampleHost uses.
	 */
	static void tick(StorageWrapper backpack, Level level, int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tickTime();
			backpack.tick(null, level, BlockPos.ZERO);
		}
	}
}
