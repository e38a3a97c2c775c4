// Stand-in for Sophisticated Core.
package net.p3pp3rf1y.sophisticatedcore.client.gui.controls;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public abstract class WidgetBase {
	protected int x;
	protected int y;
	protected final Minecraft minecraft = Minecraft.getInstance();
	protected final Font font = minecraft.font;
	protected boolean visible = true;
	private Dimension dimension;

	protected WidgetBase(Position position, Dimension dimension) {
		x = position.x();
		y = position.y();
		this.dimension = dimension;
	}

	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		if (visible) {
			renderBg(guiGraphics, minecraft, mouseX, mouseY);
			renderWidget(guiGraphics, mouseX, mouseY, partialTicks);
		}
	}

	protected abstract void renderBg(GuiGraphics guiGraphics, Minecraft minecraft, int mouseX, int mouseY);

	protected abstract void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks);

	public void renderTooltip(Screen screen, GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	public boolean isMouseOver(double mouseX, double mouseY) {
		return mouseX >= x && mouseX < x + getWidth() && mouseY >= y && mouseY < y + getHeight();
	}

	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		return false;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	protected void updateDimensions(Dimension dimension) {
		this.dimension = dimension;
	}

	public int getWidth() {
		return dimension.width();
	}

	public int getHeight() {
		return dimension.height();
	}
}
