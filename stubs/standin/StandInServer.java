// Stand-in for a Bukkit server (no registry serves it): loads the plug-in as a server does
// (plugin.yml, onEnable, events, commands) and runs console lines that a person types.
package standin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, CommandSender> senders = new HashMap<>();
    private final List<String> printed = new ArrayList<>();

    /** Loads the plug-in of the plugin.yml on the class path, with its data in plugins/NAME/. */
    public StandInServer(File folder) throws Exception {
        Bukkit.setPluginManager(pluginManager);
        Map<String, Map<String, ?>> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        // Only command names are read from plugin.yml; the aliases, permissions and usage that
        // Bukkit registers are ignored here.
        for (String name : description.get("commands").keySet()) {
            commands.put(name, new PluginCommand());
        }
        senders.put("console", message -> printed.add("[console] " + message));
        Class<?> main = Class.forName(String.valueOf(description.get("main")));
        JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        plugin.init(new File(folder, "plugins/" + description.get("name")), commands);
        plugin.onEnable();
    }

    /** Runs one console line (see the README); prints and returns what the server said. */
    public String run(String line) throws Exception {
        printed.clear();
        String[] words = line.trim().split("\\s+");
        String[] rest = Arrays.copyOfRange(words, Math.min(2, words.length), words.length);
        String name = words.length > 1 ? words[1] : "";
        CommandSender named = senders.get(name);
        if (words[0].equals("join") && !name.isEmpty()) {
            UUID uuid = words.length > 2 ? UUID.fromString(words[2])
                    : UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
            Player player = new Player(name, uuid, printed::add);
            senders.put(name, player);
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (words[0].equals("give") && named instanceof Player && rest.length > 0) {
            ((Player) named).setItemInHand(newItem(rest));
        } else if (words[0].equals("hand") && named instanceof Player) {
            ItemStack item = ((Player) named).getItemInHand();
            ItemMeta meta = item.getItemMeta();
            String stored = meta instanceof EnchantmentStorageMeta ? " stored=" + ((EnchantmentStorageMeta) meta).getStoredEnchants() : "";
            printed.add("[" + name + " holds] " + item.getType() + " name=" + meta.getDisplayName() + " lore=" + meta.getLore()
                    + " tags=" + item.getTags() + stored);
        } else if (senders.containsKey(words[0]) && commands.containsKey(name)) {
            // Runs any command for any sender with no permission check, which Bukkit makes before
            // calling the executor.
            commands.get(name).execute(senders.get(words[0]), name, rest);
        } else {
            printed.add("Unknown line; commands: " + commands.keySet());
        }
        String output = String.join("\n", printed);
        if (!output.isEmpty()) {
            System.out.println(output);
        }
        return output;
    }

    private static ItemStack newItem(String[] words) {
        ItemStack item = new ItemStack(Material.valueOf(words[0].toUpperCase()));
        ItemMeta meta = item.getItemMeta();
        for (String word : Arrays.copyOfRange(words, 1, words.length)) {
            String[] tag = word.split("=", 2);
            String[] enchantment = word.split(":");
            if (tag.length == 2) {
                item.getTags().put(tag[0], tag[1].matches("-?[\\d.]+") ? (Object) Double.valueOf(tag[1]) : tag[1]);
            } else {
                ((EnchantmentStorageMeta) meta).addStoredEnchant(Enchantment.getByName(enchantment[0]), Integer.parseInt(enchantment[1]), true);
            }
        }
        item.setItemMeta(meta);
        return item;
    }

    /** Starts the server in the working directory and runs each line typed on standard input. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            try {
                server.run(in.nextLine());
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
    }
}
