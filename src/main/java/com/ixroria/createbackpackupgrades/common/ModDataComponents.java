/*
 * Registers two boolean item data components, auto_refill and superheated, on one deferred
 * register keyed to the mod id. Their holders resolve only after DATA_COMPONENTS has been
 * registered on the mod event bus during mod construction, and reading either one earlier throws.
 */
package com.ixroria.createbackpackupgrades.common;

import com.ixroria.createbackpackupgrades.CreateBackpackUpgrades;
import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {

    /**
     * Data component register for the mod id. Both flags are saved with the upgrade stack and
     * synced to clients.
     */
    public static final DeferredRegister.DataComponents DATA_COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, CreateBackpackUpgrades.MOD_ID);

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> AUTO_REFILL =
            DATA_COMPONENTS.registerComponentType("auto_refill",
                    builder -> builder.persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> SUPERHEATED =
            DATA_COMPONENTS.registerComponentType("superheated",
                    builder -> builder.persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL));

    /**
     * Only static registrations live here, so the class is never instantiated.
     */
    private ModDataComponents() {
    }
}
