// Stand-in console of a Minecraft server: starts the stand-in server with the plug-ins in plugins/ and plays the players' part; not Bukkit.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Reads lines from standard input until "stop" or its end:
 * "/COMMAND [ARGS]", "join NAME [op] [NODE...]", "quit NAME", "list", "stop", or a player's action
 * "NAME /COMMAND [ARGS]", "NAME chat TEXT", "NAME move X Y Z", "NAME place", "NAME break",
 * "NAME use ITEM", "NAME ride".
 */
public class Console implements CommandSender {
    public final List<String> messages = new ArrayList<>();

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String node) {
        // Every node is granted here, whereas Bukkit's console, being an op, is still refused a
        // node registered with a false default.
        return true;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(ChatColor.stripColor(message));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(jar);
        }
        Console console = new Console();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            try {
                console.run(server, line.trim());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }

    private void run(Server server, String line) {
        String[] words = line.split("\\s+", 3);
        String rest = words.length > 2 ? words[2] : "";
        if (line.startsWith("/")) {
            server.dispatch(this, line);
        } else if (words[0].equals("list")) {
            server.list();
        } else if (words[0].equals("join") && words.length > 1) {
            List<String> nodes = new ArrayList<>(Arrays.asList(rest.split("\\s+")));
            server.join(words[1], nodes.remove("op"), nodes);
        } else if (!line.isEmpty()) {
            boolean quit = words[0].equals("quit");
            Player player = words.length > 1 ? server.getPlayer(words[quit ? 1 : 0]) : null;
            if (player == null) {
                System.out.println("Not online, or not a console line: " + line);
            } else if (quit) {
                server.quit(player);
            } else if (words[1].startsWith("/")) {
                server.dispatch(player, line.substring(words[0].length()).trim());
            } else if (words[1].equals("chat")) {
                server.chat(player, rest);
            } else if (words[1].equals("move")) {
                String[] xyz = rest.split("\\s+");
                server.move(player, new Location(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2])));
            } else if (words[1].equals("place")) {
                server.place(player);
            } else if (words[1].equals("break")) {
                server.breakBlock(player);
            } else if (words[1].equals("use")) {
                server.use(player, Material.valueOf(rest.toUpperCase()));
            } else if (words[1].equals("ride")) {
                server.ride(player);
            } else {
                System.out.println("Not a console line: " + line);
            }
        }
    }
}
