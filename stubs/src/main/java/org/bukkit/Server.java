// Stand-in for a Minecraft server that hosts Bukkit plug-ins, written from the Punishment plug-in's calls; not Bukkit.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * The host: loads plug-ins into its folder's plugins/, keeps the online players, runs commands and
 * fires the events of what players do, printing what became of each action.
 */
public class Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Player> online = new ArrayList<>();
    private final Set<String> joinedNames = new HashSet<>();

    public Server(File folder) {
        this.folder = folder;
        Bukkit.server = this;
    }

    /** Loads the plug-in in a jar or classes folder through its plugin.yml, and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load(File jarOrFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jarOrFolder.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> yml;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            yml = new Yaml().load(in);
        }
        PluginDescriptionFile description = new PluginDescriptionFile(yml);
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.get("commands");
        declared.forEach((name, properties) -> commands.put(name, new PluginCommand(name, (String) properties.get("permission"))));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins" + File.separator + description.getName()));
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /** Disables every plug-in. */
    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
        System.out.println("Server stopped.");
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(online);
    }

    /** The online player of that name, else the first whose name starts with it, ignoring case. */
    public Player getPlayer(String name) {
        for (Player player : online) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        // When several online names start with the given text, this stub returns the first one
        // that joined, whereas Bukkit returns the one whose length is closest to the text.
        for (Player player : online) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                return player;
            }
        }
        return null;
    }

    public OfflinePlayer getOfflinePlayer(String name) {
        return () -> joinedNames.contains(name.toLowerCase());
    }

    /** Runs "/name args" for the sender: unknown, not permitted, or handed to the executor. */
    public void dispatch(CommandSender sender, String line) {
        if (sender instanceof Player) {
            PlayerCommandPreprocessEvent preprocess = new PlayerCommandPreprocessEvent((Player) sender);
            pluginManager.callEvent(preprocess);
            if (preprocess.isCancelled()) {
                System.out.println(sender.getName() + "'s command is stopped.");
                return;
            }
        }
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null || command.getExecutor() == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {
            // Bukkit sends either its generic no-permission text or the command's permission
            // message from plugin.yml, while this stub always sends this line naming the command.
            sender.sendMessage(ChatColor.RED + "You do not have permission to use /" + command.getName() + ".");
        } else {
            // The executor's boolean result is ignored here, whereas Bukkit sends the command's
            // usage from plugin.yml when it returns false.
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** The player logs in, holding the nodes, and joins unless the login is refused; null then. */
    public Player join(String name, boolean op, Collection<String> nodes) {
        Player player = new Player(this, name, op, nodes);
        PlayerLoginEvent login = new PlayerLoginEvent(player);
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            System.out.println(name + " is refused: " + login.getKickMessage());
            return null;
        }
        online.add(player);
        joinedNames.add(name.toLowerCase());
        System.out.println(name + " joined the game.");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        online.remove(player);
        System.out.println(player.getName() + " left the game.");
        pluginManager.callEvent(new PlayerQuitEvent(player));
    }

    public void kick(Player player, String message) {
        System.out.println(player.getName() + " is kicked: " + message);
        quit(player);
    }

    /** Unless the chat is cancelled, every online player gets it. */
    public boolean chat(Player player, String text) {
        boolean sent = fire(new AsyncPlayerChatEvent(player), player.getName() + " chats");
        if (sent) {
            // The message goes to every online player, whereas Bukkit sends it to the event's
            // recipient set, which a listener may change.
            getOnlinePlayers().forEach(to -> to.sendMessage("<" + player.getName() + "> " + text));
        }
        return sent;
    }

    /** The player walks there, unless the move is cancelled or a listener teleports them. */
    public boolean move(Player player, Location to) {
        Location from = player.getLocation();
        PlayerMoveEvent event = new PlayerMoveEvent(player);
        pluginManager.callEvent(event);
        boolean moved = !event.isCancelled() && player.getLocation() == from;
        if (moved) {
            player.teleport(to);
        }
        System.out.println(player.getName() + " stands at " + player.getLocation() + (player.isInsideVehicle() ? " in a boat." : "."));
        return moved;
    }

    public boolean place(Player player) {
        return fire(new BlockPlaceEvent(player), player.getName() + " places a block");
    }

    public boolean breakBlock(Player player) {
        return fire(new BlockBreakEvent(player), player.getName() + " breaks a block");
    }

    /** The player right-clicks the air holding the item. */
    public boolean use(Player player, Material item) {
        player.setItemInHand(new ItemStack(item));
        return fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR), player.getName() + " uses " + item);
    }

    public void ride(Player player) {
        player.enter(new Entity(player.getLocation()));
        System.out.println(player.getName() + " gets into a boat.");
    }

    public void list() {
        System.out.println(online.size() + " online.");
        online.forEach(player -> System.out.println(player.getName() + " at " + player.getLocation() + (player.isInsideVehicle() ? ", in a boat" : "")));
    }

    /** Calls the listeners and prints whether the action goes on; true when it does. */
    private boolean fire(Event event, String action) {
        pluginManager.callEvent(event);
        System.out.println(action + (event.isCancelled() ? ": stopped." : ": done."));
        return !event.isCancelled();
    }
}
