/*
 * Keeps two behaviours of the bloodbathen mod in check on the server and adds an operator command.
 * A block hit by an atomic_breath_projectile is halted unless bloodbathen's own
 * godzilla_destruction flag is on; that flag is read by reflection, and the same reflective path
 * writes it from /bbcontrol destruction. On every tenth pass, each mutated_humanoid looks for the
 * nearest oni_girl and, if one is close enough, is handed an escape point from it. /bbcontrol
 * locatefacility forwards to the built-in locate command for the research facility structure.
 */
package com.quanonix.bloodbathcontrol;

import com.mojang.brigadier.arguments.BoolArgumentType;

import java.util.Comparator;

import net.minecraft.commands.Commands;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod(BloodbathControl.MOD_ID)
public final class BloodbathControl {
    /**
     * Also used by the client sound class as its subscriber mod id.
     */
    public static final String MOD_ID = "bloodbathcontrol";
    private static final ResourceLocation ATOMIC_BREATH =
            new ResourceLocation("bloodbathen", "atomic_breath_projectile");
    private static final ResourceLocation MUTATED_HUMANOID =
            new ResourceLocation("bloodbathen", "mutated_humanoid");
    private static final ResourceLocation UMI = new ResourceLocation("onigirl", "oni_girl");

    public BloodbathControl() {
        // registerCommands carries no @SubscribeEvent, so it is attached directly, while
        // register(this) picks up the two annotated methods; dropping either line silently
        // disables that part.
        MinecraftForge.EVENT_BUS.addListener(this::registerCommands);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onProjectileImpact(ProjectileImpactEvent event) {
        // Only impacts that report a BlockHitResult are considered; entity hits pass through
        // untouched.
        if (!(event.getRayTraceResult() instanceof BlockHitResult)) {
            return;
        }

        if (!ATOMIC_BREATH.equals(
                BuiltInRegistries.f_256780_.m_7981_(event.getProjectile().m_6095_()))) {
            return;
        }

        // The flag is read reflectively on every qualifying impact, and a failed read counts as
        // enabled.
        if (isBloodbathDestructionEnabled(event.getProjectile().m_9236_())) {
            return; // Let Bloodbath handle the impact when its destruction setting is on.
        }

        // With destruction off, m_146870_ is called on the projectile and the event is cancelled,
        // so further handling of this block hit is skipped.
        event.getProjectile().m_146870_();
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Entities that are not a PathfinderMob, and levels whose f_46443_ is true, are skipped;
        // the pattern binding supplies the typed humanoid used below.
        if (!(event.getEntity() instanceof PathfinderMob humanoid) || humanoid.m_9236_().f_46443_) {
            return;
        }

        if (!MUTATED_HUMANOID.equals(
                BuiltInRegistries.f_256780_.m_7981_(humanoid.m_6095_()))) {
            return;
        }
        // Throttles the search: the rest runs only when f_19797_ is a multiple of 10, so 40
        // continues and 41 returns.
        if (humanoid.f_19797_ % 10 != 0) {
            return;
        }

        // Gathers oni_girl entities inside the humanoid's box grown by 50 and keeps the one with
        // the smallest m_20280_ value; if none is found, the result is null.
        Entity umi = humanoid.m_9236_()
                .m_6249_(humanoid, humanoid.m_20191_().m_82400_(50),
                        entity -> UMI.equals(
                                BuiltInRegistries.f_256780_.m_7981_(entity.m_6095_())))
                .stream()
                .min(Comparator.comparingDouble(humanoid::m_20280_))
                .orElse(null);

        // The 2500 limit equals 50 × 50, the same 50 that grew the search box.
        if (umi == null || humanoid.m_20280_(umi) > 2500) {
            return;
        }

        // Only a target equal to umi is cleared; any other target stays.
        if (humanoid.m_5448_() == umi) {
            humanoid.m_6710_(null);
        }

        Vec3 escape = DefaultRandomPos.m_148407_(
                humanoid, 24, 12, umi.m_20182_());
        // When m_148407_ returns null, a point is built from the difference of the two positions
        // scaled by 20, so the move call below always gets a position.
        if (escape == null) {
            Vec3 direction = humanoid.m_20182_().m_82546_(umi.m_20182_()).m_82541_().m_82490_(20);
            escape = humanoid.m_20182_().m_82549_(direction);
        }

        humanoid.m_21573_().m_26519_(
                escape.f_82479_, escape.f_82480_, escape.f_82481_, 1.35);
    }

    private void registerCommands(RegisterCommandsEvent event) {
        // The whole tree needs m_6761_(2); locatefacility runs the locate command with a source
        // from m_81325_(2) and returns that command's result.
        event.getDispatcher().register(Commands.m_82127_("bbcontrol")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("locatefacility").executes(context ->
                        context.getSource().m_81377_().m_129892_().m_82094_()
                                .execute("locate structure bloodbathen:research_facility",
                                        context.getSource().m_81325_(2))))
                .then(Commands.m_82127_("destruction")
                        .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                .executes(context -> {
                                    boolean enabled = BoolArgumentType.getBool(context, "enabled");
                                    Level level = context.getSource().getUnsidedLevel();
                                    // A failed reflective write throws IllegalStateException out
                                    // of the command, so no feedback is sent.
                                    setBloodbathDestruction(level, enabled);
                                    context.getSource().m_288197_(() ->
                                            Component.m_237113_("Bloodbath block destruction: "
                                                    + (enabled ? "ON" : "OFF")), true);
                                    return 1;
                                }))));
    }

    /**
     * Gets the MapVariables instance from its static get (invoked with a null receiver), sets
     * godzilla_destruction, then calls syncData after the write; the class and member lookups are
     * repeated on each call.
     */
    private static void setBloodbathDestruction(Level level, boolean enabled) {
        try {
            Class<?> variables = Class.forName(
                    "net.mcreator.bloodbathen.network.BloodbathenModVariables$MapVariables");
            var get = variables.getMethod("get", LevelAccessor.class);
            Object data = get.invoke(null, level);
            var destruction = variables.getField("godzilla_destruction");
            destruction.setBoolean(data, enabled);
            var sync = variables.getMethod("syncData", LevelAccessor.class);
            sync.invoke(data, level);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException(
                    "Bloodbath Evolved's destruction setting was not found", exception);
        }
    }

    /**
     * Read-only twin of the setter; any reflective failure yields true, which makes
     * onProjectileImpact leave the impact alone.
     */
    private static boolean isBloodbathDestructionEnabled(Level level) {
        try {
            Class<?> variables = Class.forName(
                    "net.mcreator.bloodbathen.network.BloodbathenModVariables$MapVariables");
            Object data = variables.getMethod("get", LevelAccessor.class)
                    .invoke(null, level);
            return variables.getField("godzilla_destruction").getBoolean(data);
        } catch (ReflectiveOperationException exception) {
            return true; // Preserve Bloodbath's original behaviour if the setting cannot be read.
        }
    }
}
