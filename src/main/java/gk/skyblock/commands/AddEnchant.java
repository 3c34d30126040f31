/*
 * Handles the add-enchant command for players: one fixed UUID also gets debug subcommands that
 * print an item's enchant list, its NBT keys or the sender's bonus stats. The normal form takes an
 * enchant name and a level, matches the name against the Enchants enum and builds a list of "name
 * level" strings. For an enchanted book that list first holds the book's stored vanilla
 * enchantments. Enchanting.applyEnchant then builds the new item from the list, and that item
 * replaces the one in hand. Console senders are refused.
 */
package gk.skyblock.commands;

import com.cryptomorin.xseries.XEnchantment;
import com.cryptomorin.xseries.XMaterial;

import gk.skyblock.Files;
import gk.skyblock.PClass;
import gk.skyblock.enchants.Enchanting;
import gk.skyblock.utils.enums.Enchants;
import gk.skyblock.utils.enums.SkyblockStats;
import gk.skyblock.utils.nbt.NBTItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;

public class AddEnchant implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;

            // admin-only debug subcommands
            if(args.length > 0 && Objects.equals(p.getUniqueId(), UUID.fromString("00000000-0000-4000-8000-000000000000"))){
                if(args[0].equals("check")){
                    // The Enchants NBT string is split on commas, so a value such as "A I,B II"
                    // yields two entries.
                    ArrayList<String> enchs = new ArrayList<>(Arrays.asList(new NBTItem(p.getItemInHand()).getString("Enchants").split(",")));

                    // sorting
                    if(args.length == 2 && args[1].equals("order")){
                        // Sorts alphabetically first; the loop below then moves each entry whose
                        // first word is in Enchanting.ultimateEnchants to index 0, and any
                        // exception there is swallowed.
                        Collections.sort(enchs);

                        // putting ultimate enchants at the top
                        for(int i = 0; i < enchs.size(); i++){
                            try{
                                if(Enchanting.ultimateEnchants.contains((enchs.get(i).split(" ")[0]))){
                                    String enc = enchs.get(i);
                                    enchs.remove(i);
                                    enchs.add(0, enc);
                                }
                            }catch (Exception ignored){
                            }
                        }
                    }

                    p.sendMessage(String.valueOf(enchs));
                    return true;
                }
                if(args[0].equals("checkkeys")){
                    for (String key : new NBTItem(p.getItemInHand()).getKeys()) {
                        // Each key is read as a string, a double and a boolean; a key is skipped
                        // only when all three reads come back empty, zero and false.
                        if(Objects.equals(new NBTItem(p.getItemInHand()).getString(key), "") && (new NBTItem(p.getItemInHand()).getDouble(key)) == 0.0 && !(new NBTItem(p.getItemInHand()).getBoolean(key))){
                            continue;
                        }
                        // The regex drops a trailing ".0", so 5.0 prints as "5" while 2.5 stays as
                        // it is.
                        p.sendMessage(key + ", " + new NBTItem(p.getItemInHand()).getString(key) + ", " + String.valueOf(new NBTItem(p.getItemInHand()).getDouble(key)).replaceAll("\\.0$", "") + ", " + new NBTItem(p.getItemInHand()).getBoolean(key));
                    }
                    return true;
                }
                if(args[0].equals("checkbonusstats")){
                    // Needs a PClass entry for the sender in playerStats; each bonus stat prints
                    // as its name and value.
                    for (SkyblockStats sbS : PClass.playerStats.get(p.getUniqueId()).getBonusStats().keySet()) {
                        p.sendMessage(sbS.getName() + ", " + PClass.playerStats.get(p.getUniqueId()).getBonusStats().get(sbS));
                    }
                    return true;
                }
            }

            if (args.length == 2) {

                int level;

                try {
                    // A non-numeric level sends the configured error message and ends the command
                    // as handled.
                    level = Integer.parseInt(args[1]);
                } catch (NumberFormatException ex) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Files.cfg.getString("numberformatexception")));
                    return true;
                }
                String enchantName = "";
                boolean found = false;
                    // Matching ignores case and spaces: an argument such as "firststrike" would
                    // match an enum name "First Strike" and store "FirstStrike".
                    for (Enchants e : Enchants.values()) {
                        if (args[0].equalsIgnoreCase(e.getName().replace(" ", ""))){
                            found = true;
                            enchantName = e.getName().replace(" ", "");
                            break;
                        }
                    }
                if (!found) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c" + args[0] + " is not a valid enchant"));
                    // Returning false makes Bukkit also send the command's registered usage text.
                    return false;
                }
                // With no item in hand or a level of 0 or below, nothing changes and the command
                // still returns true.
                if (p.getItemInHand() != null && level > 0) {

                    ItemStack is = p.getItemInHand();

                    ArrayList<String> enchs = new ArrayList<>();

                    // A book's stored vanilla enchantments are re-listed in the same "name level"
                    // form so they go to applyEnchant together with the new enchant.
                    if (is.getType() == XMaterial.ENCHANTED_BOOK.parseMaterial()){


                        for (XEnchantment ench : XEnchantment.values()) {
                            if (ench.isSupported() && ((EnchantmentStorageMeta) is.getItemMeta()).getStoredEnchants().containsKey(ench.parseEnchantment())) {
                                enchs.add(ench.parseEnchantment().getName() + " " + Enchanting.translateEnchLevel(((EnchantmentStorageMeta) is.getItemMeta()).getStoredEnchants().get(ench.parseEnchantment())));
                            }
                        }
                    }

                    // The level is appended in translated form.
                    enchs.add(enchantName + " " + Enchanting.translateEnchLevel(level));

                    is = Enchanting.applyEnchant(is, enchs);
                    // The item built by applyEnchant replaces the held item; the original stack is
                    // not changed in place.
                    p.setItemInHand(is);
                    return true;
                }
            } else {
                // Any argument count other than two, once the debug checks have been passed, shows
                // the configured usage message.
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Files.cfg.getString("commands.addench.usage")));
                return true;
            }
        } else {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Files.cfg.getString("no_player")));
            return false;
        }
        return true;
    }
}
