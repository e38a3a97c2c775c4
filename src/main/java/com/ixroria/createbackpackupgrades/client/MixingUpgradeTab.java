/*
 * Draws the mixing upgrade's settings tab: a 2x2 ingredient grid, an arrow, an output slot, a
 * basin fluid bar with its amount, a blaze burner box with a heat label, and a fuel slot. Every
 * drawn value is read live from the MixingUpgradeContainer, and buttons and burner clicks only
 * call container methods. The two tank buttons are shown only while the tab is open and the
 * container reports a tank upgrade.
 */
package com.ixroria.createbackpackupgrades.client;

import com.ixroria.createbackpackupgrades.common.upgrade.MixingUpgradeContainer;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.fluids.FluidStack;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.GuiHelper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

@SuppressWarnings("squid:S110")
public class MixingUpgradeTab extends UpgradeSettingsTab<MixingUpgradeContainer> {
	/**
	 * Burner square offset from the tab corner and its side; drawing and hit testing share these,
	 * so clicks and tooltips match the drawn square.
	 */
	private static final int BURNER_X = 101;
	private static final int BURNER_Y = 47;
	private static final int BURNER_SIZE = 20;

	private final TextIconButton pullBucketButton;
	private final TextIconButton autoRefillButton;

	public MixingUpgradeTab(MixingUpgradeContainer upgradeContainer, Position position, StorageScreenBase<?> screen) {
		super(upgradeContainer, position, screen,
				Component.translatable("upgrade.createbackpackupgrades.mixing"),
				Component.translatable("upgrade.createbackpackupgrades.mixing.tooltip"));
		// Expanded size in GUI pixels; the widest element, the fuel slot at +124 plus 16, fits in
		// 150.
		openTabDimension = new Dimension(150, 112);

		// The handlers hold no state: pulling a bucket and toggling auto refill both go to the
		// container, which also supplies the current flag.
		pullBucketButton = addHideableChild(new TextIconButton(new Position(x + 98, y + 72), "1B",
				Component.translatable("button.createbackpackupgrades.pull_bucket"),
				b -> getContainer().pullBucketFromTank()));
		autoRefillButton = addHideableChild(new TextIconButton(new Position(x + 118, y + 72), "A",
				Component.translatable("button.createbackpackupgrades.auto_refill"),
				b -> getContainer().setAutoRefill(!getContainer().isAutoRefill())));
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, Minecraft minecraft, int mouseX, int mouseY) {
		super.renderBg(guiGraphics, minecraft, mouseX, mouseY);
		if (!getContainer().isOpen()) {
			return;
		}

		// Slot coordinates are relative to the GUI origin, so guiLeft/guiTop are added back; the
		// -1 puts each frame one pixel outside the item area.
		getContainer().getSlots().forEach(slot -> GuiHelper.renderSlotsBackground(guiGraphics,
				slot.x + screen.getGuiLeft() - 1, slot.y + screen.getGuiTop() - 1, 1, 1));
	}

	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Runs before the superclass draws children, so buttons hidden this frame are not drawn.
		updateTankButtonVisibility();
		super.renderWidget(guiGraphics, mouseX, mouseY, partialTicks);
		if (!getContainer().isOpen()) {
			return;
		}

		guiGraphics.drawString(font, "->", x + 76, y + 45, 0x404040, false);
		guiGraphics.fill(x + 96, y + 18, x + 136, y + 34, 0xFF3B2D20);
		// The bar's colour shows only whether the basin holds fluid, not how full it is.
		guiGraphics.fill(x + 99, y + 21, x + 133, y + 31, getContainer().getBasinFluid().isEmpty() ? 0xFF6B5B4C : 0xFF3A7BD5);
		renderBurner(guiGraphics);

		FluidStack fluid = getContainer().getBasinFluid();
		String basinText = fluid.isEmpty() ? "Basin" : fluid.getAmount() + " mB";
		guiGraphics.drawString(font, basinText, x + 96, y + 36, 0x404040, false);
		guiGraphics.drawString(font, heatText(), x + 97, y + 92, heatColor(), false);
		if (getContainer().hasTankUpgrade() && getContainer().isAutoRefill()) {
			guiGraphics.drawString(font, "Auto", x + 121, y + 92, 0x2E7D32, false);
		}
	}

	@Override
	public void renderTooltip(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
		super.renderTooltip(screen, guiGraphics, mouseX, mouseY);
		if (getContainer().isOpen() && isMouseOverBurner(mouseX, mouseY)) {
			guiGraphics.renderTooltip(screen.getMinecraft().font,
					List.of(Component.translatable("tooltip.createbackpackupgrades.burner"),
							Component.translatable("tooltip.createbackpackupgrades.burner.superheated")),
					Optional.empty(), mouseX, mouseY);
		}
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		// Button 1 is the right mouse button; a right-click inside the burner square feeds the
		// carried item to the burner and consumes the click.
		if (getContainer().isOpen() && button == 1 && isMouseOverBurner((int) mouseX, (int) mouseY)) {
			getContainer().fuelBurnerFromCarried();
			return true;
		}
		return super.mouseClicked(mouseX, mouseY, button);
	}

	@Override
	protected void moveSlotsToTab() {
		// i % 2 picks the column and i / 2 the row at 20-pixel spacing, so i = 3 lands at +32, +50
		// from the tab corner; subtracting the GUI origin gives slot-relative coordinates.
		for (int i = 0; i < 4; i++) {
			Slot slot = getContainer().getSlots().get(i);
			slot.x = x - screen.getGuiLeft() + 12 + i % 2 * 20;
			slot.y = y - screen.getGuiTop() + 30 + i / 2 * 20;
		}

		Slot output = getContainer().getSlots().get(4);
		output.x = x - screen.getGuiLeft() + 76;
		output.y = y - screen.getGuiTop() + 40;

		Slot fuel = getContainer().getSlots().get(5);
		fuel.x = x - screen.getGuiLeft() + 124;
		fuel.y = y - screen.getGuiTop() + 48;
	}

	private void renderBurner(GuiGraphics guiGraphics) {
		int left = x + BURNER_X;
		int top = y + BURNER_Y;
		int flameColor = heatColor();

		guiGraphics.fill(left, top, left + BURNER_SIZE, top + BURNER_SIZE, 0xFF1D1A18);
		guiGraphics.renderItem(AllBlocks.BLAZE_BURNER.asStack(), left + 2, top + 2);
		// The flame shows for FADING and any hotter level, including KINDLED and SEETHING.
		if (getContainer().getHeatLevel().isAtLeast(BlazeBurnerBlock.HeatLevel.FADING)) {
			guiGraphics.fill(left + 6, top + 3, left + BURNER_SIZE - 6, top + 14, flameColor);
			guiGraphics.fill(left + 8, top + 6, left + BURNER_SIZE - 8, top + 15, 0xFFFFF2AA);
		}
	}

	private String heatText() {
		return switch (getContainer().getHeatLevel()) {
			case SEETHING -> "Super";
			case KINDLED, FADING -> "Hot";
			default -> "Cold";
		};
	}

	private int heatColor() {
		return switch (getContainer().getHeatLevel()) {
			case SEETHING -> 0xFF58A6FF;
			case KINDLED -> 0xFFFF8A24;
			case FADING -> 0xFFE65A2E;
			default -> 0xFF6B5B4C;
		};
	}

	/**
	 * Half-open ranges, e.g. x from +101 inclusive to +121 exclusive, match the filled 20-pixel
	 * square.
	 */
	private boolean isMouseOverBurner(int mouseX, int mouseY) {
		return mouseX >= x + BURNER_X && mouseX < x + BURNER_X + BURNER_SIZE && mouseY >= y + BURNER_Y
				&& mouseY < y + BURNER_Y + BURNER_SIZE;
	}

	private void updateTankButtonVisibility() {
		boolean showTankButtons = getContainer().isOpen() && getContainer().hasTankUpgrade();
		pullBucketButton.setVisible(showTankButtons);
		autoRefillButton.setVisible(showTankButtons);
	}
}
