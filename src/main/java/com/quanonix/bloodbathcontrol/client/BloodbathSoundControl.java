/*
 * Mutes individual bloodbathen sound events on the client, following choices kept in a properties
 * file in the config directory. The settings are loaded once when the class initialises. From then
 * on, each PlaySoundEvent in the bloodbathen namespace is checked against them and its sound is
 * replaced with null when its key reads false. The /bbsounds client command changes one sound, a
 * named group or all known sounds, writes the full settings back to disk and stops muted sounds
 * that are already playing. The groups form a fixed ordered map, and the de-duplicated sound list
 * drawn from it drives suggestions, validation and the stop loop.
 */
package com.quanonix.bloodbathcontrol.client;

import com.quanonix.bloodbathcontrol.BloodbathControl;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod.EventBusSubscriber(modid = BloodbathControl.MOD_ID, value = Dist.CLIENT)
public final class BloodbathSoundControl {
    private static final Path SETTINGS_FILE = FMLPaths.CONFIGDIR.get()
            .resolve("bloodbath-control.properties");
    /**
     * Maps each sound path to "true" or "false" and is shared by the event handler and every
     * command. Keys read from the file that are not in SOUNDS are kept and written back on save.
     */
    private static final Properties SETTINGS = new Properties();
    private static final Map<String, List<String>> GROUPS = createGroups();
    /**
     * Built after GROUPS because static fields initialise in text order; distinct() keeps a sound
     * that sits in several groups from appearing twice.
     */
    private static final List<String> SOUNDS = GROUPS.values().stream()
            .flatMap(List::stream)
            .distinct()
            .toList();

    static {
        // Runs after the fields above, so SETTINGS_FILE and SETTINGS exist when load uses them;
        // placing this block above them would fail on null.
        load();
    }

    private BloodbathSoundControl() {}

    @SubscribeEvent
    public static void onSound(PlaySoundEvent event) {
        // Another listener may already have cleared the sound, the same way this handler does.
        if (event.getSound() == null) {
            return;
        }

        // Only the bloodbathen namespace is filtered, and the m_135815_ part becomes the settings
        // key, the same shape that ResourceLocation("bloodbathen", sound) rebuilds when stopping
        // sounds.
        ResourceLocation location = event.getSound().m_7904_();
        if (!"bloodbathen".equals(location.m_135827_())) {
            return;
        }

        String sound = location.m_135815_();
        if (!isEnabled(sound)) {
            event.setSound(null);
        }
    }

    @SubscribeEvent
    public static void registerClientCommands(RegisterClientCommandsEvent event) {
        // A bare /bbsounds prints help, while all, group and sound each end in a bool argument.
        // Names use word(), which accepts the dots in sound keys, and suggestions come from the
        // GROUPS keys and SOUNDS.
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.m_82127_("bbsounds")
                .executes(context -> showStatus())
                .then(Commands.m_82127_("all")
                        .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                .executes(context -> setAll(BoolArgumentType.getBool(context, "enabled")))))
                .then(Commands.m_82127_("group")
                        .then(Commands.m_82129_("name", StringArgumentType.word())
                                .suggests((context, builder) ->
                                        SharedSuggestionProvider.m_82970_(GROUPS.keySet(), builder))
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(context -> setGroup(
                                                StringArgumentType.getString(context, "name"),
                                                BoolArgumentType.getBool(context, "enabled"))))))
                .then(Commands.m_82127_("sound")
                        .then(Commands.m_82129_("name", StringArgumentType.word())
                                .suggests((context, builder) ->
                                        SharedSuggestionProvider.m_82970_(SOUNDS, builder))
                                .then(Commands.m_82129_("enabled", BoolArgumentType.bool())
                                        .executes(context -> setSound(
                                                StringArgumentType.getString(context, "name"),
                                                BoolArgumentType.getBool(context, "enabled")))))
                );

        event.getDispatcher().register(root);
    }

    private static int showStatus() {
        message("Bloodbath sounds — use /bbsounds all, group, or sound <name> <true|false>");
        message("Groups: " + String.join(", ", GROUPS.keySet()));
        return 1;
    }

    /**
     * Writes an explicit value for each known sound instead of removing keys, so afterwards the
     * file lists every sound.
     */
    private static int setAll(boolean enabled) {
        for (String sound : SOUNDS) {
            SETTINGS.setProperty(sound, Boolean.toString(enabled));
        }
        saveAndStopMuted();
        message("All Bloodbath sounds: " + state(enabled));
        return 1;
    }

    private static int setGroup(String group, boolean enabled) {
        // Input is lowercased before the lookup, so GROUPS keys must stay lowercase, and the reply
        // echoes the name as typed. Returning 0 marks the command as failed with nothing changed.
        List<String> sounds = GROUPS.get(group.toLowerCase(Locale.ROOT));
        if (sounds == null) {
            message("Unknown group. Available: " + String.join(", ", GROUPS.keySet()));
            return 0;
        }
        for (String sound : sounds) {
            SETTINGS.setProperty(sound, Boolean.toString(enabled));
        }
        saveAndStopMuted();
        message("Bloodbath " + group + ": " + state(enabled));
        return 1;
    }

    private static int setSound(String sound, boolean enabled) {
        // Anything outside SOUNDS is rejected, so this command never adds unknown keys to
        // SETTINGS.
        sound = sound.toLowerCase(Locale.ROOT);
        if (!SOUNDS.contains(sound)) {
            message("Unknown sound event. Press Tab after '/bbsounds sound '.");
            return 0;
        }
        SETTINGS.setProperty(sound, Boolean.toString(enabled));
        saveAndStopMuted();
        message("bloodbathen:" + sound + ": " + state(enabled));
        return 1;
    }

    private static boolean isEnabled(String sound) {
        // A missing key counts as enabled, and any stored value other than a case-insensitive
        // "true" mutes the sound: "TRUE" plays, while "yes" or "0" is muted.
        return Boolean.parseBoolean(SETTINGS.getProperty(sound, "true"));
    }

    private static String state(boolean enabled) {
        return enabled ? "ON" : "OFF";
    }

    private static void message(String text) {
        // Feedback is dropped while f_91074_ is null, but the commands still apply their changes.
        if (Minecraft.m_91087_().f_91074_ != null) {
            Minecraft.m_91087_().f_91074_.m_213846_(Component.m_237113_(text));
        }
    }

    private static void load() {
        if (!Files.isRegularFile(SETTINGS_FILE)) {
            return; // No settings file means every Bloodbath sound remains enabled.
        }
        try (InputStream input = Files.newInputStream(SETTINGS_FILE)) {
            SETTINGS.load(input);
        } catch (IOException ignored) {
            // Unreadable settings keep the default of enabling every sound.
        }
    }

    /**
     * A failed write is only reported: the changed in-memory settings still apply for this session
     * and the stop loop still runs. store rewrites the whole file from SETTINGS each time.
     */
    private static void saveAndStopMuted() {
        try {
            Files.createDirectories(SETTINGS_FILE.getParent());
            try (OutputStream output = Files.newOutputStream(SETTINGS_FILE)) {
                SETTINGS.store(
                        output,
                        "Bloodbath Control - true enables an individual sound event");
            }
        } catch (IOException exception) {
            message("Could not save Bloodbath sound settings: " + exception.getMessage());
        }

        // Stop muted sounds that are already playing.
        for (String sound : SOUNDS) {
            // Passes each muted sound's location, with a null second argument, to m_120386_;
            // enabled sounds are left playing.
            if (!isEnabled(sound)) {
                Minecraft.m_91087_()
                        .m_91106_()
                        .m_120386_(new ResourceLocation("bloodbathen", sound), null);
            }
        }
    }

    private static Map<String, List<String>> createGroups() {
        // LinkedHashMap keeps insertion order, which is the order shown in the Groups list, the
        // unknown-group reply and the suggestions. Group keys and sound names must be lowercase to
        // match the lowercased command input.
        Map<String, List<String>> groups = new LinkedHashMap<>();
        groups.put("music", List.of(
                "music.godzilla",
                "music.bloodbath"
        ));
        groups.put("ambience", List.of(
                "ambient.cave",
                "forest.parting",
                "explosion.distant"
        ));
        groups.put("roars", List.of(
                "entity.bloodgojira.roar",
                "entity.bloodgojira.spawn"
        ));
        groups.put("idle", List.of(
                "entity.bloodgojira.idle"
        ));
        groups.put("footsteps", List.of(
                "gojira.step"
        ));
        groups.put("atomic", List.of(
                "godzilla.shortbeam",
                "godzilla.charge1",
                "godzilla.charge2",
                "godzilla.charge3",
                "godzilla.charge4",
                "godzilla.charge5",
                "godzilla.charge6",
                "godzilla.beamfire"
        ));
        groups.put("mutation", List.of(
                "mutat.ambient",
                "mutat.hurt",
                "entity.bonecrack",
                "splatter"
        ));
        groups.put("nuclear", List.of(
                "nuke.sirens",
                "nuke.explosion"
        ));
        groups.put("helicopter", List.of(
                "helicopter.distant",
                "helicopter.crashing",
                "heli.signal"
        ));
        groups.put("misc", List.of(
                "nosound"
        ));
        return groups;
    }
}
