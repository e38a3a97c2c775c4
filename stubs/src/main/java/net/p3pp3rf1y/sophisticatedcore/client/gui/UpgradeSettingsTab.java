// Stand-in for Sophisticated Core: the settings tab chain (Tab, SettingsTabBase) in one class.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.WidgetBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;

public abstract class UpgradeSettingsTab<C extends UpgradeContainerBase<?, ?>> extends WidgetBase {
	private static final Dimension CLOSED_TAB = new Dimension(21, 24);

	protected final StorageScreenBase<?> screen;
	protected Dimension openTabDimension = new Dimension(0, 0);
	protected boolean isOpen;
	private final C upgradeContainer;
	private final Component tabLabel;
	private final Component closedTooltip;
	private final List<WidgetBase> hideableChildren = new ArrayList<>();

	protected UpgradeSettingsTab(C upgradeContainer, Position position, StorageScreenBase<?> screen, Component tabLabel, Component closedTooltip) {
		super(position, CLOSED_TAB);
		this.upgradeContainer = upgradeContainer;
		this.screen = screen;
		this.tabLabel = tabLabel;
		this.closedTooltip = closedTooltip;
		moveSlotsOutOfView();
	}

	protected C getContainer() {
		return upgradeContainer;
	}

	protected abstract void moveSlotsToTab();

	protected <U extends WidgetBase> U addHideableChild(U widget) {
		hideableChildren.add(widget);
		return widget;
	}

	public void setOpen(boolean open) {
		isOpen = open;
		upgradeContainer.setIsOpen(open);
		if (open) {
			moveSlotsToTab();
		} else {
			moveSlotsOutOfView();
		}
		updateDimensions(open ? openTabDimension : CLOSED_TAB);
	}

	private void moveSlotsOutOfView() {
		upgradeContainer.getSlots().forEach(slot -> slot.x = StorageScreenBase.DISABLED_SLOT_X_POS);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, Minecraft minecraft, int mouseX, int mouseY) {
		// Draws a plain filled rectangle, while Sophisticated Core draws tab textures.
		guiGraphics.fill(x, y, x + getWidth(), y + getHeight(), 0xFFC6C6C6);
	}

	@Override
	protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		if (isOpen) {
			guiGraphics.drawString(font, tabLabel.getString(), x + 20, y + 8, 0x404040, false);
			hideableChildren.forEach(child -> child.render(guiGraphics, mouseX, mouseY, partialTicks));
		}
	}

	@Override
	public void renderTooltip(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
		if (isOpen) {
			hideableChildren.forEach(child -> child.renderTooltip(screen, guiGraphics, mouseX, mouseY));
		} else if (isMouseOver(mouseX, mouseY)) {
			guiGraphics.renderTooltip(font, List.of(closedTooltip), Optional.empty(), mouseX, mouseY);
		}
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		for (WidgetBase child : hideableChildren) {
			if (isOpen && child.isMouseOver(mouseX, mouseY)) {
				return child.mouseClicked(mouseX, mouseY, button);
			}
		}
		if (button == 0 && mouseX >= x && mouseX < x + CLOSED_TAB.width() && mouseY >= y && mouseY < y + CLOSED_TAB.height()) {
			setOpen(!isOpen);
			return true;
		}
		return false;
	}
}
