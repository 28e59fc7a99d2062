// Stand-in for the game: loads the mod as Forge would and runs the lines typed.
package example;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.quanonix.bloodbathcontrol.BloodbathControl;
import com.quanonix.bloodbathcontrol.client.BloodbathSoundControl;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public final class Game {
    private final List<PathfinderMob> mobs = new ArrayList<>();
    private final Level level = new Level();
    private final CommandDispatcher<CommandSourceStack> server = new CommandDispatcher<>();
    private final CommandDispatcher<CommandSourceStack> client = new CommandDispatcher<>();
    private CommandSourceStack player = new CommandSourceStack(
            new MinecraftServer(new Commands(server)), level, 0, message -> System.out.println(message.getString()));

    private Game() {
        new BloodbathControl();
        MinecraftForge.EVENT_BUS.register(BloodbathSoundControl.class);
        server.register(Commands.m_82127_("locate").then(Commands.m_82127_("structure")
                .then(Commands.m_82129_("id", StringArgumentType.word()).executes(context -> {
                    context.getSource().m_288197_(() -> Component.m_237113_("Located "
                            + StringArgumentType.getString(context, "id")
                            + " at permission level " + context.getSource().permission()), false);
                    return 1;
                }))));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server));
        MinecraftForge.EVENT_BUS.post(new RegisterClientCommandsEvent(client));
        Minecraft.m_91087_().f_91074_ = new Minecraft.Player(player.feedback());
    }

    public static void main(String[] args) {
        new Scanner(System.in).useDelimiter("\n").forEachRemaining(new Game()::line);
    }

    private void line(String line) {
        String[] words = line.split(" ");
        String command = line.substring(line.indexOf('/') + 1);
        String root = command.split(" ")[0];
        CommandDispatcher<CommandSourceStack> dispatcher =
                client.complete(root, player).contains(root) ? client : server;
        Minecraft sounds = Minecraft.m_91087_().m_91106_();
        try {
            switch (words[0]) {
                case "tab" -> System.out.println(dispatcher.complete(command, player));
                case "play" -> System.out.println(sounds.play(key(words[1])) ? "Playing" : "Muted");
                case "op" -> player = player.m_81325_(4);
                case "sounds" -> System.out.println(sounds.playing);
                case "shoot" -> {
                    Entity projectile = new Entity(key(words[1]), level, null);
                    AtomicBoolean canceled = new AtomicBoolean();
                    MinecraftForge.EVENT_BUS.post(
                            new ProjectileImpactEvent(new BlockHitResult(), projectile, canceled));
                    System.out.println("Cancelled: " + canceled + ", kept: " + level.entities.contains(projectile));
                }
                case "spawn" -> mobs.add(new PathfinderMob(key(words[1]), level, new Vec3(
                        Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]))));
                case "tick" -> {
                    for (int tick = 0; tick < Integer.parseInt(words[1]); tick++) {
                        for (PathfinderMob mob : mobs) {
                            // Ticks only count up and post LivingTickEvent, so mobs never move
                            // toward the destination they are given, unlike in the game.
                            mob.f_19797_++;
                            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(mob));
                        }
                    }
                    mobs.forEach(mob -> System.out.println(mob.m_6095_() + " at " + mob.m_20182_()
                            + " to " + mob.destination + " speed " + mob.speed));
                }
                default -> dispatcher.execute(command, player);
            }
        } catch (RuntimeException exception) {
            System.out.println("Error: " + exception.getMessage());
        }
    }

    private static ResourceLocation key(String name) {
        return new ResourceLocation(name.split(":")[0], name.split(":")[1]);
    }
}
