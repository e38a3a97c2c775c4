/*
 * Runs the mod end to end outside a game and prints each result. It builds a mod event bus,
 * constructs the mod's entry class on it, and posts the registry, creative-tab and menu-screen
 * events in turn. It then binds fuel data and a burner tag to items and installs four recipes. A
 * backpack takes its upgrades, and the pressing and mixing containers and their settings tabs are
 * opened, clicked, filled, ticked for 20 ticks and drawn. The order is needed: holders are read
 * only after the item registry event, and containers are built only after the menu registry event.
 */
package com.ixroria.createbackpackupgrades.example;

import com.ixroria.createbackpackupgrades.CreateBackpackUpgrades;
import com.ixroria.createbackpackupgrades.client.ClientUpgradeTabs;
import com.ixroria.createbackpackupgrades.common.ModItems;
import com.ixroria.createbackpackupgrades.common.UpgradeLimits;
import com.ixroria.createbackpackupgrades.common.upgrade.MixingUpgradeContainer;
import com.ixroria.createbackpackupgrades.common.upgrade.MixingUpgradeItem;
import com.ixroria.createbackpackupgrades.common.upgrade.MixingUpgradeWrapper;
import com.ixroria.createbackpackupgrades.common.upgrade.PressingUpgradeItem;
import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.AllTags;
import com.simibubi.create.content.kinetics.press.PressingRecipe;
import com.simibubi.create.content.processing.basin.BasinRecipe;
import com.simibubi.create.content.processing.recipe.HeatCondition;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.content.processing.recipe.ProcessingRecipeParams;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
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
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;
import net.p3pp3rf1y.sophisticatedcore.init.ModCoreDataComponents;
import net.p3pp3rf1y.sophisticatedcore.upgrades.tank.TankUpgradeItem;

/**
 * Does the game's part: loads the mod as FML would on a client, loads a small data pack, then uses
 * both upgrades in a backpack and prints what comes back.
 */
public class ExampleHost {
	/**
	 * Items go under the "minecraft" namespace, so they print with vanilla ids; each get() on
	 * these holders in main comes after the item RegisterEvent is posted.
	 */
	private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("minecraft");
	/**
	 * Plain items from item(); ITEMS is declared above, so it is set before these initialisers
	 * run.
	 */
	private static final DeferredHolder<Item, Item> IRON_INGOT = item("iron_ingot"), IRON_SHEET = item("iron_sheet"), FLOUR = item("flour"),
			DOUGH = item("dough"), SUGAR = item("sugar"), CAKE = item("cake"), COAL = item("coal"), BLAZE_CAKE = item("blaze_cake"), BUCKET = item("bucket");
	/**
	 * Stacks to one and leaves BUCKET behind when used up in crafting; the supplier reads BUCKET
	 * only when the item registry event runs, after BUCKET was registered above.
	 */
	private static final DeferredHolder<Item, Item> MILK_BUCKET = ITEMS.register("milk_bucket",
			() -> new Item(new Item.Properties().stacksTo(1).craftRemainder(BUCKET.get())));
	/**
	 * The tank is limited to one per backpack; its fluid is set at creation further down.
	 */
	private static final DeferredHolder<Item, Item> TANK_UPGRADE = ITEMS.register("tank_upgrade", () -> new TankUpgradeItem(UpgradeLimits.ONE_PER_BACKPACK));
	/**
	 * One fluid instance is shared by the dough recipe and the tank, so the recipe's fluid
	 * ingredient and the tank contents name the same fluid.
	 */
	private static final Fluid WATER = new Fluid("water");

	public static void main(String[] args) {
		// 1. FML builds the mod bus, constructs the @Mod class and registers the client subscriber.
		IEventBus modBus = BusBuilder.builder().build();
		// The entry class gets the bus so it can attach its own registrations and listeners; the
		// anonymous ModContainer overrides nothing.
		new CreateBackpackUpgrades(modBus, new ModContainer() {
		});
		// The client subscriber must be on the bus before RegisterMenuScreensEvent is posted, or
		// the upgrade containers get no tab classes.
		modBus.register(ClientUpgradeTabs.class);
		// The example's items join the same bus, so one item RegisterEvent registers them together
		// with the mod's upgrades.
		ITEMS.register(modBus);

		// 2. Registry events, creative tabs and menu screens.
		List.of(Registries.DATA_COMPONENT_TYPE, Registries.ITEM, Registries.MENU).forEach(registry -> System.out.println(
				"registered " + registry.location() + ": " + modBus.post(new RegisterEvent(registry)).getRegistered().keySet()));
		// Each post returns the event, so its parent entries show what the mod added to that tab;
		// the test expects both upgrades under ingredients and nothing under tools.
		List.of(CreativeModeTabs.INGREDIENTS, CreativeModeTabs.TOOLS_AND_UTILITIES).forEach(tab -> System.out.println(
				"creative tab " + tab.location() + ": " + modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getParentEntries()));
		// This binds each upgrade container type to its tab class, which the "bound:" line prints
		// further down.
		modBus.post(new RegisterMenuScreensEvent());

		// 3. The data pack: fuel data and recipes; then a backpack takes the upgrades.
		COAL.get().builtInRegistryHolder().bindData(NeoForgeDataMaps.FURNACE_FUELS, new FurnaceFuel(1600));
		// The special burner-fuel tag is what the right-click on the burner further down uses to
		// superheat.
		BLAZE_CAKE.get().builtInRegistryHolder().bindTags(List.of(AllTags.AllItemTags.BLAZE_BURNER_FUEL_SPECIAL.tag));
		RecipeManager recipes = new RecipeManager();
		// Four recipes, all with "create" ids: ingot to sheet by pressing; a heated flour and
		// sugar mix giving two dough; flour with 250 mB water giving one dough without heat; and a
		// shapeless cake.
		recipes.replaceRecipes(List.of(
				new RecipeHolder<>(id("pressing/iron_sheet"), new PressingRecipe(new ProcessingRecipeParams()
						.require(Ingredient.of(IRON_INGOT.get())).output(new ProcessingOutput(new ItemStack(IRON_SHEET.get()), 1)))),
				new RecipeHolder<>(id("mixing/sweet_dough"), new BasinRecipe(AllRecipeTypes.MIXING, new ProcessingRecipeParams().require(Ingredient.of(FLOUR.get()))
						.require(Ingredient.of(SUGAR.get())).output(new ProcessingOutput(new ItemStack(DOUGH.get(), 2), 1)).requiresHeat(HeatCondition.HEATED))),
				new RecipeHolder<>(id("mixing/dough"), new BasinRecipe(AllRecipeTypes.MIXING, new ProcessingRecipeParams().require(Ingredient.of(FLOUR.get()))
						.require(SizedFluidIngredient.of(WATER, 250)).output(new ProcessingOutput(new ItemStack(DOUGH.get()), 1)))),
				new RecipeHolder<>(id("cake"), new ShapelessRecipe(new ItemStack(CAKE.get()),
						NonNullList.of(Ingredient.EMPTY, Ingredient.of(SUGAR.get()), Ingredient.of(MILK_BUCKET.get()))))));
		// The level carries this recipe manager, so recipe lookups during ticks see only these
		// four recipes.
		Level level = new Level(false, recipes);
		Player player = new Player(level);
		StorageWrapper backpack = new StorageWrapper();
		ItemStack tank = new ItemStack(TANK_UPGRADE.get());
		// 3000 mB of water in the tank; the basin's "1B" button draws from it.
		tank.set(ModCoreDataComponents.FLUID_CONTENTS, SimpleFluidContent.copyOf(new FluidStack(WATER, 3000)));
		// The second pressing upgrade goes to slot 2 and comes back as leftover, because a
		// backpack takes one of each upgrade; the tank then lands in slot 3.
		List<ItemStack> upgrades = List.of(new ItemStack(ModItems.PRESSING_UPGRADE.get()), new ItemStack(ModItems.MIXING_UPGRADE.get()),
				new ItemStack(ModItems.PRESSING_UPGRADE.get()), tank);
		// The list index doubles as the upgrade slot, so each stack is tried in its own slot.
		for (int slot = 0; slot < upgrades.size(); slot++) {
			System.out.println("put in " + upgrades.get(slot) + ", left over: " + backpack.getUpgradeHandler().insertItem(slot, upgrades.get(slot), false));
		}

		// 4. The upgrades' containers and tabs as the backpack screen makes them; clicks, ticks, draws.
		var pressing = UpgradeContainerRegistry.instantiateContainer(player, 0,
				backpack.getUpgradeHandler().getTypeWrappers(PressingUpgradeItem.TYPE).get(0)).orElseThrow();
		// Containers get ids 0 and 1 and wrap the first wrapper of each type; orElseThrow fails if
		// no container factory is registered for the type yet.
		MixingUpgradeContainer mixing = (MixingUpgradeContainer) UpgradeContainerRegistry.instantiateContainer(player, 1,
				backpack.getUpgradeHandler().getTypeWrappers(MixingUpgradeItem.TYPE).get(0)).orElseThrow();
		StorageScreenBase<?> screen = new StorageScreenBase<>(100, 50);
		// Tabs sit at x 280, and at y 54 and 120; every click and draw coordinate below is
		// absolute, so it must be offset from these corners.
		UpgradeSettingsTab<?> pressingTab = UpgradeGuiManager.getTab(pressing, new Position(280, 54), screen);
		UpgradeSettingsTab<?> mixingTab = UpgradeGuiManager.getTab(mixing, new Position(280, 120), screen);
		System.out.println("bound: " + pressing.getClass().getSimpleName() + " -> " + pressingTab.getClass().getSimpleName() + ", "
				+ mixing.getClass().getSimpleName() + " -> " + mixingTab.getClass().getSimpleName());
		// 5 and 6 pixels into the pressing tab's corner, and 5 and 5 into the mixing tab's;
		// clicking a closed tab's corner opens it, as the test's openTab does.
		pressingTab.mouseClicked(285, 60, 0);
		mixingTab.mouseClicked(285, 125, 0);
		pressing.getSlots().get(0).safeInsert(new ItemStack(IRON_INGOT.get(), 3));
		// Prints false, because the result slot refuses every item.
		System.out.println("pressing result slot takes iron: " + pressing.getSlots().get(1).mayPlace(new ItemStack(IRON_INGOT.get())));
		mixing.getSlots().get(0).safeInsert(new ItemStack(FLOUR.get()));
		// Two coal in the fuel slot; the burner takes one per burn.
		mixing.getSlots().get(MixingUpgradeWrapper.FUEL_SLOT).safeInsert(new ItemStack(COAL.get(), 2));
		// 380-280=100 and 194-120=74, then 120 and 74 relative to the tab; the test clicks the
		// "1B" pull at 99,73 and auto-refill at 119,73, and both points fall on those 18-pixel
		// buttons.
		mixingTab.mouseClicked(380, 194, 0);
		mixingTab.mouseClicked(400, 194, 0);
		System.out.println("after \"1B\" and \"A\": basin " + mixing.getBasinFluid() + ", auto-refill " + mixing.isAutoRefill());
		// Each pass advances level time before ticking the backpack, as the test helper does; 20
		// ticks give two ten-tick pressing cycles and one twenty-tick mixing cycle.
		for (int i = 0; i < 20; i++) {
			level.tickTime();
			backpack.tick(null, level, BlockPos.ZERO);
		}
		System.out.println("after 20 ticks: pressing " + pressing.getSlots().stream().map(Slot::getItem).toList() + ", mixing "
				+ mixing.getSlots().stream().map(Slot::getItem).toList() + ", basin " + mixing.getBasinFluid() + ", heat " + mixing.getHeatLevel());

		// The cursor carries two special-fuel items; the right-click (button 1) at 105,50 in the
		// mixing tab lands on the burner, which takes one item from the cursor.
		player.containerMenu.setCarried(new ItemStack(BLAZE_CAKE.get(), 2));
		mixingTab.mouseClicked(385, 170, 1);
		System.out.println("right-click on the burner: cursor " + player.containerMenu.getCarried() + ", heat " + mixing.getHeatLevel());
		// The mouse stays on the burner, so the mixing tab also draws its burner tooltip;
		// GuiGraphics records each draw call as a line in drawn.
		for (UpgradeSettingsTab<?> tab : List.of(pressingTab, mixingTab)) {
			GuiGraphics guiGraphics = new GuiGraphics();
			tab.render(guiGraphics, 385, 170, 0);
			tab.renderTooltip(screen, guiGraphics, 385, 170);
			System.out.println(tab.getClass().getSimpleName() + " " + tab.getWidth() + "x" + tab.getHeight() + " drew:");
			guiGraphics.drawn.forEach(line -> System.out.println("  " + line));
		}
	}

	/**
	 * Registers a plain item with default properties under ITEMS.
	 */
	private static DeferredHolder<Item, Item> item(String name) {
		return ITEMS.register(name, () -> new Item(new Item.Properties()));
	}

	/**
	 * Recipe ids use the "create" namespace with the given path.
	 */
	private static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("create", path);
	}
}
